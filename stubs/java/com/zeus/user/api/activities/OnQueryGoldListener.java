// Stand-in for the platform server's gold query listener (that server is not served here, so the
// query only fails).
package com.zeus.user.api.activities;

public interface OnQueryGoldListener {
    void onFailed(int code, String msg);
}
