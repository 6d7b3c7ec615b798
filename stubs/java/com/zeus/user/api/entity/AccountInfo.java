// Stand-in for the sign-in SDK's signed-in account: what ZeusSDK reads from it.
package com.zeus.user.api.entity;

public class AccountInfo {

    private final long userId;

    private final String userName;

    private final int userSource;

    private final int age;

    private final boolean adult;

    private final boolean realNameCertification;

    private final float maxPayAmountOfMonth;

    private final float payAmountOfMonth;

    private final float maxPayEveryTime;

    private final long maxPlayTime;

    public AccountInfo(long userId, String userName, int userSource, int age, boolean adult,
                       boolean realNameCertification, float maxPayAmountOfMonth, float payAmountOfMonth,
                       float maxPayEveryTime, long maxPlayTime) {
        this.userId = userId;
        this.userName = userName;
        this.userSource = userSource;
        this.age = age;
        this.adult = adult;
        this.realNameCertification = realNameCertification;
        this.maxPayAmountOfMonth = maxPayAmountOfMonth;
        this.payAmountOfMonth = payAmountOfMonth;
        this.maxPayEveryTime = maxPayEveryTime;
        this.maxPlayTime = maxPlayTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserSource() {
        return userSource;
    }

    public int getAge() {
        return age;
    }

    public boolean isAdult() {
        return adult;
    }

    public boolean isRealNameCertification() {
        return realNameCertification;
    }

    public float getMaxPayAmountOfMonth() {
        return maxPayAmountOfMonth;
    }

    public float getPayAmountOfMonth() {
        return payAmountOfMonth;
    }

    public float getMaxPayEveryTime() {
        return maxPayEveryTime;
    }

    public long getMaxPlayTime() {
        return maxPlayTime;
    }
}
