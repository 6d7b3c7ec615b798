/*
 * Singleton facade over SDK-wide state. Config getters ask ConfigReader by key on every call and
 * cache nothing. Account getters read ZeusUser's current AccountInfo and fall back to 0, "" or
 * false when no account is present. It also owns a main-thread Handler for posting work and an
 * ordered, duplicate-free list of permissions to request.
 */
package com.zeus.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zeus.core.component.config.ConfigReader;
import com.zeus.core.component.startup.AppContextHolder;
import com.zeus.core.privacy.PrivacyPolicyManager;
import com.zeus.user.ZeusUser;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.api.entity.AccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK的全局信息：配置、版本、隐私状态、主线程和当前登录账号的数据。
 */
public class ZeusSDK {

    private static ZeusSDK instance;

    private static final Object LOCK = new Object();

    /**
     * Bound to the main looper when the singleton is first created, so runOnMainThread queues onto
     * the main thread from any calling thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<String> permissions = new ArrayList<>();

    private ZeusSDK() {
    }

    public static ZeusSDK getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ZeusSDK();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return AppContextHolder.getContext();
    }

    public String getAppKey() {
        // Each config getter reads through to ConfigReader on every call, so it returns whatever
        // the settings hold at that moment.
        return ConfigReader.getString("app_key");
    }

    public String getChannelName() {
        return ConfigReader.getString("channel_name");
    }

    public String getChannelNameTag() {
        return ConfigReader.getString("channel_name_tag");
    }

    public boolean isTestEnv() {
        return ConfigReader.isTestEnv();
    }

    public boolean isDebugMode() {
        return ConfigReader.getBoolean("debug_mode");
    }

    public boolean isNeedPackage() {
        return ConfigReader.getBoolean("need_package");
    }

    public boolean isOfflineGame() {
        return ConfigReader.getBoolean("offline_game");
    }

    public boolean isAddHermesAd() {
        return ConfigReader.getBoolean("hermes_ad");
    }

    public String getPrivacyPolicyUrl() {
        return ConfigReader.getUrl("privacy_policy");
    }

    public String getChildPrivacyPolicyUrl() {
        return ConfigReader.getUrl("child_privacy_policy");
    }

    public String getUserProtocolUrl() {
        return ConfigReader.getUrl("user_protocol");
    }

    public String getChildUserProtocolUrl() {
        return ConfigReader.getUrl("child_user_protocol");
    }

    public int getZeusSdkVersion() {
        // Both version getters return constants, so they change only when this code is edited.
        return 30216;
    }

    public String getZeusSdkVersionName() {
        return "3.2.16";
    }

    public boolean isAgreePrivacyPolicy() {
        return PrivacyPolicyManager.isAgreePrivacyPolicy();
    }

    public void runOnMainThread(Runnable runnable) {
        // post returns at once; the runnable runs later even when the caller is already on the
        // main thread.
        mainHandler.post(runnable);
    }

    public void runOnMainThread(Runnable runnable, long delayMs) {
        // The delay is in milliseconds from the time of posting.
        mainHandler.postDelayed(runnable, delayMs);
    }

    /**
     * 添加启动时需要申请的权限。
     */
    public void addPermission(String permission) {
        // A repeated name is ignored and first-insertion order is kept: adding A, B, A leaves [A,
        // B].
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
    }

    public List<String> getPermissions() {
        // Returns the live list, not a copy, so a caller's changes affect what later callers see.
        return permissions;
    }

    /**
     * 本程序没有退出广告模块，所以退出广告从不展示。
     */
    public boolean onShowExitAd() {
        return false;
    }

    public void updateRealNameCertification(OnRealNameCertificationListener listener) {
        ZeusUser.getInstance().realNameCertification(listener);
    }

    private AccountInfo account() {
        return ZeusUser.getInstance().getAccountInfo();
    }

    public long getUserId() {
        // With no logged-in account this returns 0, like the other numeric account getters.
        return account() != null ? account().getUserId() : 0;
    }

    public String getUserName() {
        return account() != null ? account().getUserName() : "";
    }

    public int getUserSource() {
        return account() != null ? account().getUserSource() : 0;
    }

    public int getPlayerAge() {
        return account() != null ? account().getAge() : 0;
    }

    public boolean isAdult() {
        return account() != null && account().isAdult();
    }

    public boolean isRealNameCertification() {
        return account() != null && account().isRealNameCertification();
    }

    public float getMaxPayAmountOfMonth() {
        return account() != null ? account().getMaxPayAmountOfMonth() : 0;
    }

    public float getPayAmountOfMonth() {
        return account() != null ? account().getPayAmountOfMonth() : 0;
    }

    /**
     * 本月剩余支付额度 = 本月支付上限 - 本月已支付。
     */
    public float getPayBalanceOfMonth() {
        // For example, a limit of 400 with 150 paid gives 250; with no account it is 0 - 0 = 0,
        // and the result is not clamped if paid exceeds the limit.
        return getMaxPayAmountOfMonth() - getPayAmountOfMonth();
    }

    public float getMaxPayEveryTime() {
        return account() != null ? account().getMaxPayEveryTime() : 0;
    }

    public long getMaxPlayTime() {
        return account() != null ? account().getMaxPlayTime() : 0;
    }
}
