// Stand-in for the billing SDK's CD key redemption (no billing service here, so every key is refused).
package com.zeus.pay.component.cdkey;

import android.app.Activity;

import com.zeus.core.callback.RequestCallback;
import com.zeus.core.utils.LogUtils;
import com.zeus.pay.api.OnUseCdKeyListener;

public class CdKeyManager {

    private static final String TAG = CdKeyManager.class.getName();

    /**
     * Refuses every key with code -2; an empty request, which is no key, fails with -1.
     */
    public static void useCdKey(String cdKey, String productId, RequestCallback callback) {
        LogUtils.d(TAG, "[useCdKey] " + cdKey + ",productId=" + productId);
        if (cdKey == null || cdKey.isEmpty()) {
            callback.onFailed(-1, "no CD key given");
            return;
        }
        callback.onFailed(-2, "CD key refused: no redemption service here");
    }

    public static void showCdKeyCenter(Activity activity, OnUseCdKeyListener listener) {
        LogUtils.d(TAG, "[showCdKeyCenter] would open on " + activity);
    }
}
