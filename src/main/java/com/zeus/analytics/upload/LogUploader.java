/*
 * Periodically collects stored analytics log records and posts them as one JSON request. start()
 * keeps the context and store, resets the failure counter and schedules a timer whose task calls
 * upload() on the timer's thread. Each upload() pass reads up to 100 records from each of five
 * categories and marks the parsed ones as uploading. It then persists that flag, attaches session,
 * app and device fields, and hands the record lists to an UploadCallback. releaseRecords() clears
 * the flag so records can be picked up again, and stop() cancels the timer.
 */
package com.zeus.analytics.upload;

import android.content.Context;
import android.text.TextUtils;

import com.zeus.analytics.api.entity.AnalyticsParams;
import com.zeus.analytics.config.params.holder.AnalyticsParamsHolder;
import com.zeus.analytics.es.log.data.entity.LogRecord;
import com.zeus.analytics.es.log.http.LogHttpClient;
import com.zeus.analytics.es.log.params.CommonParams;
import com.zeus.analytics.store.db.LogStore;
import com.zeus.analytics.store.db.entity.SessionInfo;
import com.zeus.core.ZeusSDK;
import com.zeus.core.component.config.ConfigReader;
import com.zeus.core.internal.device.DeviceSignature;
import com.zeus.core.cache.ZeusCache;
import com.zeus.core.utils.AppUtils;
import com.zeus.core.utils.DateUtils;
import com.zeus.core.utils.DeviceUtils;
import com.zeus.core.utils.LogUtils;
import com.zeus.core.utils.NetworkUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上传控制器。
 */
public class LogUploader {

    static final String TAG = LogUploader.class.getName();

    private static LogUploader instance;
    private static final Object LOCK = new Object();
    private Context context;
    private Timer timer;
    private boolean debugMode;
    private UploadTimerTask uploadTask;
    /**
     * Set by start(); while it is null, upload(), releaseRecords() and saveRecords() do nothing.
     */
    LogStore dataStore;
    /**
     * Counter read by upload(). start() resets it to 0, and while it is above 10 every upload pass
     * returns early.
     */
    int failureCount;

    private LogUploader() {
    }

    /**
     * Double-checked creation: the first check skips the lock once the instance exists, and the
     * second check inside LOCK stops two racing callers from each creating one.
     */
    public static LogUploader getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LogUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Both objects are dropped after cancelling. A cancelled Timer cannot schedule again, and a
     * TimerTask that was scheduled once cannot be scheduled a second time, so startTimer() has to
     * build fresh ones.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }
    }

    /**
     * Clears the uploading flag on each non-null record and writes the whole list back, so
     * upload(), which skips flagged records, can include them in a later pass. A null store or
     * null list makes this a no-op.
     */
    void releaseRecords(List<LogRecord> records) {
        if (dataStore != null && records != null) {
            for (final LogRecord r : records) {
                if (r != null) {
                    r.setUploading(false);
                }
            }
            dataStore.updateRecords(records);
        }
    }

    private void saveRecords(List<LogRecord> records) {
        if (dataStore != null && records != null) {
            dataStore.updateRecords(records);
        }
    }

    /**
     * cancelTimer() leaves both fields null, so the two null checks below always create new
     * objects. The first upload runs 2 seconds after scheduling and then repeats with a 60-second
     * delay between runs.
     */
    private void startTimer() {
        cancelTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (uploadTask == null) {
            uploadTask = new UploadTimerTask();
        }
        timer.schedule(uploadTask, 2000L, 60 * 1000L);
    }

    /**
     * 开始服务。
     */
    public void start(Context context, LogStore dataStore) {
        // Calling start() again replaces the context and store and restarts the schedule from the
        // 2-second delay, instead of adding a second timer.
        this.context = context;
        this.dataStore = dataStore;
        failureCount = 0;
        startTimer();
    }

    /**
     * 设置是否为调试模式。
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * 停止服务。
     */
    public void stop() {
        cancelTimer();
    }

    /**
     * 上传日志。
     */
    public void upload() {
        // With failureCount at 11 or more the whole pass is skipped; a count of exactly 10 still
        // uploads.
        if (failureCount > 10) {
            LogUtils.w(TAG, "[es analytics upload failed 10 times] pause upload.");
            return;
        }

        // 判断数据来源。
        if (dataStore != null) {
            // Becomes true when any category query returns at least one row, even if every row in
            // it was skipped, so a request can carry empty category arrays.
            boolean uploadFlag = false;
            final JSONObject categoryJSON = new JSONObject();
            // 上传登录日志。
            List<LogRecord> loginRecords = dataStore.queryLogs("login_log", 100);
            if (loginRecords != null && loginRecords.size() > 0) {
                final JSONArray array = new JSONArray();
                for (final LogRecord r : loginRecords) {
                    final String logText = r.getContent();
                    // Records with empty content, or records already flagged by an earlier pass,
                    // are left out and keep their state. If a record's content is not a JSON
                    // object, the parse throws, the error is only printed, and the record stays
                    // unflagged.
                    if (!TextUtils.isEmpty(logText) && !r.isUploading()) {
                        try {
                            array.put(new JSONObject(logText));
                            r.setUploading(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    categoryJSON.put("login_log", array);
                    uploadFlag = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 上传IAP日志。
            List<LogRecord> iapRecords = dataStore.queryLogs("iap_log", 100);
            if (iapRecords != null && iapRecords.size() > 0) {
                final JSONArray array = new JSONArray();
                for (final LogRecord r : iapRecords) {
                    final String logText = r.getContent();
                    if (!TextUtils.isEmpty(logText) && !r.isUploading()) {
                        try {
                            array.put(new JSONObject(logText));
                            r.setUploading(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    categoryJSON.put("iap_log", array);
                    uploadFlag = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 上传IAA日志。
            List<LogRecord> iaaRecords = dataStore.queryLogs("iaa_log", 100);
            if (iaaRecords != null && iaaRecords.size() > 0) {
                final JSONArray array = new JSONArray();
                for (final LogRecord r : iaaRecords) {
                    final String logText = r.getContent();
                    if (!TextUtils.isEmpty(logText) && !r.isUploading()) {
                        try {
                            array.put(new JSONObject(logText));
                            r.setUploading(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    categoryJSON.put("iaa_log", array);
                    uploadFlag = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 上传局内日志。
            List<LogRecord> roundRecords = dataStore.queryLogs("round_log", 100);
            if (roundRecords != null && roundRecords.size() > 0) {
                final JSONArray array = new JSONArray();
                for (final LogRecord r : roundRecords) {
                    final String logText = r.getContent();
                    if (!TextUtils.isEmpty(logText) && !r.isUploading()) {
                        try {
                            array.put(new JSONObject(logText));
                            r.setUploading(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    categoryJSON.put("round_log", array);
                    uploadFlag = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 上传道具日志。
            List<LogRecord> propsRecords = dataStore.queryLogs("props_log", 100);
            if (propsRecords != null && propsRecords.size() > 0) {
                final JSONArray array = new JSONArray();
                for (final LogRecord r : propsRecords) {
                    final String logText = r.getContent();
                    if (!TextUtils.isEmpty(logText) && !r.isUploading()) {
                        try {
                            array.put(new JSONObject(logText));
                            r.setUploading(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    categoryJSON.put("props_log", array);
                    uploadFlag = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (uploadFlag) {
                // 构建请求参数。
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("category", categoryJSON);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final CommonParams commonParams = new CommonParams();
                // session信息。
                long sessionStartTime = 0;
                String sessionId = "";
                String sessionIndex = "0";
                SessionInfo session = dataStore.getSession();
                if (session != null) {
                    sessionId = session.getSessionId();
                    sessionStartTime = session.getStartTime();
                    sessionIndex = session.getSessionIndex();
                }
                commonParams.setSessionId(sessionId);
                // The stored start time is in milliseconds and is sent in whole seconds; for
                // example, 5,500 ms becomes 5.
                commonParams.setSessionStartTime(sessionStartTime / 1000L);
                commonParams.setSessionIndex(sessionIndex);

                // 是否为当天启动。
                boolean isStartToday = false;
                // isStartToday is true only when the current time and the session start fall on
                // the same day as computed by DateUtils.
                final long nowDate = DateUtils.getDateOfYearMonthDay(System.currentTimeMillis());
                final long sessionDate = DateUtils.getDateOfYearMonthDay(sessionStartTime);
                if (nowDate == sessionDate) {
                    isStartToday = true;
                }
                commonParams.setStartToday(isStartToday);
                commonParams.setAppKey(ZeusSDK.getInstance().getAppKey());
                commonParams.setChannelName(ZeusSDK.getInstance().getChannelName());
                commonParams.setChannelNameTag(ZeusSDK.getInstance().getChannelNameTag());
                commonParams.setAppVersion(AppUtils.getAppVersionName(context));
                commonParams.setDeviceSignature(DeviceSignature.getSignature(context));
                commonParams.setAndroidId(DeviceUtils.getAndroidId(context));
                commonParams.setImei(DeviceUtils.getIMEI(context));
                commonParams.setOaid(DeviceUtils.getOaid());
                commonParams.setOperatorType(NetworkUtils.getOperatorType(context));
                commonParams.setManufacturer(DeviceUtils.getManufacture());
                commonParams.setModel(DeviceUtils.getModel());
                commonParams.setOsVersion(DeviceUtils.getOSVersion());
                commonParams.setSdkVersion(ZeusSDK.getInstance().getZeusSdkVersionName());
                // The extra device id from ZeusCache and the app key from AnalyticsParamsHolder
                // are optional; their setters are called only when the values are non-empty.
                final String reyunDeviceId = ZeusCache.getInstance().getString("zeus_reyun_deviceId");
                if (!TextUtils.isEmpty(reyunDeviceId)) {
                    commonParams.setReyunDeviceId(reyunDeviceId);
                }
                final AnalyticsParams analyticsParams = AnalyticsParamsHolder.getParams();
                if (analyticsParams != null) {
                    final String reyunAppKey = analyticsParams.getString("ReyunAppKey");
                    if (!TextUtils.isEmpty(reyunAppKey)) {
                        commonParams.setReyunAppKey(reyunAppKey);
                    }
                }
                // If toJson() throws, nothing is saved or posted, and the flags set in memory
                // above are not written to the store.
                try {
                    jsonObject.put("common", commonParams.toJson());
                    final String log = jsonObject.toString();
                    LogUtils.d(TAG, "[es analytics upload log] " + log);
                    LogUtils.d(TAG, "[es analytics upload log] size=" + log.length());
                    String httpUrl = ConfigReader.getUrl("es_upload_log");
                    // In debug mode a fixed development endpoint replaces the configured one; in
                    // both cases the gzip=1 query parameter is appended.
                    if (debugMode) {
                        httpUrl = "http://192.168.1.39:10014/api/oied/logger";
                    }
                    httpUrl += "?" + "gzip=1";
                    // The uploading flags set above are written to the store before the request is
                    // posted, so the stored state already shows these records as in flight when
                    // the callback runs. The same lists, any of which may be null, go to
                    // UploadCallback together with this instance.
                    saveRecords(loginRecords);
                    saveRecords(iapRecords);
                    saveRecords(iaaRecords);
                    saveRecords(roundRecords);
                    saveRecords(propsRecords);
                    LogHttpClient.post(httpUrl, jsonObject.toString(), new UploadCallback(
                            this,
                            loginRecords,
                            iapRecords,
                            iaaRecords,
                            roundRecords,
                            propsRecords
                    ));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs upload() on the Timer's single background thread, so passes started by the timer never
     * overlap each other.
     */
    private class UploadTimerTask extends TimerTask {

        @Override
        public void run() {
            upload();
        }
    }
}
