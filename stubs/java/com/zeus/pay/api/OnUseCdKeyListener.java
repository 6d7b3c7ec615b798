// Stand-in for the billing SDK's CD key listener (no billing service here).
package com.zeus.pay.api;

public interface OnUseCdKeyListener {
    void onSuccess(String msg);

    void onFailed(int code, String msg);
}
