// Stand-in for the platform's user center screen (the platform server is not served here).
package com.zeus.core.usercenter;

import android.app.Activity;

import com.zeus.core.utils.LogUtils;

public class UserCenter {

    private static final String TAG = UserCenter.class.getName();

    public static void show(Activity activity) {
        LogUtils.d(TAG, "[show] would open the user center on " + activity);
    }
}
