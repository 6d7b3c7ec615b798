// Stand-in for the ad SDK's event listener (the ad network SDK is not part of this project).
package com.zeus.sdk.ad.base;

public interface IAdCallbackListener {
    void onAdCallback(AdType adType, AdCallbackType adCallbackType, String adName);
}
