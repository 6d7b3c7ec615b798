// Stand-in for the ad SDK: no ad network here; every ad is ready and plays at once, unless ads
// are blocked.
package com.zeus.sdk.ad;

import android.app.Activity;
import android.view.MotionEvent;

import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;

import java.util.EnumMap;
import java.util.Map;

public class AresAdSdk {

    private static final String TAG = AresAdSdk.class.getName();

    private static AresAdSdk instance;

    private static final Object LOCK = new Object();

    private IAdCallbackListener listener;

    private boolean blocked;

    /**
     * Banners and native ads on screen, with their positions.
     */
    private final Map<AdType, String> shownAds = new EnumMap<>(AdType.class);

    private AresAdSdk() {
    }

    public static AresAdSdk getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AresAdSdk();
                }
            }
        }
        return instance;
    }

    public void initSdk(Activity activity) {
        LogUtils.d(TAG, "[initSdk] " + activity);
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        this.listener = listener;
    }

    public void setCurrentActivity(Activity activity) {
        LogUtils.d(TAG, "[setCurrentActivity] " + activity);
    }

    public boolean isIncludeAd() {
        return true;
    }

    /**
     * Blocked ads are never ready and their shows do nothing.
     */
    public void setBlockAd(boolean isBlock, boolean isShowTips) {
        LogUtils.d(TAG, "[setBlockAd] " + isBlock + ",showTips=" + isShowTips);
        blocked = isBlock;
    }

    public AdType hasRewardAd(Activity activity, String position) {
        return blocked ? AdType.NONE : AdType.VIDEO;
    }

    public boolean hasNativeAd(Activity activity, String position) {
        return !blocked;
    }

    public void showRewardAd(Activity activity, String position) {
        play(AdType.VIDEO, position, true);
    }

    public void showInterstitialVideoAd(Activity activity, String position) {
        play(AdType.INTERSTITIAL, position, true);
    }

    public void showInterstitialAd(Activity activity, String position) {
        play(AdType.INTERSTITIAL, position, false);
    }

    public void showBannerAd(Activity activity, int gravity, String position) {
        LogUtils.d(TAG, "[showBannerAd] gravity=" + gravity);
        show(AdType.BANNER, position);
    }

    public void showNativeAd(Activity activity, String position, int topMargin, int bottomMargin, int leftMargin, int rightMargin) {
        LogUtils.d(TAG, "[showNativeAd] margins=" + topMargin + "," + bottomMargin + "," + leftMargin + "," + rightMargin);
        show(AdType.NATIVE, position);
    }

    public void setNativeAdSize(int width, int height) {
        LogUtils.d(TAG, "[setNativeAdSize] " + width + "x" + height);
    }

    public void hideNativeAd() {
        LogUtils.d(TAG, "[hideNativeAd] ");
    }

    /**
     * Closes a shown banner or native ad of that type, or every shown one for NONE.
     */
    public void closeAd(AdType type) {
        for (AdType shown : shownAds.keySet().toArray(new AdType[0])) {
            if (type == AdType.NONE || type == shown) {
                listener.onAdCallback(shown, AdCallbackType.CLOSE_AD, shownAds.remove(shown));
            }
        }
    }

    public float getNoAdAmount() {
        return 0;
    }

    public float getPayAmount() {
        return 0;
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean showAdTip() {
        return false;
    }

    public void gameUiClick(String id) {
        LogUtils.d(TAG, "[gameUiClick] " + id);
    }

    public void gameUiShow(String id) {
        LogUtils.d(TAG, "[gameUiShow] " + id);
    }

    public void dispatchTouchEvent(MotionEvent event) {
        LogUtils.d(TAG, "[dispatchTouchEvent] " + event);
    }

    /**
     * A full-screen ad plays at once: shown, rewarded (reward ads), closed.
     */
    private void play(AdType type, String position, boolean reward) {
        if (blocked) {
            return;
        }
        listener.onAdCallback(type, AdCallbackType.SHOW_AD, position);
        if (reward) {
            listener.onAdCallback(type, AdCallbackType.ON_REWARD, position);
        }
        listener.onAdCallback(type, AdCallbackType.CLOSE_AD, position);
    }

    private void show(AdType type, String position) {
        if (blocked) {
            return;
        }
        shownAds.put(type, position);
        listener.onAdCallback(type, AdCallbackType.SHOW_AD, position);
    }
}
