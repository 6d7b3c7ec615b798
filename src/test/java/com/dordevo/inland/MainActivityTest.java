/*
 * Drives the activity's bridge methods under Robolectric, one test per job, and checks what each
 * one leaves behind: messages read back through sent, log lines through logged, dialogs, started
 * intents, the clipboard and static SDK state. Every test calls start() first and then works on
 * the activity field. Name order makes a_addPermissionAsksForIt run first. Tests that change
 * process-wide switches (the signed-in account, the paid flag, ad blocking, loaded settings)
 * restore them in a finally block, so a failed assertion cannot leak that state into later tests
 * of the class.
 */
package com.dordevo.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;

import com.bytedance.applog.AppLog;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.component.config.ConfigReader;
import com.zeus.core.game.GameStateManager;
import com.zeus.core.ZeusSDK;
import com.zeus.pay.ZeusPay;
import com.zeus.user.ZeusUser;
import com.zeus.user.api.entity.AccountInfo;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * The bridge methods that Unity calls, one test a job.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainActivityTest extends HostTest {

    /**
     * Each call takes the next recorded activity launch off Robolectric's queue and gives null
     * when none is left. The checks below must therefore read the launches in the same order as
     * the calls that made them.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs first: the one-time setup asks for the permissions added before it. */
    @Test
    public void a_addPermissionAsksForIt() {
        ZeusPlatform.getInstance().addPermission(Manifest.permission.CAMERA);
        start();
        // The comparison is against a one-element list, so a request for any permission besides
        // CAMERA also fails the test.
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void startLoadsSettingsAndInitialisesServices() {
        start();
        assertEquals("official", activity.GetChannelName());
        // AppLog.getInitConfig gives the config of the last AppLog.init, so these two lines check
        // what the activity passed to it during start.
        assertEquals("100001", AppLog.getInitConfig().getAppId());
        assertEquals("official", AppLog.getInitConfig().getChannel());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // Exactly one CheckPayCallBack message is expected after start, and its text is empty.
        assertEquals(Collections.singletonList(""), sent("CheckPayCallBack"));
    }

    @Test
    public void exitShowsDialogAndQuitFinishes() {
        start().exit();
        // Called before dialog() so that the dialog shown by exit() can be found.
        idle(0);
        assertEquals("Quit", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        tap(DialogInterface.BUTTON_NEGATIVE);
        // The negative button leaves the activity running, and the tap dismisses the dialog, so
        // exit() must be called again before the positive button can be tapped.
        assertFalse(activity.isFinishing());
        activity.exit();
        idle(0);
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showPrivacyPolicyShowsDialog() {
        start().showPrivacyPolicy();
        idle(0);
        assertEquals("Agree", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void remoteConfigAnswersFromSettings() {
        start();
        assertTrue(activity.GetConfigBoolean("show_ad"));
        // A delta of 0 demands exact equality, which works here because 1.5 and 0.25 are exact in
        // binary floating point.
        assertEquals(1.5, activity.GetConfigDouble("reward_rate"), 0);
        assertEquals(0.25f, activity.GetConfigFloat("gold_ratio"), 0);
        assertEquals(120, activity.GetConfigInt("max_level"));
        // 86400000000 is larger than the int range, so this line fails if GetConfigLong does not
        // keep all 64 bits.
        assertEquals(86400000000L, activity.GetConfigLong("daily_seconds"));
        assertEquals("welcome", activity.GetConfigString("notice"));
        // A key missing from the settings gives each getter's default: false, 0, 0, 0.0 and the
        // empty string.
        assertFalse(activity.GetConfigBoolean("absent"));
        assertEquals(0, activity.GetConfigInt("absent"));
        assertEquals(0, activity.GetConfigLong("absent"));
        assertEquals(0, activity.GetConfigDouble("absent"), 0);
        assertEquals("", activity.GetConfigString("absent"));
    }

    @Test
    public void switchesAnswerFromSettings() {
        start();
        assertTrue(activity.showBuy());
        assertFalse(activity.showMarket());
        assertTrue(activity.showState("pay_estimate"));
        assertFalse(activity.showState("absent"));
    }

    @Test
    public void platformInfo() {
        start();
        assertEquals("3.2.16", activity.GetSDKVersion());
        assertFalse(activity.IsTestEnv());
        // Only checks that getStandardTime is within 5 seconds of the local clock.
        assertTrue(Math.abs(activity.getStandardTime() - System.currentTimeMillis()) < 5000);
        assertTrue(activity.includeAD());
        assertFalse(activity.showAdTip());
        assertTrue(activity.IsSupportBindAccount());
    }

    @Test
    public void accountSignInFailsUnlessTestSignsIn() {
        start();
        // The sign-in failure is already logged by start() alone, before any account call is made.
        assertTrue(logged("onLoginFailed: code=-2"));
        activity.BindAccount();
        assertTrue(logged("onbindLoginFailed: code=303"));
        assertEquals(0, activity.UserID());
        // Signing an account in changes what the user id, monthly pay balance and user name give.
        // The expected 250 is derived from this account's fields.
        ZeusUser.getInstance().signInForTest(new AccountInfo(42, "ann", 1, 20, true, true, 400, 150, 100, 3600));
        try {
            assertEquals(42, activity.UserID());
            assertEquals(250, ZeusSDK.getInstance().getPayBalanceOfMonth(), 0);
            assertEquals("ann", ZeusPlatform.getInstance().getUserName());
        } finally {
            // Signs out again even if an assertion fails, so later tests start with nobody signed
            // in.
            ZeusUser.getInstance().signInForTest(null);
        }
    }

    @Test
    public void payFailsUnpaidAndSucceedsWhenTestPays() {
        // Unless the paid flag is set, ZeusPay.pay calls onPayFailed, and the activity sends
        // exactly one OnPurchaseFailed.
        start().pay(600, "gem_pack", "Gems", "60 gems");
        assertEquals(1, sent("OnPurchaseFailed").size());
        // With the flag set, pay calls onPaySuccess with the product id, so "gem_pack" reaches
        // OnPurchaseSuccess.
        ZeusPay.setPaidForTest(true);
        try {
            activity.pay(600, "gem_pack", "Gems", "60 gems");
            assertEquals(Collections.singletonList("gem_pack"), sent("OnPurchaseSuccess"));
        } finally {
            ZeusPay.setPaidForTest(false);
        }
    }

    @Test
    public void cashOutFailsAndItsUiReportsTheFirstItem() {
        // Registers the listener first. ZeusPay.showCashOutUI notifies only the listeners
        // registered at the moment it runs.
        start().addOnCashOutStateListener();
        // Two items are offered, but only the first one (id 3) is requested. Both the start and
        // the failure of that request go to Unity.
        activity.showCashOutUI(1, "[{\"id\":3,\"cash\":30,\"state\":true},{\"id\":4,\"cash\":50,\"state\":false}]");
        // The expected object lists its keys as cash, id, state, not in the input order, so this
        // check depends on how the activity writes the item back out.
        assertTrue(sent("onCashOutRequestStart").get(0).contains("\"cashOutInfo\":{\"cash\":30,\"id\":3,\"state\":true}"));
        assertTrue(sent("onCashOutFailed").get(0).contains("\"id\":3"));
        activity.showCashOutUI(1, "{}");
        // The count stays at 1: "{}" offers no items, and ZeusPay.showCashOutUI returns before
        // notifying anyone when the list is empty.
        assertEquals(1, sent("onCashOutFailed").size());
        activity.cashOut("13800000000", "Ann", "o7", 30, "prize");
        // ZeusPay.cashOut always fails and passes back the info it was given, so the order id o7
        // appears in the failure message.
        assertTrue(sent("cashOutFailed").get(0).contains("\"orderId\":\"o7\""));
        activity.queryCashOutHistoryList();
        // The history query succeeds with an empty list, which reaches Unity as "[]".
        assertEquals(Collections.singletonList("[]"), sent("queryCashOutHistoryListSuccess"));
        activity.queryCashOutOrderResult("o8");
        assertTrue(sent("queryCashOutOrderResultFailed").get(0).contains("\"orderId\":\"o8\""));
    }

    /** A refusal reaches Unity; the platform swallows the -1 failure of an empty request. */
    @Test
    public void cdKeyIsRefused() {
        start().useCDKEY("ABCD-1234");
        assertEquals(1, sent("UseRedemptionFailed").size());
        activity.useCDKEY("");
        assertEquals(1, sent("UseRedemptionFailed").size());
    }

    @Test
    public void giftBagsAndGoldFail() {
        start().GetGiftBagList("inland", "imei");
        activity.GiveGold("7", 10);
        // Both failures are read from the log; neither call is checked through a Unity message.
        assertTrue(logged("onFailed: code=-2,msg=nobody is signed in"));
        assertTrue(logged("请求失败"));
    }

    @Test
    public void adsPlayAndReportToUnity() {
        start();
        // hasAwardVideoAD answers with an int, and 1 is expected for the "main" slot.
        assertEquals(1, activity.hasAwardVideoAD("main"));
        assertTrue(activity.openAwardVideoAD("main"));
        assertEquals(Collections.singletonList("main"), sent("ShowAwardVideoCallBack"));
        // No onAdCallback is sent before Initialize(). The two expected below come from the banner
        // calls made after it.
        assertTrue(sent("onAdCallback").isEmpty());
        activity.Initialize();
        activity.openBannerADBottom();
        activity.closeBannerAD();
        // The two callbacks arrive in call order: opening the banner first, then closing it.
        assertEquals(Arrays.asList("2,0,main", "2,4,main"), sent("onAdCallback"));
        assertEquals(Collections.singletonList("BANNER,main"), sent("ADClose"));
        // While ads are blocked, both the rewarded video and the native check answer false. The
        // finally block unblocks them again so later tests can play ads.
        activity.SetBlockAd(true, false);
        try {
            assertFalse(activity.openAwardVideoAD("main"));
            assertFalse(activity.hasNative("main"));
        } finally {
            activity.SetBlockAd(false, false);
        }
    }

    @Test
    public void shareQqPhoneAndMarketStartIntents() throws Exception {
        start().share("wechat");
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        activity.skipQQChat("12345");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", nextStarted().getDataString());
        activity.joinQQGroup("key9");
        // The group key travels URL-encoded, so "k=key9" appears in the data as "k%3Dkey9".
        assertTrue(nextStarted().getDataString().endsWith("k%3Dkey9"));
        activity.callPhone("10086");
        Intent dial = nextStarted();
        // Action and data are joined so that a single assertion checks both parts of the dial
        // intent.
        assertEquals(Intent.ACTION_DIAL + " tel:10086", dial.getAction() + " " + dial.getDataString());
        activity.gotoMarket();
        assertEquals("market://details?id=com.dordevo.inland", nextStarted().getDataString());
        activity.GotoAppStoreDetailPage();
        assertEquals("market://details?id=com.dordevo.inland", nextStarted().getDataString());
        // Both store calls open the same details page for the package, but only one
        // GotoMarketCallBack message in total is expected from the two calls.
        assertEquals(Collections.singletonList("market://details?id=com.dordevo.inland"), sent("GotoMarketCallBack"));
        // Reloads the settings with custom_param set to "qq", which changes what the next share
        // reports. The finally block reloads the app's own settings so later tests see the
        // defaults.
        ConfigReader.load(settings().replace("\"custom_param\": \"\"", "\"custom_param\": \"qq\""));
        try {
            activity.share("wechat");
        } finally {
            ConfigReader.load(RuntimeEnvironment.getApplication());
        }
        // The first share reports "wechat", and the share made under the changed settings reports
        // "qq".
        assertEquals(Arrays.asList("wechat", "qq"), sent("ShareCallBack"));
    }

    @Test
    public void platformScreensReachTheStandIn() {
        start().GameForum();
        activity.GameRecommend();
        activity.LeisureGameSubject();
        activity.ShowUserCenter();
        assertTrue(logged("would open the forum"));
        assertTrue(logged("would open the recommendations"));
        assertTrue(logged("would open the leisure games"));
        assertTrue(logged("would open the user center"));
    }

    @Test
    public void setPlayingGameSetsTheFlag() {
        start().SetPlayingGame(true);
        // SetPlayingGame writes straight through to the static GameStateManager flag, which can be
        // read without the activity.
        assertTrue(GameStateManager.isPlayingGame());
        activity.SetPlayingGame(false);
        assertFalse(GameStateManager.isPlayingGame());
    }

    @Test
    public void sendGamingInfoReportsBattleId() {
        start().sendGamingInfo(2, 1234567890123L);
        // The battle id is larger than the int range, so finding it whole in the log shows the
        // long reaches BattleUtils.sendGamingInfo as its string form with nothing cut off.
        assertTrue(logged("type=2,battleId=1234567890123"));
    }

    @Test
    public void copyContentFillsClipboard() {
        assertTrue(start().copyContent("hello"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the clipboard's primary clip back from the system service to check the text was
        // really placed there.
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
