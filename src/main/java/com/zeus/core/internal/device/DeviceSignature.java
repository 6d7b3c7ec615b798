/*
 * Returns the lowercase hex MD5 of the app's first signing certificate, or an empty string when
 * there is none or any step throws.
 */
package com.zeus.core.internal.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 应用签名工具。
 */
public class DeviceSignature {

    /**
     * 获取第一个签名证书的MD5（十六进制），没有签名时返回空字符串。
     */
    public static String getSignature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) {
                // %02x pads each byte to two hex digits and prints a negative byte as its unsigned
                // value, so -1 becomes ff; a 16-byte digest therefore gives 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
