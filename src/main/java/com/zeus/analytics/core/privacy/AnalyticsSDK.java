/*
 * Gate that starts analytics only after the player agrees to the privacy policy. The first call to
 * onAgreePrivacyPolicy creates the LogStore, which also starts a new session, and starts
 * LogUploader on it. It then registers a lifecycle listener that stops the uploader on destroy.
 * Other classes, such as ZeusAnalytics, read getStore() and treat null as "not yet agreed".
 */
package com.zeus.analytics.core.privacy;

import android.content.Context;

import com.zeus.analytics.store.db.LogStore;
import com.zeus.analytics.upload.LogUploader;
import com.zeus.core.ZeusSDK;
import com.zeus.core.api.lifecycle.ActivityLifecycleAdapter;
import com.zeus.core.dispatch.LifecycleDispatcher;
import com.zeus.core.utils.LogUtils;

/**
 * 统计模块入口，同意隐私协议后开始记录和上传日志。
 */
public class AnalyticsSDK {

    private static final String TAG = AnalyticsSDK.class.getName();

    private static AnalyticsSDK instance;
    private static final Object LOCK = new Object();
    /**
     * Volatile, so callers of getStore on other threads see the store written inside the
     * synchronized method without taking the lock.
     */
    private volatile LogStore store;

    private AnalyticsSDK() {
    }

    public static AnalyticsSDK getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AnalyticsSDK();
                }
            }
        }
        return instance;
    }

    /**
     * 同意隐私协议。Only the first call opens the store and starts the uploader; the uploader
     * stops when the activity is destroyed.
     */
    public synchronized void onAgreePrivacyPolicy(Context context) {
        // Makes repeat calls a no-op, so only one store, one session and one destroy listener
        // exist per process.
        if (store != null) {
            return;
        }
        LogUtils.d(TAG, "[onAgreePrivacyPolicy] start log upload");
        // The store is assigned before the uploader starts, so getStore() is already non-null by
        // the time uploading begins.
        store = new LogStore(context);
        // Debug mode is set before start so it applies from the uploader's first run.
        LogUploader.getInstance().setDebugMode(ZeusSDK.getInstance().isDebugMode());
        LogUploader.getInstance().start(context, store);
        LifecycleDispatcher.getInstance().register(new ActivityLifecycleAdapter() {
            @Override
            public void onDestroy() {
                LogUploader.getInstance().stop();
            }
        });
    }

    /**
     * 日志存储，同意隐私协议前为null。
     */
    public LogStore getStore() {
        return store;
    }
}
