/*
 * Small app helpers: the app label, the version name (empty when the lookup throws), and a
 * startActivity that returns whether any app accepted an intent instead of throwing.
 */
package com.zeus.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * 应用信息工具。
 */
public class AppUtils {

    private static final String TAG = AppUtils.class.getName();

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 在新任务中打开intent。
     *
     * @return 有应用接收时为true
     */
    public static boolean startActivity(Context context, Intent intent) {
        // NEW_TASK is required to start an activity from a non-activity context such as the
        // application context. The flag is added to the caller's own Intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.w(TAG, "[no app for intent] " + intent);
            return false;
        }
    }
}
