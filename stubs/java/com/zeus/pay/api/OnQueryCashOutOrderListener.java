// Stand-in for the billing SDK's cash-out order query listener (no billing service here).
package com.zeus.pay.api;

import com.zeus.pay.api.entity.CashOutOrderInfo;

public interface OnQueryCashOutOrderListener {
    void onFailed(int code, String msg, String orderId);

    void onSuccess(CashOutOrderInfo cashOutOrder);
}
