/*
 * One-method listener interface; its onPrivacyPolicyAccept callback takes no arguments.
 */
package com.zeus.core.api.base;

/**
 * SDK初始化监听，玩家同意隐私协议时回调。
 */
public interface OnZeusInitListener {
    void onPrivacyPolicyAccept();
}
