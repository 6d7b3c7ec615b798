// Stand-in for the platform server's gift bag (that server is not served here, so none is made).
package com.zeus.user.api.gift.entity;

public class GiftBagInfo {
}
