// Stand-in for the Rangers AppLog analytics SDK: that service is not served here, so init only
// keeps and logs what it is given.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {

    private static final String TAG = AppLog.class.getName();

    private static InitConfig initConfig;

    public static void setEnableLog(boolean enableLog) {
        Log.d(TAG, "[setEnableLog] " + enableLog);
    }

    /**
     * Keeps the settings (see {@link #getInitConfig()}) and logs them.
     */
    public static void init(Context context, InitConfig config) {
        initConfig = config;
        Log.d(TAG, "[init] " + config);
    }

    /**
     * The settings of the last init, null before any.
     */
    public static InitConfig getInitConfig() {
        return initConfig;
    }
}
