// Stand-in for the platform server's gift bag listener (that server is not served here).
package com.zeus.user.api.gift;

import com.zeus.user.api.gift.entity.GiftBagInfo;

import java.util.List;

public interface OnGiftBagListener {
    void onFailed(int code, String msg);

    void onSuccess(List<GiftBagInfo> giftBagInfoList);
}
