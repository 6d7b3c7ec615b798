/*
 * Lazily created singleton that sends the player to this app's own store page through
 * AppStoreHelper, always with the failure toast on. It then hands the opened market URI, or null
 * when nothing opened, to an optional callback.
 */
package com.zeus.core.component.market;

import android.content.Context;

import com.zeus.core.ZeusSDK;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.utils.AppUtils;

/**
 * 跳转应用商店给游戏评价。
 */
public class MarketManager {

    private static MarketManager instance;

    private static final Object LOCK = new Object();

    private MarketManager() {
    }

    public static MarketManager getInstance() {
        // The locked re-check covers two threads that both pass the first null check before either
        // has created the instance.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new MarketManager();
                }
            }
        }
        return instance;
    }

    /**
     * 打开本应用的商店页，回调商店地址；打不开时回调null。
     */
    public void gotoMarket(OnRewardCallback callback) {
        Context context = ZeusSDK.getInstance().getContext();
        boolean opened = AppStoreHelper.gotoDetailPage(AppUtils.getAppName(context), context.getPackageName(),
                ZeusSDK.getInstance().getChannelName(), true);
        if (callback != null) {
            callback.onReward(opened ? "market://details?id=" + context.getPackageName() : null);
        }
    }
}
