/*
 * Request outcome callback: success carries a text message, and failure carries a numeric code and
 * a message.
 */
package com.zeus.core.callback;

/**
 * 请求结果回调。
 */
public interface RequestCallback {
    void onSuccess(String msg);

    void onFailed(int code, String msg);
}
