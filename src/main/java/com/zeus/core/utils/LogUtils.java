/*
 * Thin wrappers that pass debug and warning messages straight to android.util.Log with the given
 * tag.
 */
package com.zeus.core.utils;

import android.util.Log;

/**
 * SDK日志输出，写入Android日志。
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
