/*
 * Hands the toast to the SDK's runOnMainThread, because toasts must be created on the main thread.
 * It shows briefly on the SDK context.
 */
package com.zeus.core.utils;

import android.widget.Toast;

import com.zeus.core.ZeusSDK;

/**
 * 在主线程显示Toast。
 */
public class ToastUtils {

    public static void showToast(final String text) {
        ZeusSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ZeusSDK.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
