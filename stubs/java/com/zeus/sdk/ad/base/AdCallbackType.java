// Stand-in for the ad SDK's callback events (the ad network SDK is not part of this project).
package com.zeus.sdk.ad.base;

public enum AdCallbackType {
    SHOW_AD, ON_REWARD, ON_REWARD_FAILED, ON_CACHED, CLOSE_AD
}
