/*
 * Singleton facade that turns game events into records in the analytics log store. Every public
 * method builds a parameter map and passes it to saveEvent, which asks AnalyticsSDK for its
 * LogStore. Until privacy consent has created that store, events are logged and dropped, not
 * queued. Each stored event is JSON text under the "round_log" category, where the upload side
 * later collects it.
 */
package com.zeus.analytics.api;

import com.zeus.analytics.core.privacy.AnalyticsSDK;
import com.zeus.analytics.store.db.LogStore;
import com.zeus.core.utils.LogUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计接口：每个事件作为一条局内日志（round_log）存入日志存储，由LogUploader上传。
 */
public class ZeusAnalytics {

    private static final String TAG = ZeusAnalytics.class.getName();

    /**
     * Created lazily by getInstance; the object holds no fields, so its methods keep no state
     * between calls.
     */
    private static ZeusAnalytics instance;
    private static final Object LOCK = new Object();

    private ZeusAnalytics() {
    }

    public static ZeusAnalytics getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ZeusAnalytics();
                }
            }
        }
        return instance;
    }

    /**
     * 自定义事件。
     */
    public void customEvent(String eventName) {
        // Stored with an empty "params" object, giving {"event": name, "params": {}, "time": ...}.
        saveEvent(eventName, Collections.emptyMap());
    }

    /**
     * 自定义事件，带字符串参数。
     */
    public void customEvent(String eventName, Map<String, String> params) {
        saveEvent(eventName, params);
    }

    /**
     * 自定义事件，参数保留各自的类型。
     */
    public void customEventObject(String eventName, Map<String, Object> params) {
        // Values keep their JSON type; an Integer becomes a JSON number, not a string.
        saveEvent(eventName, params);
    }

    /**
     * 关卡开始。
     */
    public void onLevelStart(String levelName, String levelInfo) {
        // For example, onLevelStart("3", "boss") stores
        // {"event":"level_start","params":{"level":"3","info":"boss"},"time":...}.
        Map<String, String> params = new HashMap<>();
        params.put("level", levelName);
        params.put("info", levelInfo);
        saveEvent("level_start", params);
    }

    /**
     * 关卡完成。
     */
    public void onLevelFinish(String levelName) {
        saveEvent("level_finish", Collections.singletonMap("level", levelName));
    }

    /**
     * 关卡失败。
     */
    public void onLevelFailed(String levelName) {
        saveEvent("level_failed", Collections.singletonMap("level", levelName));
    }

    /**
     * 放弃关卡。
     */
    public void onLevelGiveUp(String levelName) {
        saveEvent("level_give_up", Collections.singletonMap("level", levelName));
    }

    /**
     * 解锁关卡。
     */
    public void onUnlockLevel(String levelName) {
        saveEvent("level_unlock", Collections.singletonMap("level", levelName));
    }

    /**
     * 玩家等级。
     */
    public void onUserLv(int level) {
        // The level goes in as a boxed int, so it serialises as a number, unlike the string level
        // names above.
        saveEvent("user_level", Collections.singletonMap("level", level));
    }

    /**
     * Stores {"event": name, "params": {...}, "time": ms}; before privacy consent there is no
     * store and the event is dropped.
     */
    private void saveEvent(String eventName, Map<String, ?> params) {
        // The store is read on every call, so events begin to be kept as soon as consent has
        // created it.
        final LogStore store = AnalyticsSDK.getInstance().getStore();
        if (store == null) {
            LogUtils.d(TAG, "[event dropped, privacy policy not agreed] " + eventName);
            return;
        }
        try {
            final JSONObject record = new JSONObject();
            record.put("event", eventName);
            // The map is wrapped in its own JSONObject, so params nest under "params" instead of
            // being merged into the top level.
            record.put("params", new JSONObject(params));
            // Wall-clock milliseconds at the moment of saving, not when the event itself happened.
            record.put("time", System.currentTimeMillis());
            // Every event uses the same category, whatever its name.
            store.insert("round_log", record.toString());
            LogUtils.d(TAG, "[event stored] " + record);
        } catch (JSONException e) {
            LogUtils.w(TAG, "[event dropped] " + eventName + "," + e.getMessage());
        }
    }
}
