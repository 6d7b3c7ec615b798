// Stand-in for the billing SDK's cash-out state listener (no billing service here).
package com.zeus.pay.api;

import com.zeus.pay.api.entity.CashOutItemInfo;

public interface OnCashOutStateListener {
    void onCashOutFailed(int errorCode, String errorMsg, CashOutItemInfo cashOutInfo, String orderId);

    void onCashOutRequestStart(CashOutItemInfo cashOutInfo, String orderId);

    void onCashOutSuccess(CashOutItemInfo cashOutInfo, String orderId);
}
