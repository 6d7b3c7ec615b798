/*
 * Bridges a Unity game to several Android SDKs. The activity starts the platform, login, ad and
 * AppLog SDKs in onCreate, forwards lifecycle, back-press and touch events to them, and exposes
 * public methods the Unity side calls for ads, payments, cash-out, remote config, analytics and
 * sharing. Results return asynchronously through UnityPlayer.UnitySendMessage, always addressed to
 * the GameObject "InlandSdk", with a plain string or fastjson-serialized JSON as the payload.
 * InitState is the one flag shared between the Unity calls and the SDK callbacks: it holds back
 * the generic ad callback until Initialize() has run.
 */
package com.dordevo.inland;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.meta.mpg.battlelib.BattleUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.config.api.ZeusRemoteConfig;
import com.zeus.core.ZeusSDK;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.callback.RequestCallback;
import com.zeus.pay.api.OnCashOutListener;
import com.zeus.pay.api.OnCashOutStateListener;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryCashOutHistoryListener;
import com.zeus.pay.api.OnQueryCashOutOrderListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.entity.CashOutInfo;
import com.zeus.pay.api.entity.CashOutItemInfo;
import com.zeus.pay.api.entity.CashOutOrderInfo;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.user.api.OnLoginListener;
import com.zeus.user.api.activities.OnGiveGoldListener;
import com.zeus.user.api.entity.UserInfo;
import com.zeus.user.api.gift.OnGiftBagListener;
import com.zeus.user.api.gift.entity.GiftBagInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host activity for the Unity player. Calls that arrive from Unity and callbacks that the SDKs
 * fire both end up here.
 */
public class MainActivity extends UnityPlayerActivity {
    private static final String TAG = MainActivity.class.getName();
    private String mDefaultMessage = "Not configured";
    /**
     * Stays false until Initialize() sets it. While false, onAdCallback does not send the generic
     * "onAdCallback" message to Unity, but the reward and close messages are still sent. Nothing
     * in this class resets it.
     */
    public boolean InitState = false;

    /**
     * Applies edge-to-edge layout only when the manifest meta-data boolean "FullScreen" is true
     * and the device runs API 28 or later. Below API 28, or when the key is absent (getBoolean
     * then returns false), the window is left unchanged.
     */
    private void FullScreen() {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            // If the application has no meta-data bundle, metaData is null and this line throws
            // NullPointerException. The catch below logs it and returns without changing the
            // window.
            if (applicationInfo.metaData.getBoolean("FullScreen")) {
                // 适配刘海屏Api-28 (9.0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    View decorView = getWindow().getDecorView();
                    // LAYOUT_FULLSCREEN lets content draw behind the status bar. LAYOUT_STABLE
                    // keeps the inset values steady when system bars show or hide.
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    decorView.setSystemUiVisibility(option);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // SHORT_EDGES lets the window extend into the display cutout area along the
                    // short edges of the screen.
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(lp);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
    }

    /**
     * 字节埋点初始化
     */
    private void initRangersSDK() {
        // Initializes AppLog from the manifest meta-data "Rangers_APPID", with ZeusPlatform's
        // channel name as the channel. This runs after initSDK in onCreate, so ZeusPlatform.init
        // has already been called when the channel name is read.
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            String appid = applicationInfo.metaData.getString("Rangers_APPID");
            // Drops the first three characters of the meta-data value and uses the rest as the app
            // id. For example, "xyz12345" gives "12345". A missing key makes appid null, and the
            // resulting NullPointerException is caught below, which skips AppLog initialization.
            String appid1 = appid.substring(3);
            InitConfig config = new InitConfig(appid1, ZeusPlatform.getInstance().getChannelName());
            Log.d(TAG, "appid: " + appid1+" _________    Channel = "+ZeusPlatform.getInstance().getChannelName());
            // 设置 uri_config
            config.setUriConfig(0);
            // 关闭 AppLog 日志信息
            AppLog.setEnableLog(false);
            // 启用 game_report 功能
            config.setEnablePlay(true);
            // AppLog.init is the last step, so the uri config, log switch and play reporting must
            // all be set on config before this call.
            AppLog.init(this, config);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
    }

    /**
     * Runs once from onCreate. It initializes ZeusPlatform, starts a login whose result is only
     * logged, then initializes AresAdSdk and installs the one listener that relays ad events to
     * Unity.
     */
    private void initSDK() {
        // 初始化SDK
        ZeusPlatform.getInstance().init(this);

        // 登录
        ZeusPlatform.getInstance().login(this, new OnLoginListener() {
            @Override
            public void onLoginFailed(int code, String msg) {
                Log.e(TAG, "onLoginFailed: code=" + code + ",msg=" + msg);
            }

            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                Log.d(TAG, "onLoginSuccess: " + userInfo);
            }
        });

        // 初始化Ares广告SDK
        AresAdSdk.getInstance().initSdk(this);
        // Every ad event passes through this listener. Depending on the ad type and callback type
        // it can produce several Unity messages for the same event.
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType adCallbackType, String adName) {
                Log.d(TAG, "onAdCallback: adType=" + adType + ",adCallbackType=" + adCallbackType+ ",eventType=" + adName);
                if (InitState){
                    // The payload is "adTypeOrdinal,callbackTypeOrdinal,adName". The numbers are
                    // enum ordinals, so they depend on the declaration order of AdType and
                    // AdCallbackType. For example, the second AdType constant and the first
                    // AdCallbackType constant for ad "main" give "1,0,main".
                    UnityPlayer.UnitySendMessage("InlandSdk","onAdCallback",adType.ordinal()+","+adCallbackType.ordinal()+","+adName);
                }
                // 激励视频奖励回调
                if ((adType == AdType.VIDEO || adType == AdType.INTERSTITIAL) && adCallbackType == AdCallbackType.ON_REWARD) {
                    // Reward messages are sent whatever the value of InitState. For VIDEO and
                    // INTERSTITIAL ads, an ON_REWARD event produces both this message and the
                    // generic one when InitState is true.
                    UnityPlayer.UnitySendMessage("InlandSdk", "ShowAwardVideoCallBack",adName);
                }
                if ((adType == AdType.VIDEO || adType == AdType.INTERSTITIAL) && adCallbackType == AdCallbackType.ON_REWARD_FAILED) {
                    UnityPlayer.UnitySendMessage("InlandSdk", "ShowAwardVideoFailedCallBack",adName);
                }
                if (adType == AdType.VIDEO || adType == AdType.INTERSTITIAL){
                    switch (adCallbackType){
                        case ON_CACHED:
                            break;
                    }
                }else {
                    // Only ad types other than VIDEO and INTERSTITIAL reach this branch, such as
                    // BANNER and NATIVE. There, only CLOSE_AD sends a message.
                    switch (adCallbackType){
                        case CLOSE_AD:
                            // Unlike the generic callback, this payload uses the enum's string
                            // form rather than its ordinal, for example "BANNER,main".
                            UnityPlayer.UnitySendMessage("InlandSdk", "ADClose",adType+","+adName);
                            break;
                    }
                }

            }
        });
    }


    /**
     * Sends an analytics event with a name and no parameters. It behaves the same as CustomEvent.
     */
    public void AdjustCustomEvent(String eventName) {
        ZeusAnalytics.getInstance().customEvent(eventName);
    }

    /**
     * 发送事件
     *
     * @param eventName  事件名
     * @param eventParam 事件参数
     */
    public void AdjustCustomEventMap(String eventName, String eventParam) {
        // Parses eventParam as semicolon-separated "key,value" pairs. For example,
        // "lv,3;mode,hard" gives {lv=3, mode=hard}. A pair with fewer than two fields is skipped
        // and fields after the second are ignored. If a key repeats, the later value wins. An
        // empty string sends the event with an empty map, and a null eventParam throws
        // NullPointerException.
        Map<String, String> params = new HashMap<>();
        String[] datas = eventParam.split(";");
        for (int i = 0; i < datas.length; i++) {
            String[] data = datas[i].split(",");
            if (data.length >= 2) {
                params.put(data[0], data[1]);
            }
        }
        ZeusAnalytics.getInstance().customEvent(eventName, params);
    }

    /**
     * Starts the platform's account-binding flow. The outcome is only logged and nothing is sent
     * back to Unity.
     */
    public void BindAccount() {
        ZeusPlatform.getInstance().bindAccount(this, new OnLoginListener() {
            @Override
            public void onLoginFailed(int code, String msg) {
                Log.e(TAG, "onbindLoginFailed: code=" + code + ",msg=" + msg);
            }

            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                Log.d(TAG, "onbindLoginSuccess: " + userInfo);
            }
        });
    }

    public void CustomEvent(String eventName) {
        ZeusAnalytics.getInstance().customEvent(eventName);
    }

    /**
     * 发送事件
     *
     * @param eventName  事件名
     * @param eventKey   事件参数名
     * @param eventValue 事件参数参数
     */
    public void CustomEventMap(String eventName, String eventKey, String eventValue) {
        // Sends exactly one parameter. A null key or value is stored as given, because HashMap
        // accepts nulls.
        Map<String, String> params = new HashMap<>();
        params.put(eventKey, eventValue);
        ZeusAnalytics.getInstance().customEvent(eventName, params);
    }

    /**
     * 发送事件
     *
     * @param eventName  事件名
     * @param eventParam 事件参数
     */
    public void CustomEventMapString(String eventName, String eventParam) {
        // Uses the same "key,value;key,value" parsing as AdjustCustomEventMap and sends the result
        // to the same analytics call.
        Map<String, String> params = new HashMap<>();
        String[] datas = eventParam.split(";");
        for (int i = 0; i < datas.length; i++) {
            String[] data = datas[i].split(",");
            if (data.length >= 2) {
                params.put(data[0], data[1]);
            }
        }
        ZeusAnalytics.getInstance().customEvent(eventName, params);
    }

    /**
     * 发送事件
     *
     * @param eventName       事件名
     * @param stringEventParam 事件参数-String
     * @param intEventParam 事件参数-int
     * @param longEventParam 事件参数-long
     * @param floatEventParam 事件参数-float
     * @param doubleEventParam 事件参数-double
     * @param shortEventParam 事件参数-short
     */
    public void CustomEventObject(String eventName, String stringEventParam, String intEventParam,
                                  String longEventParam, String floatEventParam, String doubleEventParam,
                                  String shortEventParam) {
        // Builds one map from six strings, each in the "key,value;key,value" format, and converts
        // each value to the type of its parameter. The strings are merged in the order string,
        // int, long, float, double, short. If the same key appears in more than one of them, the
        // later type's value replaces the earlier one.
        Map<String, Object> params = new HashMap<>();

        // String类型
        String[] stringDatas = stringEventParam.split(";");
        for (int i = 0; i < stringDatas.length; i++) {
            String[] data = stringDatas[i].split(",");
            if (data.length >= 2) {
                params.put(data[0], data[1]);
            }
        }
        // int类型
        String[] intDatas = intEventParam.split(";");
        for (int i = 0; i < intDatas.length; i++) {
            String[] data = intDatas[i].split(",");
            if (data.length >= 2) {
                // A value that is not a valid int throws NumberFormatException out of this method,
                // and the event is not sent. The long, float, double and short loops below behave
                // the same way; for example, "count,abc" fails here.
                params.put(data[0], Integer.parseInt(data[1]));
            }
        }
        // long类型
        String[] longDatas = longEventParam.split(";");
        for (int i = 0; i < longDatas.length; i++) {
            String[] data = longDatas[i].split(",");
            if (data.length >= 2) {
                params.put(data[0], Long.parseLong(data[1]));
            }
        }
        // float类型
        String[] floatDatas = floatEventParam.split(";");
        for (int i = 0; i < floatDatas.length; i++) {
            String[] data = floatDatas[i].split(",");
            if (data.length >= 2) {
                params.put(data[0], Float.parseFloat(data[1]));
            }
        }
        // double类型
        String[] doubleDatas = doubleEventParam.split(";");
        for (int i = 0; i < doubleDatas.length; i++) {
            String[] data = doubleDatas[i].split(",");
            if (data.length >= 2) {
                params.put(data[0], Double.parseDouble(data[1]));
            }
        }

        // short类型
        String[] shortDatas = shortEventParam.split(";");
        for (int i = 0; i < shortDatas.length; i++) {
            String[] data = shortDatas[i].split(",");
            if (data.length >= 2) {
                // Short.parseShort only accepts values from -32768 to 32767. "hp,40000" throws
                // NumberFormatException.
                params.put(data[0], Short.parseShort(data[1]));
            }
        }

        ZeusAnalytics.getInstance().customEventObject(eventName, params);
    }

    public void GameForum() {
        ZeusPlatform.getInstance().gameForum();
    }

    public void GameRecommend() {
        // Passes null to gameRecommend, so no callback is registered for the result.
        ZeusPlatform.getInstance().gameRecommend(null);
    }

    public String GetChannelName() {
        return ZeusPlatform.getInstance().getChannelName();
    }

    /**
     * 获取对应的 boolean 类型的value
     */
    public boolean GetConfigBoolean(String key) {
        // The typed getters below read ZeusRemoteConfig directly and pass its result through
        // unchanged. Only GetConfigString changes the result, turning null into "".
        return ZeusRemoteConfig.getInstance().getBoolean(key);
    }

    /**
     * 获取对应的 double 类型的value
     */
    public double GetConfigDouble(String key) {
        return ZeusRemoteConfig.getInstance().getDouble(key);
    }

    /**
     * 获取对应的 float 类型的value
     */
    public float GetConfigFloat(String key) {
        return ZeusRemoteConfig.getInstance().getFloat(key);
    }

    /**
     * 获取对应的 int 类型的value
     */
    public int GetConfigInt(String key) {
        return ZeusRemoteConfig.getInstance().getInt(key);
    }

    /**
     * 获取对应的 long 类型的value
     */
    public long GetConfigLong(String key) {
        return ZeusRemoteConfig.getInstance().getLong(key);
    }

    /**
     * 获取对应的 string 类型的value，为空时返回空字符串
     */
    public String GetConfigString(String key) {
        // A null from remote config becomes "" here, so the Unity side never receives a null
        // string from this getter.
        String value = ZeusRemoteConfig.getInstance().getString(key);
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * 获取礼包列表
     */
    public void GetGiftBagList(String appName, String imei) {
        // The gift-bag list is only logged and reported back to ZeusPlatform through
        // giftBagSuccess. Nothing is sent to Unity, and a failure is only logged.
        ZeusPlatform.getInstance().getGiftBagList(appName, imei, new OnGiftBagListener() {

            @Override
            public void onFailed(int code, String msg) {
                Log.e(TAG, "onFailed: code=" + code + ",msg=" + msg);
            }

            @Override
            public void onSuccess(List<GiftBagInfo> giftBagInfoList) {
                Log.d(TAG, "onSuccess: " + giftBagInfoList);
                if (giftBagInfoList != null) {
                    ZeusPlatform.getInstance().giftBagSuccess(giftBagInfoList);
                }
            }
        });
    }

    public String GetSDKVersion() {
        return ZeusPlatform.getInstance().getZeusSdkVersionName();
    }

    /**
     * 给指定id赠送 goldNum 数量金币
     */
    public void GiveGold(String userId, int goldNum) {
        // The result is only logged. Code -100 logs a limit or activity-window reason, code -2
        // logs a request or amount error, and any other code logs an unknown error.
        ZeusPlatform.getInstance().giveGold(userId, goldNum, new OnGiveGoldListener() {

            @Override
            public void onFailed(int code, String msg) {
                Log.e(TAG, "onFailed: code=" + code + ",msg=" + msg);

                if (code == -100) {
                    Log.e(TAG, "赠送失败，超过当日领取数量上限、领取名额不足、超过单次领取数量上限、活动不存在、不在活动时间内等原因");
                } else if (code == -2) {
                    Log.e(TAG, "请求失败，无网络、赠送数量错误等原因，联系我们解决");
                }else{
                    Log.e(TAG, "未知错误");
                }
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess: giveGold");
            }
        });
    }

    public void GotoAppStoreDetailPage() {
        ZeusPlatform.getInstance().gotoAppStoreDetailPage();
    }

    /**
     * Unity calls this to turn on the generic onAdCallback forwarding. Ad events that fired before
     * this call are not replayed.
     */
    public void Initialize() {
        InitState = true;
    }

    public boolean IsSupportBindAccount() {
        return ZeusPlatform.getInstance().isSupportBindAccount();
    }

    /**
     * 是否测试环境（SDK测试环境）
     *
     * @return 测试环境为true，正式环境为false。
     */
    public boolean IsTestEnv() {
        return ZeusPlatform.getInstance().isTestEnv();
    }

    public void LeisureGameSubject() {
        ZeusPlatform.getInstance().leisureGameSubject();
    }

    public void OnPlayerLevel(int level) {
        // Reports the player level to analytics. Nothing comes back to Unity.
        ZeusAnalytics.getInstance().onUserLv(level);
    }

    /**
     * 上报激励弹窗点击数据
     */
    public void RewardBtnClick(String id) {
        // This method and RewardBtnShow report clicks and displays of the game's own reward UI,
        // identified by id, to the ad SDK.
        AresAdSdk.getInstance().gameUiClick(id);
    }

    /**
     * 上报激励弹窗展示数据
     */
    public void RewardBtnShow(String id) {
        AresAdSdk.getInstance().gameUiShow(id);
    }

    /**
     * 设置屏蔽广告
     *
     * @param isBlock    是否屏蔽广告
     * @param isShowTips 屏蔽广告时是否显示提示
     */
    public void SetBlockAd(boolean isBlock, boolean isShowTips) {
        AresAdSdk.getInstance().setBlockAd(isBlock, isShowTips);
    }

    /**
     * 设置是否处于游戏对局中，退出对局后设置为false
     */
    public void SetPlayingGame(boolean isPlayingGame) {
        ZeusPlatform.getInstance().setPlayingGame(isPlayingGame);
    }

    /**
     * 打开个人中心。
     */
    public void ShowUserCenter() {
        ZeusPlatform.getInstance().showUserCenter(this);
    }

    public long UserID() {
        return ZeusSDK.getInstance().getUserId();
    }

    public void addOnCashOutStateListener(){
            // Registers a listener for cash-out state changes. Each callback serializes its
            // arguments into a JSON object and sends it to the Unity method of the same name, for
            // example {"orderId":"...","cashOutInfo":{...}}.
            ZeusPlatform.getInstance().addOnCashOutStateListener(new OnCashOutStateListener() {

            /**
             * 兑现申请失败回调
             *
             * @param errorCode   错误码
             * @param errorMsg    错误信息
             * @param cashOutInfo 兑现信息
             * @param orderId     订单号
             */
            @Override
            public void onCashOutFailed(int errorCode, String errorMsg, CashOutItemInfo cashOutInfo, String orderId) {
                Log.d("Unity", "onCashOutFailed = msg = " + errorMsg + "   , " + JSON.toJSONString(cashOutInfo) + "    orderid = " + orderId);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code",errorCode);
                jsonObject.put("msg",errorMsg);
                jsonObject.put("orderId",orderId);
                jsonObject.put("cashOutInfo",cashOutInfo);
                // The failure payload has four fields: code, msg, orderId and the
                // fastjson-serialized cashOutInfo.
                UnityPlayer.UnitySendMessage("InlandSdk", "onCashOutFailed", JSON.toJSONString(jsonObject));
            }

            /**
             * 发起兑现请求后回调
             *
             * @param cashOutInfo 兑换信息
             * @param orderId 兑换订单号
             */
            @Override
            public void onCashOutRequestStart(CashOutItemInfo cashOutInfo, String orderId) {
                Log.d("Unity", "onCashOutRequestStart = " + JSON.toJSONString(cashOutInfo) + "    orderid = " + orderId);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderId",orderId);
                jsonObject.put("cashOutInfo",cashOutInfo);
                // The start and success payloads have no code or msg, only orderId and
                // cashOutInfo.
                UnityPlayer.UnitySendMessage("InlandSdk", "onCashOutRequestStart", JSON.toJSONString(jsonObject));
            }

            /**
             * 当兑现成功回调
             *
             * @param cashOutInfo 兑换信息
             * @param orderId  订单号
             */
            @Override
            public void onCashOutSuccess(CashOutItemInfo cashOutInfo, String orderId) {
                Log.d("Unity", "onCashOutSuccess = " + JSON.toJSONString(cashOutInfo) + "    orderid = " + orderId);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderId",orderId);
                jsonObject.put("cashOutInfo",cashOutInfo);
                UnityPlayer.UnitySendMessage("InlandSdk", "onCashOutSuccess", JSON.toJSONString(jsonObject));
            }
        });
    }

    /**
     * 拨打电话
     *
     * @param phone 拨打的电话
     */
    public void callPhone(String phone) {
        ZeusPlatform.getInstance().callPhone(phone);
    }

    /**
     * 发起客户兑现
     *
     * @param iphoneNumber 用户兑换账号
     * @param name         用户兑换姓名
     * @param orderId      兑换订单号
     * @param cash         提现金额
     * @param reason       提现理由
     */
    public void cashOut(String iphoneNumber, String name, String orderId, int cash, String reason) {
        // Copies the five arguments into a CashOutInfo. cash is an int, so any unit conversion has
        // to happen on the Unity side before this call.
        CashOutInfo cashOutInfo = new CashOutInfo();
        cashOutInfo.setAccount(iphoneNumber);
        cashOutInfo.setRealName(name);
        cashOutInfo.setOrderId(orderId);
        cashOutInfo.setCash(cash);
        cashOutInfo.setReason(reason);

        ZeusPlatform.getInstance().cashOut(cashOutInfo, new OnCashOutListener() {

            /**
             * 兑现失败回调
             *
             * @param code     错误码
             * @param msg      错误信息
             * @param cashOutInfo 兑现参数
             */
            @Override
            public void onFailed(int code, String msg, CashOutInfo cashOutInfo) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code",code);
                jsonObject.put("msg",msg);
                jsonObject.put("cashOutInfo",cashOutInfo);
                // The failure result goes to "cashOutFailed", and success goes to "cashOutSuccess"
                // as the serialized CashOutInfo. These Unity method names differ from the
                // "onCashOut…" ones used by the state listener.
                UnityPlayer.UnitySendMessage("InlandSdk", "cashOutFailed", jsonObject.toJSONString());
            }

            /**
             * 兑现成功回调
             *
             * @param cashOutInfo 兑现信息
             */
            @Override
            public void onSuccess(CashOutInfo cashOutInfo) {
                // 兑换成功
                UnityPlayer.UnitySendMessage("InlandSdk", "cashOutSuccess", JSON.toJSONString(cashOutInfo));
            }
        });
    }

    /**
     * 查询支付订单，并把每个订单的商品id回传给游戏
     */
    public void checkPay() {
        // Called from every onCreate, before Unity has called Initialize; these messages are sent
        // whatever the value of InitState. A query failure sends one empty string. A success sends
        // one "CheckPayCallBack" message per order, carrying that order's product id.
        ZeusPlatform.getInstance().queryPayOrderInfo(new OnQueryPayOrderListener() {

            @Override
            public void onQueryFailed(int code, String msg) {
                Log.d("Unity", "未查询到订单");
                UnityPlayer.UnitySendMessage("InlandSdk", "CheckPayCallBack", "");
            }

            @Override
            public void onQuerySuccess(List<PayOrderInfo> listOrderInfo) {
                Log.d("Unity", "订单验证成功：" + listOrderInfo);
                // A null order list sends nothing, so Unity cannot tell it apart from an empty
                // list.
                if (listOrderInfo != null) {
                    for (int i = 0; i < listOrderInfo.size(); i++) {
                        UnityPlayer.UnitySendMessage("InlandSdk", "CheckPayCallBack", listOrderInfo.get(i).getProductId());
                    }
                }
            }
        });
    }

    /**
     * 激励视频广告关闭
     */
    public void closeAwardVideoAD() {
        // The close methods below differ only in the AdType they pass to closeAd.
        AresAdSdk.getInstance().closeAd(AdType.VIDEO);
    }

    /**
     * Banner广告关闭
     */
    public void closeBannerAD() {
        AresAdSdk.getInstance().closeAd(AdType.BANNER);
    }

    /**
     * 插屏广告关闭
     */
    public void closeInterstitialAD() {
        AresAdSdk.getInstance().closeAd(AdType.INTERSTITIAL);
    }

    public void closeNativeAd() {
        AresAdSdk.getInstance().closeAd(AdType.NATIVE);
    }

    /**
     * 复制内容到粘贴板
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public boolean copyContent(String value) {
        // Puts value on the system clipboard as plain text with the label "Label". The method
        // always returns true.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", value);
        clipboard.setPrimaryClip(clip);
        return true;
    }

    /**
     * 捕获触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is reported to the ad SDK first. Normal dispatch to the Unity view then
        // happens whatever the ad SDK did with the event.
        AresAdSdk.getInstance().dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public void exit() {
        // When the ad SDK reports that it handled the back action, the game does not exit.
        // Otherwise ZeusPlatform's exit flow runs.
        boolean interstitialExit = AresAdSdk.getInstance().onBackPressed();
        if (interstitialExit) {
            return;
        }
        ZeusPlatform.getInstance().exitGame();
    }

    /**
     * 用在游戏关卡失败事件统计上，关卡名称必填，不可空值
     *
     * @param levelName 关卡名称
     */
    public void failLevel(String levelName) {
        ZeusAnalytics.getInstance().onLevelFailed(levelName);
    }

    /**
     * 用在游戏关卡失败事件统计上，关卡名称必填，不可空值
     *
     * @param levelName 关卡名称
     */
    public void failLevelZeus(String levelName, int parentIndex, int currentIndex) {
        // Combines the three arguments into one level name. For example, ("1-1", 2, 3) reports
        // "1-1_2_3".
        ZeusAnalytics.getInstance().onLevelFailed(levelName + "_" + parentIndex + "_" + currentIndex);
    }

    /**
     * 用在游戏关卡成功事件统计上，关卡名称必填，不可空值
     *
     * @param levelName 关卡类型,必填，如1-1
     */
    public void finishLevel(String levelName) {
        ZeusAnalytics.getInstance().onLevelFinish(levelName);
    }

    /**
     * 用在游戏关卡成功事件统计上，关卡名称必填，不可空值
     *
     * @param levelName     关卡类型,必填
     * @param parentIndex   关卡下子关卡序号
     * @param currentIndex  关卡下当前关卡序号
     */
    public void finishLevelZeus(String levelName, int parentIndex, int currentIndex) {
        // Uses the same "name_parent_current" form as failLevelZeus, so a finish and a failure of
        // the same level report the same key.
        ZeusAnalytics.getInstance().onLevelFinish(levelName + "_" + parentIndex + "_" + currentIndex);
    }

    /**
     * 获取已去广告费用
     */
    public float getNoAdAmount() {
        return AresAdSdk.getInstance().getNoAdAmount();
    }

    /**
     * 获取支付金额
     */
    public float getPayAmount() {
        return AresAdSdk.getInstance().getPayAmount();
    }


    /**
     * 获取标准时间
     */
    public long getStandardTime() {
        return ZeusPlatform.getInstance().getStandardTime();
    }

    /**
     * 用在游戏关卡放弃事件统计上，关卡名称必填，不可空值
     *
     * @param levelName 关卡名称
     */
    public void giveUpLevel(String levelName) {
        ZeusAnalytics.getInstance().onLevelGiveUp(levelName);
    }

    public void gotoMarket() {
        // A null reward is sent to Unity as an empty string, so GotoMarketCallBack always receives
        // a non-null payload.
        ZeusPlatform.getInstance().gotoMarket(new OnRewardCallback() {

            @Override
            public void onReward(String reward) {
                Log.d(TAG, "goto market award.");
                if (reward != null) {
                    UnityPlayer.UnitySendMessage("InlandSdk", "GotoMarketCallBack", reward);
                } else {
                    UnityPlayer.UnitySendMessage("InlandSdk", "GotoMarketCallBack", "");
                }

            }
        });
    }

    /**
     * 是否有激励视频广告
     */
    public int hasAwardVideoAD(String position) {
        // hasRewardAd returns an AdType, and this method passes its getValue() integer to Unity
        // instead of a boolean.
        return AresAdSdk.getInstance().hasRewardAd(this, position).getValue();
    }

    public boolean hasNative(String position) {
        return AresAdSdk.getInstance().hasNativeAd(this, position);
    }

    public void hideNativeAd() {
        AresAdSdk.getInstance().hideNativeAd();
    }

    /**
     * 是否是广告包
     */
    public boolean includeAD() {
        // Reads whether this build includes ads, logs the result under the "Unity" tag and returns
        // it.
        boolean isAd = AresAdSdk.getInstance().isIncludeAd();
        Log.d("Unity", "是否是广告包:" + isAd);
        return isAd;
    }

    /**
     * 加入QQ群
     */
    public void joinQQGroup(String groupUid) {
        ZeusPlatform.getInstance().joinQQGroup(groupUid);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first, then ZeusPlatform receives the same request
        // code, result code and intent.
        super.onActivityResult(requestCode, resultCode, data);
        ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the ad SDK reports that it handled the back press, the activity's default back
        // handling is skipped.
        boolean interstitialExit = AresAdSdk.getInstance().onBackPressed();
        if (interstitialExit) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZeusPlatform.Lifecycle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the Unity player exists. Then initSDK must come before
        // initRangersSDK, because the AppLog setup reads the channel name from ZeusPlatform. The
        // pending-order check and the fullscreen setup follow.
        super.onCreate(savedInstanceState);
        initSDK();
        initRangersSDK();
        checkPay();
        FullScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the platform lifecycle call, closeAd(AdType.NONE) is also passed to the ad SDK.
        ZeusPlatform.Lifecycle.onDestroy();
        AresAdSdk.getInstance().closeAd(AdType.NONE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZeusPlatform.Lifecycle.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ZeusPlatform.Lifecycle.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission results go only to ZeusPlatform.Lifecycle, and super is not called here.
        ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ZeusPlatform.Lifecycle.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZeusPlatform.Lifecycle.onResume();
        // The ad SDK is told the current activity on every resume, not only on the first one.
        AresAdSdk.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ZeusPlatform.Lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        ZeusPlatform.Lifecycle.onStop();
    }

    /**
     * 解锁关卡事件接口
     *
     * @param levelName 关卡名称
     */
    public void onUnlockStage(String levelName) {
        ZeusAnalytics.getInstance().onUnlockLevel(levelName);
    }

    /**
     * 展示激励视频广告
     */
    public boolean openAwardVideoAD(String placement) {
        // Shows a reward ad only when the placement reports VIDEO or INTERSTITIAL, and returns
        // true in that case. For any other AdType nothing is shown and false is returned. The
        // actual reward arrives later through ShowAwardVideoCallBack.
        AdType adType = AresAdSdk.getInstance().hasRewardAd(this, placement);
        if (adType == AdType.VIDEO || adType ==AdType.INTERSTITIAL) {
            AresAdSdk.getInstance().showRewardAd(this, placement);
            return true;
        }
        return false;
    }

    public void openBannerADBottom() {
        // Both banner methods use the fixed placement "main" and differ only in the Gravity they
        // pass.
        AresAdSdk.getInstance().showBannerAd(this, Gravity.BOTTOM, "main");
    }

    public void openBannerADTop() {
        AresAdSdk.getInstance().showBannerAd(this, Gravity.TOP, "main");
    }

    /**
     * 展示插屏广告
     */
    public void openInterstitialAD(String position) {
        AresAdSdk.getInstance().showInterstitialAd(this, position);
    }

    public void pay(int price, String productId, String productName, String productDesc) {
        // The price is passed to PayParams as an int unchanged. Its unit is whatever the pay SDK
        // expects.
        PayParams payParams = new PayParams();
        payParams.setPrice(price);
        payParams.setProductId(productId);
        payParams.setProductName(productName);
        payParams.setProductDesc(productDesc);
        ZeusPlatform.getInstance().pay(this, payParams, new OnPayListener() {

            @Override
            public void onPayCancel() {
                Log.d(TAG, "onPayCancel: ");
                // A cancel and a failure both go to "OnPurchaseFailed". Unity can tell them apart
                // only by the payload: the literal "onPayCancel" for a cancel, and the SDK's msg
                // for a failure.
                UnityPlayer.UnitySendMessage("InlandSdk", "OnPurchaseFailed", "onPayCancel");
            }

            @Override
            public void onPayFailed(int code, String msg) {
                Log.e(TAG, "onPayFailed: code=" + code + ",msg=" + msg);
                UnityPlayer.UnitySendMessage("InlandSdk", "OnPurchaseFailed", msg);
            }

            @Override
            public void onPaySuccess(PayOrderInfo payresult) {
                Log.d(TAG, "onPaySuccess: " + payresult);

                // 通知SDK游戏已收到支付成功
                ZeusPlatform.getInstance().gameReceivePaySuccess(payresult);

                UnityPlayer.UnitySendMessage("InlandSdk", "OnPurchaseSuccess", payresult.getProductId());
            }
        });
    }

    public void queryCashOutHistoryList(){
        ZeusPlatform.getInstance().queryCashOutHistoryList(new OnQueryCashOutHistoryListener() {

            /**
             * 查询历史记录请求异常
             */
            @Override
            public void onFailed(int code, String msg) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code",code);
                jsonObject.put("msg",msg);
                UnityPlayer.UnitySendMessage("InlandSdk", "queryCashOutHistoryListFailed", JSON.toJSONString(jsonObject));
            }

            /**
             * 查询历史记录请求成功
             *
             * @param listCashOutOrder 历史记录
             */
            @Override
            public void onSuccess(List<CashOutOrderInfo> listCashOutOrder) {
                // The whole history list is sent as one JSON array string.
                UnityPlayer.UnitySendMessage("InlandSdk", "queryCashOutHistoryListSuccess", JSON.toJSONString(listCashOutOrder));
            }
        });
    }

    public void queryCashOutOrderResult(String orderId){
        ZeusPlatform.getInstance().queryCashOutOrderResult(orderId, new OnQueryCashOutOrderListener() {

            /**
             * 查询订单失败
             */
            @Override
            public void onFailed(int code, String msg, String orderId) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code",code);
                jsonObject.put("orderId",orderId);
                jsonObject.put("msg",msg);
                // The failure payload echoes the orderId given by the callback, so Unity can match
                // it to its request.
                UnityPlayer.UnitySendMessage("InlandSdk", "queryCashOutOrderResultFailed", JSON.toJSONString(jsonObject));
            }

            /**
             * 查询订单成功，返回订单状态
             */
            @Override
            public void onSuccess(CashOutOrderInfo cashOutOrder) {
                UnityPlayer.UnitySendMessage("InlandSdk", "queryCashOutOrderResultSuccess", JSON.toJSONString(cashOutOrder));
            }
        });
    }

    /**
     * 上报对局信息，battleId 以字符串形式传递
     */
    public void sendGamingInfo(int type, long battleId) {
        // The battle id is passed on as decimal text; for example, 42L becomes "42".
        BattleUtils.sendGamingInfo(type, String.valueOf(battleId));
    }

    /**
     * 设置原生广告的大小
     */
    public void setNativeAdSize(int nativeWidth, int nativeHeight) {
        AresAdSdk.getInstance().setNativeAdSize(nativeWidth,nativeHeight);
    }

    /**
     * 分享，有自定义参数时优先使用自定义参数
     */
    public void share(String shareType) {
        // A non-empty custom parameter from ZeusPlatform replaces the shareType given by Unity.
        // For example, with customParam "promo", share("wechat") shares as "promo". A null or
        // empty value leaves shareType unchanged.
        String customParam = ZeusPlatform.getInstance().getCustomParam();
        if (!TextUtils.isEmpty(customParam)){
            shareType = customParam;
        }
        ZeusPlatform.getInstance().share(shareType, new OnRewardCallback() {

            @Override
            public void onReward(String reward) {
                // The reward string is sent exactly as received, with none of the null-to-empty
                // mapping that gotoMarket does.
                UnityPlayer.UnitySendMessage("InlandSdk", "ShareCallBack", reward);
            }
        });
    }

    public boolean showADTip() {
        // showADTip and showAdTip read the same SDK value and differ only in their log text.
        boolean isShowAdTip = AresAdSdk.getInstance().showAdTip();
        Log.d("Unity", "计费点上是否显示‘无广告’标识:" + isShowAdTip);
        return isShowAdTip;
    }

    public boolean showAdTip() {
        boolean isShowAdTip = AresAdSdk.getInstance().showAdTip();
        Log.d("Unity", "showAdTip:" + isShowAdTip);
        return isShowAdTip;
    }

    public boolean showBuy() {
        // Reads the switch "pay_estimate". showMarket reads "showMarket", and showState reads any
        // key the caller passes.
        boolean result =  ZeusPlatform.getInstance().getSwitchState("pay_estimate");
        Log.d("Unity", "Show Buy:" + result);
        return result;
    }

    public void showCashOutUI(int cashOutType, String data){
        Log.d("Unity","data = " + data);

        // An empty list is passed through to the UI when data is "" or "{}". A null data argument
        // throws here.
        ArrayList<CashOutItemInfo> listCashOutItem = new ArrayList<CashOutItemInfo>();
        if (!data.isEmpty() && !data.equals("{}")){
            // JSON.parseArray expects a JSON array of items. Text that is neither an array, "" nor
            // "{}" makes fastjson throw, and the UI is not shown.
            List<CashOutItemInfo> tmpListCashOutItem = JSON.parseArray(data,CashOutItemInfo.class);
            if (tmpListCashOutItem != null && tmpListCashOutItem.size() > 0){
                for (int i = 0; i < tmpListCashOutItem.size(); i++) {
                    CashOutItemInfo cashOutItem = tmpListCashOutItem.get(i);
                    // Each parsed item is rebuilt from only its id, cash and state, so any other
                    // fields in the input JSON do not reach the cash-out UI.
                    listCashOutItem.add(new CashOutItemInfo(cashOutItem.getId(),cashOutItem.getCash(),cashOutItem.isState()));
                }
            }
        }

        ZeusPlatform.getInstance().showCashOutUI(this, cashOutType, listCashOutItem);
    }

    /**
     * 展示插屏转激励广告
     */
    public void  showInterstitialVideoAd(String position){
        AresAdSdk.getInstance().showInterstitialVideoAd(this,position);
    }

    public boolean showLogin() {
        // Always returns true, whatever the platform state.
        return true;
    }

    public boolean showMarket() {
        boolean result =  ZeusPlatform.getInstance().getSwitchState("showMarket");
        Log.d("Unity", "Show Market:" + result);
        return result;
    }

    public void showNativeAd(String position, int topMargin, int bottomMargin, int leftMargin, int rightMargin){
        // The four margins are passed to the ad SDK in the order top, bottom, left, right. This
        // differs from the usual left, top, right, bottom order, so callers must match it.
        AresAdSdk.getInstance().showNativeAd(this,position,topMargin,bottomMargin,leftMargin,rightMargin);
    }

    /**
     * 显示隐私政策
     */
    public void showPrivacyPolicy() {
        ZeusPlatform.getInstance().showPrivacyPolicy(this);
    }

    public boolean showState(String show) {
        return ZeusPlatform.getInstance().getSwitchState(show);
    }

    public boolean skipQQChat(String uid) {
        return ZeusPlatform.getInstance().skipQQChat(uid);
    }

    /**
     * 用在游戏关卡开始事件统计上，关卡名称必填，不可空值
     *
     * @param levelName 关卡类型
     * @param levelInfo 关卡信息
     */
    public void startLevel(String levelName, String levelInfo) {
        // levelInfo is passed unchanged. startLevelZeus instead passes the layer number as its
        // decimal string.
        ZeusAnalytics.getInstance().onLevelStart(levelName, levelInfo);
    }

    /**
     * 用在游戏关卡开始事件统计上，关卡名称必填，不可空值
     *
     * @param levelName 关卡类型
     * @param layerNo   关卡层数
     */
    public void startLevelZeus(String levelName, int layerNo) {
        ZeusAnalytics.getInstance().onLevelStart(levelName, String.valueOf(layerNo));
    }

    public void useCDKEY(String data) {

        // Redeems a code. A failure sends the SDK's msg to "UseRedemptionFailed", and a success
        // sends the returned data to "UseRedemptionSuccess".
        ZeusPlatform.getInstance().useCdKey(data, new RequestCallback() {

            @Override
            public void onFailed(int code, String msg) {
                Log.e(TAG, "Failed,code:" + code + " ,msg:" + msg);
                UnityPlayer.UnitySendMessage("InlandSdk", "UseRedemptionFailed", msg);
            }

            @Override
            public void onSuccess(String data) {
                UnityPlayer.UnitySendMessage("InlandSdk", "UseRedemptionSuccess", data);
            }
        });
    }
}
