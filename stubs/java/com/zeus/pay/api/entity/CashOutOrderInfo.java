// Stand-in for the billing SDK's cash-out order (no billing service here, so none is ever made).
package com.zeus.pay.api.entity;

public class CashOutOrderInfo {
}
