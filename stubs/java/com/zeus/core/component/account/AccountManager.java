// Stand-in for the platform's account binding: it binds only a signed-in account, and nobody is
// signed in unless a test signs one in.
package com.zeus.core.component.account;

import com.zeus.core.callback.Callback;
import com.zeus.core.utils.LogUtils;
import com.zeus.user.ZeusUser;
import com.zeus.user.api.entity.UserInfo;

public class AccountManager {

    private static final String TAG = AccountManager.class.getName();

    public static void onPrivacyPolicyEnd() {
        LogUtils.d(TAG, "[onPrivacyPolicyEnd] ");
    }

    public static boolean isSupportBind() {
        return true;
    }

    public static void bind(boolean showUi, Callback<UserInfo> callback) {
        if (ZeusUser.getInstance().getAccountInfo() == null) {
            callback.onFailed(-2, "nobody is signed in");
        } else {
            callback.onSuccess(new UserInfo());
        }
    }
}
