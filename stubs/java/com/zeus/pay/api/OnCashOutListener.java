// Stand-in for the billing SDK's cash-out listener (no billing service here).
package com.zeus.pay.api;

import com.zeus.pay.api.entity.CashOutInfo;

public interface OnCashOutListener {
    void onFailed(int code, String msg, CashOutInfo cashOutInfo);

    void onSuccess(CashOutInfo cashOutInfo);
}
