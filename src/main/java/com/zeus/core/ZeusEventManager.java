/*
 * Singleton sink for SDK event codes. onEvent only writes the code and message to the debug log;
 * nothing is stored or forwarded.
 */
package com.zeus.core;

import com.zeus.core.utils.LogUtils;

/**
 * SDK事件管理器，记录SDK发生的事件。
 */
public class ZeusEventManager {

    private static final String TAG = ZeusEventManager.class.getName();

    private static ZeusEventManager instance;

    private static final Object LOCK = new Object();

    private ZeusEventManager() {
    }

    public static ZeusEventManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ZeusEventManager();
                }
            }
        }
        return instance;
    }

    public void onEvent(int code, String msg) {
        LogUtils.d(TAG, "[zeus event] code=" + code + ",msg=" + msg);
    }
}
