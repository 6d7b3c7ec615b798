// Stand-in for the billing SDK's cash-out item (no billing service here). The no-arg constructor, getters and
// setters let fastjson read and write it.
package com.zeus.pay.api.entity;

public class CashOutItemInfo {

    private int id;

    private int cash;

    private boolean state;

    public CashOutItemInfo() {
    }

    public CashOutItemInfo(int id, int cash, boolean state) {
        this.id = id;
        this.cash = cash;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
