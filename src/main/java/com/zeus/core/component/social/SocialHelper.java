/*
 * Static helpers that launch other apps through view or dial intents built from URI strings, all
 * started with AppUtils.startActivity on the SDK context. The two chat and group methods return
 * whether an app took the intent; the others drop that result. share calls its callback with
 * shareType as soon as the chooser is started, whether or not anything is actually sent.
 */
package com.zeus.core.component.social;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zeus.core.ZeusSDK;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.utils.AppUtils;

/**
 * 社交跳转：QQ、微信、电话和分享。
 */
public class SocialHelper {

    private static boolean open(String uri) {
        return AppUtils.startActivity(ZeusSDK.getInstance().getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static boolean skipQQChat(String qq) {
        // The qq value is appended as is, so it must already be valid inside a URI.
        return open("mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    public static boolean joinQQGroup(String key) {
        return open("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key);
    }

    /**
     * 复制微信号到剪贴板并打开微信。
     */
    public static void skipWeiChat(String weChat) {
        Context context = ZeusSDK.getInstance().getContext();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("weChat", weChat));
        open("weixin://");
    }

    public static void callPhone(String phone) {
        AppUtils.startActivity(ZeusSDK.getInstance().getContext(), new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 通过系统分享发送应用名，并回调分享渠道。
     */
    public static void share(String shareType, OnRewardCallback callback) {
        Context context = ZeusSDK.getInstance().getContext();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, AppUtils.getAppName(context));
        AppUtils.startActivity(context, Intent.createChooser(send, null));
        if (callback != null) {
            callback.onReward(shareType);
        }
    }
}
