/*
 * Generic result callback: onSuccess carries the typed result, and onFailed carries a numeric code
 * and a message.
 */
package com.zeus.core.callback;

/**
 * 带结果对象的回调。
 */
public interface Callback<T> {
    void onSuccess(T t);

    void onFailed(int code, String msg);
}
