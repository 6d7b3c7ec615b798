// Stand-in for the billing SDK's order manager (no billing service here, so there are no orders to watch).
package com.zeus.pay.component.order;

import com.zeus.core.utils.LogUtils;

public class PayOrderManager {

    private static final String TAG = PayOrderManager.class.getName();

    private static PayOrderManager instance;

    private static final Object LOCK = new Object();

    private PayOrderManager() {
    }

    public static PayOrderManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PayOrderManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        LogUtils.d(TAG, "[init] no billing service here");
    }
}
