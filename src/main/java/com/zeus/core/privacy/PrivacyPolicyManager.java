/*
 * Runs the privacy-policy consent step and stores the player's choice under a fixed key in
 * ZeusCache. showPrivacyPolicy either skips straight to the end listener or shows a dialog. Each
 * of the dialog's two buttons saves agree or disagree and then calls the listener, so callers
 * continue the same way whether the dialog was skipped, accepted or refused. The detail methods
 * open one of four SDK-provided URLs in a viewer app.
 */
package com.zeus.core.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zeus.core.ZeusSDK;
import com.zeus.core.cache.ZeusCache;
import com.zeus.core.utils.AppUtils;
import com.zeus.core.utils.LogUtils;

/**
 * 隐私协议管理：弹出隐私协议对话框并保存玩家的选择。
 */
public class PrivacyPolicyManager {

    private static final String TAG = PrivacyPolicyManager.class.getName();

    private static final String KEY_AGREE = "zeus_agree_privacy_policy";

    /**
     * Set through setIsCustomPolicy; while it is true the dialog is never shown, at init or later.
     */
    private static boolean customPolicy;

    /**
     * 隐私协议流程结束的回调，无论同意与否。
     */
    public interface OnPrivacyPolicyEndListener {
        void OnPrivacyPolicyEnd();
    }

    /**
     * 游戏设置了定制化隐私协议时不弹出；初始化时玩家已同意过也不再弹出。
     */
    public static boolean canShowPrivacyPolicy(boolean isInit) {
        // A custom policy always blocks the dialog. Otherwise, at init it shows only if the player
        // has not yet agreed, and outside init it always shows, so a later call can record a new
        // choice.
        return !customPolicy && !(isInit && isAgreePrivacyPolicy());
    }

    public static boolean isAgreePrivacyPolicy() {
        return ZeusCache.getInstance().getBoolean(KEY_AGREE, false);
    }

    public static void setAgreePrivacyPolicy(boolean isAgree) {
        ZeusCache.getInstance().putBoolean(KEY_AGREE, isAgree);
    }

    public static void setIsCustomPolicy(boolean isCustom) {
        customPolicy = isCustom;
    }

    public static void showPrivacyPolicy(Activity activity, boolean isInit, final OnPrivacyPolicyEndListener listener) {
        // A null activity is handled like a skip, so the caller's flow still continues through the
        // listener.
        if (!canShowPrivacyPolicy(isInit) || activity == null) {
            LogUtils.d(TAG, "[privacy policy not shown] isInit=" + isInit);
            end(listener);
            return;
        }
        DialogInterface.OnClickListener onChoice = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any button other than the positive one counts as disagree. Disagree is saved
                // too, so it overwrites an earlier agree.
                boolean agree = which == DialogInterface.BUTTON_POSITIVE;
                LogUtils.d(TAG, "[privacy policy agree] " + agree);
                setAgreePrivacyPolicy(agree);
                end(listener);
            }
        };
        LogUtils.d(TAG, "[show privacy policy] isInit=" + isInit);
        // Not cancelable, so back presses and outside taps cannot close it without a choice. Both
        // URLs appear as plain text in the message.
        new AlertDialog.Builder(activity)
                .setTitle("Privacy policy")
                .setMessage("Please read the user protocol " + ZeusSDK.getInstance().getUserProtocolUrl()
                        + " and the privacy policy " + ZeusSDK.getInstance().getPrivacyPolicyUrl()
                        + " before you play.")
                .setCancelable(false)
                .setPositiveButton("Agree", onChoice)
                .setNegativeButton("Disagree", onChoice)
                .show();
    }

    private static void end(OnPrivacyPolicyEndListener listener) {
        if (listener != null) {
            listener.OnPrivacyPolicyEnd();
        }
    }

    public static void showPrivacyPolicyDetail(Activity activity) {
        open(activity, ZeusSDK.getInstance().getPrivacyPolicyUrl());
    }

    public static void showChildPrivacyPolicyDetail(Activity activity) {
        open(activity, ZeusSDK.getInstance().getChildPrivacyPolicyUrl());
    }

    public static void showUserProtocolDetail(Activity activity) {
        open(activity, ZeusSDK.getInstance().getUserProtocolUrl());
    }

    public static void showChildUserProtocolDetail(Activity activity) {
        open(activity, ZeusSDK.getInstance().getChildUserProtocolUrl());
    }

    private static void open(Activity activity, String url) {
        AppUtils.startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
