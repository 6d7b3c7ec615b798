// Stand-in for the billing SDK's cash-out history listener (no billing service here).
package com.zeus.pay.api;

import com.zeus.pay.api.entity.CashOutOrderInfo;

import java.util.List;

public interface OnQueryCashOutHistoryListener {
    void onFailed(int code, String msg);

    void onSuccess(List<CashOutOrderInfo> listCashOutOrder);
}
