// Stand-in for the sign-in SDK's login listener (nobody signs in here).
package com.zeus.user.api;

import com.zeus.user.api.entity.UserInfo;

public interface OnLoginListener {
    void onLoginFailed(int code, String msg);

    void onLoginSuccess(UserInfo userInfo);
}
