/*
 * Collects the SDK's configured permissions that the platform's current activity has not been
 * granted and requests them all in a single call. Nothing is requested when all are already
 * granted.
 */
package com.zeus.core.component.startup;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.zeus.core.ZeusSDK;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动任务：向初始化的活动申请尚未授予的权限。
 */
public class StartupTasks {

    private static final String TAG = StartupTasks.class.getName();

    /**
     * The system reports the outcome to the activity's permission-result callback with this
     * request code.
     */
    public static final int REQUEST_PERMISSIONS = 1001;

    public static void start() {
        Activity activity = ZeusPlatform.getInstance().getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : ZeusSDK.getInstance().getPermissions()) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            LogUtils.d(TAG, "[request permissions] " + missing);
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }
}
