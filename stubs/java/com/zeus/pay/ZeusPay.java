// Stand-in for the billing SDK: no billing service here, so nothing is paid unless a test's own call sets it paid.
package com.zeus.pay;

import android.app.Activity;

import com.zeus.core.utils.LogUtils;
import com.zeus.pay.api.OnCashOutListener;
import com.zeus.pay.api.OnCashOutStateListener;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryCashOutHistoryListener;
import com.zeus.pay.api.OnQueryCashOutOrderListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.entity.CashOutInfo;
import com.zeus.pay.api.entity.CashOutItemInfo;
import com.zeus.pay.api.entity.CashOutOrderInfo;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;

import java.util.ArrayList;
import java.util.List;

public class ZeusPay {

    private static final String TAG = ZeusPay.class.getName();

    private static final String NOT_SERVED = "no billing service here";

    private static ZeusPay instance;

    private static final Object LOCK = new Object();

    private static boolean paid;

    private final List<OnCashOutStateListener> stateListeners = new ArrayList<>();

    private ZeusPay() {
    }

    public static ZeusPay getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ZeusPay();
                }
            }
        }
        return instance;
    }

    /**
     * Test only: a test's own call sets whether pay succeeds. Nothing in the program calls this.
     */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Fails as not paid, unless a test set it paid: then succeeds with the product id.
     */
    public void pay(PayParams params, OnPayListener listener) {
        LogUtils.d(TAG, "[pay] " + params + ",paid=" + paid);
        if (paid) {
            listener.onPaySuccess(new PayOrderInfo(params.getProductId()));
        } else {
            listener.onPayFailed(-2, "not paid: " + NOT_SERVED);
        }
    }

    public void queryPayOrderInfo(OnQueryPayOrderListener listener) {
        listener.onQueryFailed(-2, "no paid orders: " + NOT_SERVED);
    }

    public void reportOrderComplete(PayOrderInfo orderInfo, boolean isReFund) {
        LogUtils.d(TAG, "[reportOrderComplete] " + orderInfo + ",refund=" + isReFund);
    }

    public void gameReceivePaySuccess(PayOrderInfo orderInfo) {
        LogUtils.d(TAG, "[gameReceivePaySuccess] " + orderInfo);
    }

    public void cashOut(CashOutInfo info, OnCashOutListener listener) {
        listener.onFailed(-2, "not cashed out: " + NOT_SERVED, info);
    }

    public void queryCashOutHistoryList(OnQueryCashOutHistoryListener listener) {
        listener.onSuccess(new ArrayList<CashOutOrderInfo>());
    }

    public void queryCashOutOrderResult(String orderId, OnQueryCashOutOrderListener listener) {
        listener.onFailed(-2, "no such order: " + NOT_SERVED, orderId);
    }

    public void addOnCashOutStateListener(OnCashOutStateListener listener) {
        stateListeners.add(listener);
    }

    public void showCashOutUI(Activity activity, int iconId, ArrayList<CashOutItemInfo> itemInfoList) {
        showCashOutUI(iconId, itemInfoList);
    }

    /**
     * Requests the first item offered; every state listener hears the request start and fail.
     */
    public void showCashOutUI(int iconId, ArrayList<CashOutItemInfo> itemInfoList) {
        LogUtils.d(TAG, "[showCashOutUI] iconId=" + iconId + ",items=" + itemInfoList.size());
        if (itemInfoList.isEmpty()) {
            return;
        }
        CashOutItemInfo item = itemInfoList.get(0);
        String orderId = String.valueOf(System.currentTimeMillis());
        for (OnCashOutStateListener listener : new ArrayList<>(stateListeners)) {
            listener.onCashOutRequestStart(item, orderId);
            listener.onCashOutFailed(-2, "not cashed out: " + NOT_SERVED, item, orderId);
        }
    }
}
