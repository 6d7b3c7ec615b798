/*
 * Singleton facade that game code calls for SDK setup, login, payment, cash-out, CD keys, social
 * links, real-name checks and privacy-policy screens. Most public methods pass their arguments to
 * a user, pay, SDK, config or helper component and return that component's result. init must run
 * first: it stores a weak reference to the activity and the application context, runs a one-time
 * startup block guarded by the initialized flag, and schedules the privacy prompt whose acceptance
 * reaches the stored init listener. The nested Lifecycle class relays host activity callbacks to
 * the lifecycle manager, and several UI calls are posted to the main thread instead of running on
 * the caller's thread.
 */
package com.zeus.core.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.zeus.analytics.core.privacy.AnalyticsSDK;
import com.zeus.core.ActivityLifecycleManager;
import com.zeus.core.ZeusCore;
import com.zeus.core.ZeusEventManager;
import com.zeus.core.ZeusSDK;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.api.base.OnZeusInitListener;
import com.zeus.core.component.account.AccountManager;
import com.zeus.core.component.config.ConfigReader;
import com.zeus.core.component.config.SwitchConfig;
import com.zeus.core.component.exit.ExitDialog;
import com.zeus.core.component.market.AppStoreHelper;
import com.zeus.core.component.market.MarketManager;
import com.zeus.core.component.social.SocialHelper;
import com.zeus.core.component.startup.AppContextHolder;
import com.zeus.core.component.startup.StartupTasks;
import com.zeus.core.component.task.InitFinishTask;
import com.zeus.core.game.GameStateManager;
import com.zeus.core.callback.Callback;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.privacy.PrivacyPolicyManager;
import com.zeus.core.usercenter.UserCenter;
import com.zeus.core.utils.AppUtils;
import com.zeus.core.utils.DateUtils;
import com.zeus.core.utils.LogUtils;
import com.zeus.core.utils.ToastUtils;
import com.zeus.pay.ZeusPay;
import com.zeus.pay.component.cdkey.CdKeyManager;
import com.zeus.pay.component.order.PayOrderManager;
import com.zeus.pay.api.OnCashOutListener;
import com.zeus.pay.api.OnCashOutStateListener;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryCashOutHistoryListener;
import com.zeus.pay.api.OnQueryCashOutOrderListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.OnUseCdKeyListener;
import com.zeus.pay.api.entity.CashOutInfo;
import com.zeus.pay.api.entity.CashOutItemInfo;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.user.ZeusUser;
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
import com.zeus.user.component.popup.PopupManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Final, with a private constructor, so getInstance is the only way to obtain an instance.
 */
public final class ZeusPlatform {

    /**
     * The log tag is the fully qualified class name, and every log line in this class uses it.
     */
    private static final String logTag = ZeusPlatform.class.getName();

    /**
     * Use instance method.
     */
    private ZeusPlatform() {

    }

    /**
     * Static relays that the host activity calls from its matching callbacks. The facade adds no
     * logic; each method forwards to the lifecycle manager singleton.
     */
    public static class Lifecycle {
        /**
         * Private because the only caller shown is the first init call, so creation is reported
         * once, with the first activity passed to init.
         */
        private static void onActivityCreate(Activity activity) {
            ActivityLifecycleManager.getInstance().onCreate(activity);
        }

        public static void onStart() {
            ActivityLifecycleManager.getInstance().onStart();
        }

        public static void onResume() {
            ActivityLifecycleManager.getInstance().onResume();
        }

        public static void onPause() {
            ActivityLifecycleManager.getInstance().onPause();
        }

        public static void onStop() {
            ActivityLifecycleManager.getInstance().onStop();
        }

        public static void onDestroy() {
            ActivityLifecycleManager.getInstance().onDestroy();
        }

        public static void onRestart() {
            ActivityLifecycleManager.getInstance().onRestart();
        }

        public static void onNewIntent(Intent intent) {
            ActivityLifecycleManager.getInstance().onNewIntent(intent);
        }


        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ActivityLifecycleManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        /**
         * Returns the lifecycle manager's answer unchanged, so the host can pass it back from its
         * own back-press handling.
         */
        public static boolean onBackPressed() {
            return ActivityLifecycleManager.getInstance().onBackPressed();
        }

        public static void onActivityResult(int requestCode, int resultCode, Intent data) {
            ActivityLifecycleManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        public static void onConfigurationChanged(Configuration newConfig) {
            ActivityLifecycleManager.getInstance().onConfigurationChanged(newConfig);
        }
    }

    /**
     * Weak so the facade does not keep the activity alive. Because of this, getActivity can return
     * null once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;

    /**
     * The application context outlives any activity. It goes to AppContextHolder and ZeusCore
     * during the first init, and to analytics when the privacy policy is accepted. It stays null
     * until init runs.
     */
    private Context appContext;

    /**
     * Becomes true only at the end of the first init's startup block. Later init calls skip that
     * block. If the block throws, the flag stays false and the next init repeats it.
     */
    private boolean initialized = false;

    /**
     * Overwritten on every init call. The single-argument init passes null, so calling it after
     * init with a listener drops that listener.
     */
    private OnZeusInitListener initListener;

    /**
     * Created only in the first init, bound to the activity passed then. It stays null before
     * init, which is why exitGame checks for null.
     */
    private ExitDialog exitHelper;

    /**
     * Created lazily in getInstance and never reset.
     */
    private static ZeusPlatform instance;

    /**
     * Private lock so that outside code cannot contend for the singleton creation lock.
     */
    private static final Object instanceLock = new Object();

    /**
     * 是否关闭自动弹出实名认证
     * false 不关闭，true 关闭
     */
    private boolean closeAutoShowRealName;

    /**
     * Double-checked creation. The outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from building two instances.
     */
    public static ZeusPlatform getInstance() {
        if (null == instance) {
            synchronized (instanceLock) {
                if (null == instance) {
                    instance = new ZeusPlatform();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SDK接口供cp调用.
     *
     * @param activity 为了SDK内部使用和确保内存安全,尽量放入主Activity.
     */
    public void init(Activity activity) {
        // Passes a null listener, which also replaces any listener stored by an earlier init call.
        init(activity, null);
    }

    public void init(Activity activity, OnZeusInitListener listener) {
        LogUtils.d(logTag, "[zeus platform init] v3.2.16");
        LogUtils.d(logTag, "ZEUS_CORE_VERSION_CODE=30216");

        // Throws before any field is touched, so a null activity leaves earlier state intact.
        if (null == activity) {
            throw new NullPointerException("activity is null.");
        }

        LogUtils.d(logTag, "[zeus platform init activity] " + activity);
        // These three assignments run on every init call. A later init therefore retargets
        // getActivity and the listener, even though the startup block below runs only once.
        activityRef = new WeakReference<>(activity);
        initListener = listener;
        appContext = activity.getApplicationContext();
        // One-time startup. AppContextHolder receives the context before the popup, order and exit
        // components are set up and before the startup tasks run.
        if (!initialized) {
            AppContextHolder.init(appContext);
            PopupManager.getInstance().init();
            PayOrderManager.getInstance().init();
            exitHelper = new ExitDialog(activity);
            StartupTasks.start();

            // The privacy prompt is posted to the main thread with an 800 ms delay. It looks up
            // the activity when it runs, so it uses whichever activity the latest init stored by
            // then. If that activity has been collected, the manager receives null.
            ZeusSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    PrivacyPolicyManager.showPrivacyPolicy(ZeusPlatform.getInstance().getActivity(), true, new PrivacyPolicyManager.OnPrivacyPolicyEndListener() {
                        @Override
                        public void OnPrivacyPolicyEnd() {
                            // Acceptance is re-read when the prompt ends, so the init listener and
                            // analytics are notified only if the user agreed. The account manager
                            // is told the prompt ended in both cases.
                            if (isAgreePrivacyPolicy()) {
                                notifyPrivacyAccepted();
                            }
                            AccountManager.onPrivacyPolicyEnd();
                        }
                    });
                }
            }, 800L);

            GameStateManager.init();

            // 核心底层设置生命周期管理
            Lifecycle.onActivityCreate(activity);
            ZeusCore.init(appContext);

            // Set after ZeusCore.init and before InitFinishTask, so isInit already returns true
            // while the finish task runs.
            initialized = true;

            LogUtils.d(logTag, "[zeus platform init finish] ");
            InitFinishTask.run();
        }

        // Runs on every init call, not only the first. When no package step is needed, a warning
        // toast appears in the test environment or in debug mode. The test check is tested first,
        // so it wins if both hold. Otherwise the method returns without a toast.
        if (!ZeusSDK.getInstance().isNeedPackage()) {
            String toastStr = null;
            if (ZeusSDK.getInstance().isTestEnv()) {
                toastStr = "请注意!!!当前连接的是测试环境，请不要发布!";
            } else if (ZeusSDK.getInstance().isDebugMode()) {
                toastStr = "调试模式，仅作测试，请不要发布!";
            } else {
                return;
            }
            ToastUtils.showToast(toastStr);
        }
    }

    /**
     * Returns null if init was never called or the stored activity has been garbage collected.
     */
    public Activity getActivity() {
        if (null != activityRef) {
            return activityRef.get();
        }
        return null;
    }

    /**
     * 调用登录界面,所有的登录相关操作在OnLoginListener的调用结果中进行处理.
     *
     * @param listener CP关注用户登录事件的接口,详情查看{@link OnLoginListener}.
     */
    public void login(Activity activity, final OnLoginListener listener) {
        // The activity argument is ignored; only the listener reaches the user component.
        ZeusUser.getInstance().login(listener);
    }

    public void accountLogin(Activity activity, OnAccountLoginListener listener) {
        // Unlike login, this method passes the activity through along with the listener.
        ZeusUser.getInstance().accountLogin(activity, listener);
    }

    public void accountRegister(Activity activity, OnAccountRegisterListener listener) {
        ZeusUser.getInstance().accountRegister(activity, listener);
    }

    /**
     * 账号登出.
     */
    public void accountLogout() {
        ZeusUser.getInstance().accountLogout();
    }

    /**
     * 调用支付界面,所有的收费相关操作在OnPayListener的调用结果中进行处理.
     *
     * @param params   支付相关信息,详情查看{@link PayParams}.
     * @param listener CP关注用户支付事件的接口,详情查看{@link OnPayListener}.
     */
    public void pay(final Activity activity, final PayParams params, final OnPayListener listener) {
        // The activity argument is ignored; only params and listener reach the pay component.
        ZeusPay.getInstance().pay(params, listener);
    }

    public void queryPayOrderInfo(OnQueryPayOrderListener listener) {
        ZeusPay.getInstance().queryPayOrderInfo(listener);
    }

    /**
     * 调用退出界面对话框.
     */
    public void exitGame() {
        LogUtils.d(logTag, "[exit game] ");
        // The whole exit decision runs on the main thread. A configured exit popup takes priority.
        // Without one, the exit ad is attempted only when the ad flag is set, because the second
        // check short-circuits. The exit dialog is the fallback when there is no ad flag or the ad
        // call returns false.
        ZeusSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (PopupManager.getInstance().hasPopup("exit")) {
                    PopupManager.getInstance().showPopup();
                } else {
                    if (!ZeusSDK.getInstance().isAddHermesAd() || !ZeusSDK.getInstance().onShowExitAd()) {
                        // Before init the dialog does not exist, so this branch shows nothing.
                        if (null != exitHelper) {
                            exitHelper.show(getActivity());
                        }
                    }
                }
                // Reported after whichever branch ran, including the case where nothing was shown.
                ZeusEventManager.getInstance().onEvent(1, "exit game");
            }
        });
    }

    /**
     * 调用用户中心UI界面.
     *
     * @param activity activity
     */
    public void showUserCenter(Activity activity) {
        // Forwards the caller's activity directly, without using the stored reference.
        UserCenter.show(activity);
    }

    public void addPermission(String permission) {
        ZeusSDK.getInstance().addPermission(permission);
    }

    /**
     * 获取当前账号登录状态的信息.
     *
     * @return 账号信息
     */
    public AccountInfo getAccountInfo() {
        return ZeusUser.getInstance().getAccountInfo();
    }


    /**
     * 获取userId
     *
     * @return userId
     */
    public long getUserId() {
        return ZeusSDK.getInstance().getUserId();
    }

    /**
     * 获取username
     *
     * @return username
     */
    public String getUserName() {
        return ZeusSDK.getInstance().getUserName();
    }

    /**
     * 获取渠道号名.
     *
     * @return 渠道号名.
     */
    public String getChannelName() {
        return ZeusSDK.getInstance().getChannelName();
    }

    /**
     * 获取CP的自定义参数.
     *
     * @return 自定义参数.
     */
    public String getCustomParam() {
        return ConfigReader.getCustomParam();
    }

    /**
     * 获取指定开关的状态.
     *
     * @param key 开关名
     * @return 开关状态
     */
    public boolean getSwitchState(String key) {
        return SwitchConfig.getSwitchState(key);
    }

    /**
     * 获取SDK版本号.
     *
     * @return SDK版本号.
     */
    public int getZeusSdkVersion() {
        return ZeusSDK.getInstance().getZeusSdkVersion();
    }

    public String getZeusSdkVersionName() {
        return ZeusSDK.getInstance().getZeusSdkVersionName();
    }

    @Deprecated
    public void useCdKey(String cdKey, RequestCallback requestCallback) {
        // Deprecated overload that forwards with a null product id.
        useCdKey(cdKey, null, requestCallback);
    }

    public void useCdKey(String cdKey, OnUseCdKeyListener listener) {
        // Forwards with a null product id to the listener-based overload.
        useCdKey(cdKey, null, listener);
    }

    @Deprecated
    public void useCdKey(final String cdKey, String productId, final RequestCallback requestCallback) {
        LogUtils.d(logTag, "[useCdKey] " + cdKey);
        // Wraps the caller's callback so that a null callback is tolerated. Success is always
        // forwarded.
        CdKeyManager.useCdKey(cdKey, productId, new RequestCallback() {
            @Override
            public void onSuccess(String msg) {
                if (null != requestCallback) {
                    requestCallback.onSuccess(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A failure with error code -1 is dropped and never reaches the caller. Any other
                // code, for example 1001, is forwarded unchanged.
                if (-1 != errorCode) {
                    if (null != requestCallback) {
                        requestCallback.onFailed(errorCode, msg);
                    }
                }
            }
        });
    }

    /**
     * Adapts the listener to the RequestCallback overload, so it inherits that overload's rule: a
     * -1 failure never reaches the listener. A null listener is tolerated.
     */
    public void useCdKey(final String cdKey, String productId, final OnUseCdKeyListener listener) {
        useCdKey(cdKey, productId, new RequestCallback() {
            @Override
            public void onSuccess(String msg) {
                if (null != listener) {
                    listener.onSuccess(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (null != listener) {
                    listener.onFailed(errorCode, msg);
                }
            }
        });
    }

    /**
     * 调用CDKEY界面
     *
     * @param activity activity
     * @param listener listener
     */
    public void showCdKeyCenter(Activity activity, OnUseCdKeyListener listener) {
        // The log label reads useCdKey, but the line logs the activity for the CD key screen.
        LogUtils.d(logTag, "[useCdKey] " + activity);
        CdKeyManager.showCdKeyCenter(activity, listener);
    }

    public void gotoMarket(OnRewardCallback listener) {
        MarketManager.getInstance().gotoMarket(listener);
    }

    /**
     * 获取标准时间.
     *
     * @return 时间戳
     */
    public long getStandardTime() {
        return DateUtils.getStandardTime();
    }

    /**
     * 发送游戏信息.
     *
     * @param msgCode 信息类型
     * @param msg     信息内容
     */
    public void sendGameInfo(final int msgCode, final String msg) {
        // Logging happens on the caller's thread right away. Delivery to the user component is
        // posted to the main thread, so it completes after this method returns.
        LogUtils.d(logTag, "[sendGameInfo] type=" + msgCode
                + ",value=" + msg);
        ZeusSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ZeusUser.getInstance().sendGameInfo(msgCode, msg);
            }
        });
    }

    /**
     * Binding is allowed only for an offline game whose account manager supports binding. The
     * activity argument is not used.
     */
    public void bindAccount(final Activity activity, final OnLoginListener loginListener) {
        if (ZeusSDK.getInstance().isOfflineGame() && AccountManager.isSupportBind()) {
            AccountManager.bind(true, new Callback<UserInfo>() {
                @Override
                public void onFailed(int errorCode, String msg) {
                    if (null != loginListener) {
                        // Every failure is reported as 303, with the underlying code and message
                        // folded into the text. Example: code 12 with message "timeout" becomes
                        // onLoginFailed(303, "code=12 ,msg=timeout").
                        loginListener.onLoginFailed(303, "code=" + errorCode + " ,msg=" + msg);
                    }
                }

                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (null != loginListener) {
                        loginListener.onLoginSuccess(userInfo);
                    }
                }
            });
        } else {
            if (null != loginListener) {
                // The unsupported case uses the same code 303, so callers tell the two failures
                // apart only by the message.
                loginListener.onLoginFailed(303, "don't support bind account.");
            }
        }
    }

    /**
     * 获取用户来源.
     *
     * @return int
     */
    public int getUserSource() {
        // Logs the value before returning it, so each query leaves a trace.
        int userSource = ZeusSDK.getInstance().getUserSource();
        LogUtils.d(logTag, "[userSource] " + userSource);
        return userSource;
    }

    public boolean isSupportBindAccount() {
        // Uses the same condition as bindAccount, so a true result means bindAccount will attempt
        // a bind rather than fail immediately.
        if (ZeusSDK.getInstance().isOfflineGame() && AccountManager.isSupportBind()) {
            return true;
        }
        return false;
    }

    // 关闭或开启自动弹出实名认证
    public void closeAutoShowRealNameCertification(boolean isClose) {
        // Only stores the flag. Within this class, the only code that reads it is the getter
        // below.
        closeAutoShowRealName = isClose;
    }

    public boolean isCloseAutoShowRealNameCertification() {
        return closeAutoShowRealName;
    }

    /**
     * cp 触发实名认证弹窗
     */
    public void updateRealNameCertification(final OnRealNameCertificationListener listener) {
        LogUtils.d(logTag, "[updateRealNameCertification] " + listener);
        // Goes through ZeusSDK, whereas realNameCertification below goes through the user
        // component.
        ZeusSDK.getInstance().updateRealNameCertification(listener);
    }

    public void realNameCertification(OnRealNameCertificationListener listener) {
        LogUtils.d(logTag, "[realNameCertification] " + listener);
        ZeusUser.getInstance().realNameCertification(listener);
    }

    public void submitPlayerInfo(ExtraPlayerInfo playerInfo) {
        ZeusUser.getInstance().submitPlayerInfo(playerInfo);
    }

    public void setOnIndulgenceTimeListener(OnIndulgenceTimeListener listener) {
        ZeusUser.getInstance().setOnIndulgenceTimeListener(listener);
    }

    public void reportOrderComplete(final PayOrderInfo orderInfo, boolean isReFund) {
        ZeusPay.getInstance().reportOrderComplete(orderInfo, isReFund);
    }

    /**
     * 获取玩家年龄.
     *
     * @return int
     */
    public int getAge() {
        return ZeusSDK.getInstance().getPlayerAge();
    }

    /**
     * 游戏推荐入口
     *
     * @param params 推荐参数
     */
    public void gameRecommend(RecommendParams params) {
        // Forwards with a null callback.
        gameRecommend(params, null);
    }

    /**
     * 游戏推荐入口
     *
     * @param params   推荐参数
     * @param callback 推荐回调
     */
    public void gameRecommend(RecommendParams params, OnGameRecommendCallback callback) {
        ZeusUser.getInstance().gameRecommend(params, callback);
    }

    public void leisureGameSubject() {
        ZeusUser.getInstance().leisureGameSubject();
    }

    public void gameReceivePaySuccess(PayOrderInfo orderInfo) {
        ZeusPay.getInstance().gameReceivePaySuccess(orderInfo);
    }

    /**
     * 显示提现界面
     *
     * @param iconId       iconId
     * @param itemInfoList itemInfoList
     */
    public void showCashOutUI(int iconId, ArrayList<CashOutItemInfo> itemInfoList) {
        ZeusPay.getInstance().showCashOutUI(iconId, itemInfoList);
    }

    /**
     * 显示提现界面
     *
     * @param activity     activity
     * @param iconId       iconId
     * @param itemInfoList itemInfoList
     */
    public void showCashOutUI(Activity activity, int iconId, ArrayList<CashOutItemInfo> itemInfoList) {
        ZeusPay.getInstance().showCashOutUI(activity, iconId, itemInfoList);
    }

    /**
     * 提现结果查询
     *
     * @param orderId  orderId
     * @param listener listener
     */
    public void queryCashOutOrderResult(String orderId, OnQueryCashOutOrderListener listener) {
        // Forwards the order id and listener unchanged to the pay component.
        ZeusPay.getInstance().queryCashOutOrderResult(orderId, listener);

    }

    /**
     * 提现信息
     *
     * @param listener listener
     */
    public void queryCashOutHistoryList(OnQueryCashOutHistoryListener listener) {
        ZeusPay.getInstance().queryCashOutHistoryList(listener);
    }

    /**
     * 游戏自行发放提现钱
     *
     * @param info     info
     * @param listener listener
     */
    public void cashOut(CashOutInfo info, OnCashOutListener listener) {
        ZeusPay.getInstance().cashOut(info, listener);
    }

    /**
     * 提现结果回调
     *
     * @param listener listener
     */
    public void addOnCashOutStateListener(OnCashOutStateListener listener) {
        ZeusPay.getInstance().addOnCashOutStateListener(listener);
    }

    /**
     * 调用第三方微信聊天窗口
     *
     * @param weChat 微信号
     */
    public void skipWeiChat(String weChat) {
        SocialHelper.skipWeiChat(weChat);
    }

    /**
     * 调用第三方QQ聊天窗口
     *
     * @param qq QQ号
     * @return result result.
     */
    public boolean skipQQChat(String qq) {
        return SocialHelper.skipQQChat(qq);
    }

    /**
     * 调用第三方QQ Group窗口
     *
     * @param key 群key
     * @return result result.
     */
    public boolean joinQQGroup(String key) {
        return SocialHelper.joinQQGroup(key);
    }

    /**
     * 打开游戏论坛.
     */
    public void gameForum() {
        ZeusUser.getInstance().gameForum();
    }

    /**
     * 跳转应用商店详情页.
     */
    public void gotoAppStoreDetailPage() {
        // Collects the app name, package name and channel name from the SDK context, then opens
        // the store detail page with the final flag false.
        AppStoreHelper.gotoDetailPage(AppUtils.getAppName(ZeusSDK.getInstance().getContext()),
                ZeusSDK.getInstance().getContext().getPackageName(),
                ZeusSDK.getInstance().getChannelName(),
                false);
    }

    /**
     * 调起第三方拨打电话对话框.
     */
    public void callPhone(final String phoneNum) {
        SocialHelper.callPhone(phoneNum);
    }

    /**
     * 分享
     */
    public void share(String shareType, OnRewardCallback callback) {
        SocialHelper.share(shareType, callback);
    }

    // 设置是否正在游戏中
    public void setPlayingGame(boolean isPlayingGame) {
        // Stores the flag in GameStateManager, which is initialised during the first init.
        GameStateManager.setPlayingGame(isPlayingGame);
    }

    /**
     * 是否是成人
     *
     * @return true 成人，false 非成人
     */
    public boolean isAdult() {
        return ZeusSDK.getInstance().isAdult();
    }

    /**
     * 是否已通过实名制认证.
     *
     * @return true 已实名制认证，false 未实名制认证
     */
    public boolean isRealNameCertification() {
        return ZeusSDK.getInstance().isRealNameCertification();
    }

    /**
     * 获取本月的用户实付金额支付限制
     */
    public float getMaxPayAmountOfMonth() {
        return ZeusSDK.getInstance().getMaxPayAmountOfMonth();
    }

    /**
     * 获取本月用户的实付金额
     */
    public float getPayAmountOfMonth() {
        return ZeusSDK.getInstance().getPayAmountOfMonth();

    }

    /**
     * 获取本月剩余支付额度
     */
    public float getPayBalanceOfMonth() {
        return ZeusSDK.getInstance().getPayBalanceOfMonth();
    }

    /**
     * 获取每次实付金额的支付限制
     */
    public float getMaxPayEveryTime() {
        return ZeusSDK.getInstance().getMaxPayEveryTime();
    }

    /**
     * 未成年用户最多累计游戏时间
     */
    public long getMaxPlayTime() {
        return ZeusSDK.getInstance().getMaxPlayTime();
    }

    /**
     * 获取是否是测试环境
     *
     * @return true 测试环境，false 非测试环境
     */
    public boolean isTestEnv() {
        return ConfigReader.isTestEnv();
    }

    /**
     * 获取游戏礼包列表数据
     *
     * @param gameId   游戏id
     * @param payId    支付id
     * @param listener 回调
     */
    public void getGiftBagList(String gameId, String payId, OnGiftBagListener listener) {
        ZeusUser.getInstance().getGiftBagList(gameId, payId, listener);
    }

    /**
     * 礼包领取成功上报
     *
     * @param list 已领取的礼包
     */
    public void giftBagSuccess(List<GiftBagInfo> list) {
        ZeusUser.getInstance().giftBagSuccess(list);
    }

    /**
     * 游戏查询个人账户金币数量信息
     *
     * @param userId   用户id
     * @param gameId   游戏id
     * @param listener 回调
     */
    public void queryGold(String userId, String gameId, OnQueryGoldListener listener) {
        ZeusUser.getInstance().queryGold(userId, gameId, listener);
    }

    /**
     * 游戏赠送给其他人金币
     *
     * @param userId   用户id
     * @param num      金币数量
     * @param listener 回调
     */
    public void giveGold(String userId, int num, OnGiveGoldListener listener) {
        ZeusUser.getInstance().giveGold(userId, num, listener);
    }

    /**
     * 获取获赠金币次数
     *
     * @param userId 用户id
     * @return 获赠次数
     */
    public int getGiveGoldNum(String userId) {
        return ZeusUser.getInstance().getGiveGoldNum(userId);
    }

    /**
     * 询间是否需要弹出隐私协议.
     *
     * @return 是否需要弹出
     */
    @Deprecated
    public boolean canShowPrivacyPolicy() {
        LogUtils.d(logTag, "[canShowPrivacyPolicy] ");
        // Passes false to the manager, whereas init's prompt is shown with true.
        return PrivacyPolicyManager.canShowPrivacyPolicy(false);
    }

    /**
     * 设置是否同意隐私协议.
     *
     * @param isAgree 是否同意
     */
    public void setAgreePrivacyPolicy(boolean isAgree) {
        LogUtils.d(logTag, "[setAgreePrivacyPolicy] " + isAgree);
        // Stores the choice first, then notifies only on agreement. Revoking consent sends no
        // callback. Because the prompt set up in init can also notify, agreeing through both paths
        // calls the listener twice.
        PrivacyPolicyManager.setAgreePrivacyPolicy(isAgree);
        if (isAgree) {
            notifyPrivacyAccepted();
        }
    }

    /**
     * 通知已同意隐私协议.
     */
    private void notifyPrivacyAccepted() {
        // The init listener may be null, for example after the single-argument init. Analytics is
        // told regardless, using the application context, which is null if init has not run.
        if (initListener != null) {
            initListener.onPrivacyPolicyAccept();
        }
        AnalyticsSDK.getInstance().onAgreePrivacyPolicy(appContext);
    }

    /**
     * 设置是否有定制化隐私协议.
     *
     * @param isCustom 是否设置定制化的隐私协议 true/false
     */
    public void setIsCustomPolicy(boolean isCustom) {
        LogUtils.d(logTag, "[setIsCustomPolicy] " + isCustom);
        PrivacyPolicyManager.setIsCustomPolicy(isCustom);
    }

    /**
     * 是否已同意隐私协议.
     *
     * @return 是否已同意隐私协议 true/false
     */
    public boolean isAgreePrivacyPolicy() {
        LogUtils.d(logTag, "[isAgreePrivacyPolicy] ");
        // The init prompt's end callback uses this result to decide whether to notify acceptance.
        return ZeusSDK.getInstance().isAgreePrivacyPolicy();
    }

    /**
     * 获取隐私协议URL.
     *
     * @return 隐私协议URL.
     */
    public String getPrivacyPolicyUrl() {
        LogUtils.d(logTag, "[getPrivacyPolicyUrl] ");
        return ZeusSDK.getInstance().getPrivacyPolicyUrl();
    }

    /**
     * 获取少儿隐私协议URL.
     *
     * @return 隐私协议URL.
     */
    public String getChildPrivacyPolicyUrl() {
        LogUtils.d(logTag, "[getChildPrivacyPolicyUrl] ");
        return ZeusSDK.getInstance().getChildPrivacyPolicyUrl();
    }

    /**
     * 获取用户协议URL.
     *
     * @return 用户协议URL.
     */
    public String getUserProtocolUrl() {
        LogUtils.d(logTag, "[getUserProtocolUrl] ");
        return ZeusSDK.getInstance().getUserProtocolUrl();
    }

    /**
     * 获取少儿用户协议URL.
     *
     * @return 少儿用户协议URL.
     */
    public String getChildUserProtocolUrl() {
        LogUtils.d(logTag, "[getChildUserProtocolUrl] ");
        return ZeusSDK.getInstance().getChildUserProtocolUrl();
    }


    /**
     * 显示隐私协议.
     *
     * @param activity activity
     */
    public void showPrivacyPolicy(Activity activity) {
        LogUtils.d(logTag, "[showPrivacyPolicy] ");
        ZeusSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Shown on the main thread with false and no end listener. Unlike the prompt in
                // init, this path never calls notifyPrivacyAccepted.
                PrivacyPolicyManager.showPrivacyPolicy(activity, false, null);
            }
        });
    }

    /**
     * 显示少儿隐私协议.
     *
     * @param activity activity
     */
    public void showChildPrivacyPolicyDetail(Activity activity) {
        LogUtils.d(logTag, "[showChildPrivacyPolicyDetail] ");
        ZeusSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Like the other detail screens below, it is posted to the main thread and uses
                // the activity given here rather than the stored one.
                PrivacyPolicyManager.showChildPrivacyPolicyDetail(activity);
            }
        });
    }

    /**
     * 显示隐私协议.
     *
     * @param activity activity
     */
    public void showPrivacyPolicyDetail(Activity activity) {
        LogUtils.d(logTag, "[showPrivacyPolicyDetail] ");
        ZeusSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PrivacyPolicyManager.showPrivacyPolicyDetail(activity);
            }
        });
    }

    /**
     * 显示用户协议.
     *
     * @param activity activity
     */
    public void showUserProtocolDetail(Activity activity) {
        LogUtils.d(logTag, "[showUserProtocolDetail] ");
        ZeusSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PrivacyPolicyManager.showUserProtocolDetail(activity);
            }
        });
    }

    /**
     * 显示少儿用户协议.
     *
     * @param activity activity
     */
    public void showChildUserProtocolDetail(Activity activity) {
        LogUtils.d(logTag, "[showChildUserProtocolDetail] ");
        ZeusSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PrivacyPolicyManager.showChildUserProtocolDetail(activity);
            }
        });
    }

    /**
     * 判断是否在初始化成功.
     *
     * @return 如果在初始化成功且可用，则返回true, 否则：false.
     */
    public boolean isInit() {
        // True only once the first init has finished its startup block. Later init calls do not
        // change it.
        return initialized;
    }
}
