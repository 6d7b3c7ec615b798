// Stand-in for the ad SDK's ad types (the ad network SDK is not part of this project).
package com.zeus.sdk.ad.base;

public enum AdType {
    VIDEO(1), INTERSTITIAL(2), BANNER(3), NATIVE(4), NONE(0);

    private final int value;

    AdType(int value) {
        this.value = value;
    }

    /**
     * The type's value code, 0 for NONE.
     */
    public int getValue() {
        return value;
    }
}
