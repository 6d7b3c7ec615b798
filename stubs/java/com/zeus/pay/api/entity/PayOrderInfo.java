// Stand-in for the billing SDK's paid order (no billing service here).
package com.zeus.pay.api.entity;

public class PayOrderInfo {

    private final String productId;

    public PayOrderInfo(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "productId=" + productId;
    }
}
