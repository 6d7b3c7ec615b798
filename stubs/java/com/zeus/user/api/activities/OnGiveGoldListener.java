// Stand-in for the platform server's give-gold listener (that server is not served here).
package com.zeus.user.api.activities;

public interface OnGiveGoldListener {
    void onFailed(int code, String msg);

    void onSuccess();
}
