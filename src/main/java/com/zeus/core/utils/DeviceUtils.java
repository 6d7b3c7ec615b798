/*
 * Device identifiers and build info. The ID getters turn null, a missing permission or a thrown
 * error into an empty string. The build getters return the Build fields directly.
 */
package com.zeus.core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息工具。
 */
public class DeviceUtils {

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * 没有读取手机状态的权限或无法读取时返回空字符串。
     */
    public static String getIMEI(Context context) {
        // Checking the permission first avoids the SecurityException the phone-state read would
        // otherwise throw. The catch still covers the call failing even when the permission is
        // granted.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei != null ? imei : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 本程序没有OAID提供方。
     */
    public static String getOaid() {
        return "";
    }

    public static String getManufacture() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
