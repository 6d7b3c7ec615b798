// Stand-in for the sign-in SDK and the game's platform server: nobody is signed in unless a
// test's own call signs an account in, and the platform server is not served here.
package com.zeus.user;

import android.app.Activity;

import com.zeus.core.utils.LogUtils;
import com.zeus.user.api.OnAccountLoginListener;
import com.zeus.user.api.OnAccountRegisterListener;
import com.zeus.user.api.OnGameRecommendCallback;
import com.zeus.user.api.OnIndulgenceTimeListener;
import com.zeus.user.api.OnLoginListener;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.api.activities.OnGiveGoldListener;
import com.zeus.user.api.activities.OnQueryGoldListener;
import com.zeus.user.api.entity.AccountInfo;
import com.zeus.user.api.entity.ExtraPlayerInfo;
import com.zeus.user.api.entity.RecommendParams;
import com.zeus.user.api.entity.UserInfo;
import com.zeus.user.api.gift.OnGiftBagListener;
import com.zeus.user.api.gift.entity.GiftBagInfo;

import java.util.List;

public class ZeusUser {

    private static final String TAG = ZeusUser.class.getName();

    private static ZeusUser instance;

    private static final Object LOCK = new Object();

    private AccountInfo accountInfo;

    private ZeusUser() {
    }

    public static ZeusUser getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ZeusUser();
                }
            }
        }
        return instance;
    }

    /**
     * Test only: a test's own call signs this account in (null signs out). Nothing in the
     * program calls this.
     */
    public void signInForTest(AccountInfo account) {
        accountInfo = account;
    }

    /**
     * The signed-in account, null when nobody is signed in.
     */
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void login(OnLoginListener listener) {
        if (accountInfo == null) {
            listener.onLoginFailed(-2, "nobody is signed in");
        } else {
            listener.onLoginSuccess(new UserInfo());
        }
    }

    public void accountLogin(Activity activity, OnAccountLoginListener listener) {
        LogUtils.d(TAG, "[accountLogin] would open the sign-in screen");
    }

    public void accountRegister(Activity activity, OnAccountRegisterListener listener) {
        LogUtils.d(TAG, "[accountRegister] would open the sign-up screen");
    }

    public void accountLogout() {
        LogUtils.d(TAG, "[accountLogout] ");
        accountInfo = null;
    }

    public void realNameCertification(OnRealNameCertificationListener listener) {
        LogUtils.d(TAG, "[realNameCertification] would open the real-name screen");
    }

    public void setOnIndulgenceTimeListener(OnIndulgenceTimeListener listener) {
        LogUtils.d(TAG, "[setOnIndulgenceTimeListener] " + listener);
    }

    public void submitPlayerInfo(ExtraPlayerInfo playerInfo) {
        LogUtils.d(TAG, "[submitPlayerInfo] " + playerInfo);
    }

    public void sendGameInfo(int msgCode, String msg) {
        LogUtils.d(TAG, "[sendGameInfo] type=" + msgCode + ",value=" + msg);
    }

    public void gameRecommend(RecommendParams params, OnGameRecommendCallback callback) {
        LogUtils.d(TAG, "[gameRecommend] would open the recommendations, params=" + params);
    }

    public void leisureGameSubject() {
        LogUtils.d(TAG, "[leisureGameSubject] would open the leisure games");
    }

    public void gameForum() {
        LogUtils.d(TAG, "[gameForum] would open the forum");
    }

    public void getGiftBagList(String gameId, String payId, OnGiftBagListener listener) {
        listener.onFailed(-2, failure());
    }

    public void giftBagSuccess(List<GiftBagInfo> list) {
        LogUtils.d(TAG, "[giftBagSuccess] " + list);
    }

    public void queryGold(String userId, String gameId, OnQueryGoldListener listener) {
        listener.onFailed(-2, failure());
    }

    public void giveGold(String userId, int num, OnGiveGoldListener listener) {
        LogUtils.d(TAG, "[giveGold] userId=" + userId + ",num=" + num);
        listener.onFailed(-2, failure());
    }

    public int getGiveGoldNum(String userId) {
        return 0;
    }

    private String failure() {
        return accountInfo == null ? "nobody is signed in" : "the platform server is not served here";
    }
}
