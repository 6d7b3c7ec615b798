// Stand-in for the platform's popup manager: the platform server is not served here, so there
// are no popups.
package com.zeus.user.component.popup;

import com.zeus.core.utils.LogUtils;

public class PopupManager {

    private static final String TAG = PopupManager.class.getName();

    private static PopupManager instance;

    private static final Object LOCK = new Object();

    private PopupManager() {
    }

    public static PopupManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PopupManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        LogUtils.d(TAG, "[init] no popups here");
    }

    public boolean hasPopup(String type) {
        return false;
    }

    public void showPopup() {
        LogUtils.d(TAG, "[showPopup] none to show");
    }
}
