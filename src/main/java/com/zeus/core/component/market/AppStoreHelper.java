/*
 * Opens the store details page for a package through a market URI and returns whether any app
 * accepted the intent. It shows a toast on failure only when showTip is set.
 */
package com.zeus.core.component.market;

import android.content.Intent;
import android.net.Uri;

import com.zeus.core.ZeusSDK;
import com.zeus.core.utils.AppUtils;
import com.zeus.core.utils.LogUtils;
import com.zeus.core.utils.ToastUtils;

/**
 * 应用商店跳转。
 */
public class AppStoreHelper {

    private static final String TAG = AppStoreHelper.class.getName();

    /**
     * 打开应用商店中packageName的详情页。
     *
     * @return 是否打开
     */
    public static boolean gotoDetailPage(String appName, String packageName, String channelName, boolean showTip) {
        LogUtils.d(TAG, "[goto detail page] " + appName + "," + packageName + "," + channelName);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        boolean opened = AppUtils.startActivity(ZeusSDK.getInstance().getContext(), intent);
        if (!opened && showTip) {
            ToastUtils.showToast("No app store found");
        }
        return opened;
    }
}
