/*
 * One-method callback interface; implementers receive a single message string through onReward.
 */
package com.zeus.core.api.base;

/**
 * 奖励回调。
 */
public interface OnRewardCallback {
    void onReward(String msg);
}
