/*
 * Follows a player who agrees to the privacy policy, then checks what analytics does with the
 * game's events. Name order matters here: a_ answers the consent dialog, and the later tests
 * expect the agreement and the analytics store made then to still hold. Each test reads its events
 * through stored(), which also empties the round_log table, so every test sees only the events it
 * logged itself. One test sends the stored logs to a LogSink and checks both the upload body and
 * that the store is empty afterwards.
 */
package com.dordevo.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.zeus.analytics.core.privacy.AnalyticsSDK;
import com.zeus.analytics.es.log.data.entity.LogRecord;
import com.zeus.analytics.store.db.LogStore;
import com.zeus.analytics.upload.LogUploader;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.base.OnZeusInitListener;
import com.zeus.core.component.config.ConfigReader;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The player agrees to the privacy policy; analytics then stores and uploads the game's events.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PrivacyAgreeTest extends HostTest {

    /**
     * Parses each stored record's content as JSON, in the order queryLogs gives them. It then
     * deletes the records returned by a second query, so the next caller starts from an empty
     * table.
     */
    private static List<JSONObject> stored() throws Exception {
        LogStore store = AnalyticsSDK.getInstance().getStore();
        List<JSONObject> events = new ArrayList<>();
        for (LogRecord r : store.queryLogs("round_log", 100)) {
            events.add(new JSONObject(r.getContent()));
        }
        store.deleteRecords(store.queryLogs("round_log", 100));
        return events;
    }

    /** Runs first: the dialog of the one-time setup. */
    @Test
    public void a_agreeingStoresChoiceAndStartsAnalytics() throws Exception {
        start().CustomEvent("before_consent");
        idle(800);
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ZeusPlatform.getInstance().isAgreePrivacyPolicy());
        assertNotNull(AnalyticsSDK.getInstance().getStore());
        assertEquals(0, stored().size());
    }

    @Test
    public void b_customEventsAreStoredWithTypedValues() throws Exception {
        // Each argument is a "key,value" pair, and the values keep their types: "sword" stays a
        // String, 3 and 7 become Integer, 12345678901 is too big for an int and becomes Long, and
        // 1.5 and 2.25 become Double.
        start().CustomEventObject("buy", "item,sword", "count,3", "big,12345678901", "rate,1.5", "ratio,2.25", "lv,7");
        activity.CustomEvent("open");
        activity.AdjustCustomEvent("adjust");
        activity.CustomEventMap("shop", "from", "menu");
        activity.CustomEventMapString("bag", "a,1;b,2;broken");
        activity.AdjustCustomEventMap("adjust_map", "c,3");
        List<JSONObject> events = stored();
        JSONObject typed = events.get(0).getJSONObject("params");
        assertEquals("buy", events.get(0).getString("event"));
        assertEquals("sword", typed.get("item"));
        assertEquals(3, typed.get("count"));
        assertEquals(12345678901L, typed.get("big"));
        assertEquals(1.5, typed.get("rate"));
        assertEquals(2.25, typed.get("ratio"));
        assertEquals(7, typed.get("lv"));
        assertEquals("open", events.get(1).getString("event"));
        assertEquals("adjust", events.get(2).getString("event"));
        assertEquals("menu", events.get(3).getJSONObject("params").getString("from"));
        assertEquals(2, events.get(4).getJSONObject("params").length());
        // The map variant keeps "3" as a string, unlike CustomEventObject, which turns numbers
        // into numbers.
        assertEquals("3", events.get(5).getJSONObject("params").getString("c"));
    }

    @Test
    public void c_levelEventsAreStoredWithComposedNames() throws Exception {
        start().startLevel("world", "easy");
        activity.startLevelZeus("world", 4);
        activity.finishLevel("1-1");
        activity.finishLevelZeus("w", 1, 3);
        activity.failLevel("1-2");
        activity.failLevelZeus("w", 2, 5);
        activity.giveUpLevel("1-3");
        activity.onUnlockStage("2-1");
        activity.OnPlayerLevel(9);
        StringBuilder got = new StringBuilder();
        for (JSONObject e : stored()) {
            JSONObject p = e.getJSONObject("params");
            // The info value is appended only when the event has one. That is why finishLevel and
            // user_level events show just a level.
            got.append(e.getString("event")).append(' ').append(p.get("level")).append(p.has("info") ? " " + p.get("info") : "").append(';');
        }
        // The Zeus variants of finish and fail join their parts with "_", as in w_1_3.
        // startLevelZeus instead keeps "world" as the level and 4 as the info.
        assertEquals("level_start world easy;level_start world 4;level_finish 1-1;level_finish w_1_3;level_failed 1-2;"
                + "level_failed w_2_5;level_give_up 1-3;level_unlock 2-1;user_level 9;", got.toString());
    }

    @Test
    public void d_logsAreUploadedAndDeleted() throws Exception {
        try (LogSink sink = new LogSink()) {
            ConfigReader.load(sink.settings());
            start().CustomEvent("uploaded");
            LogUploader.getInstance().upload();
            JSONObject body = new JSONObject(sink.bodies.get(0));
            assertEquals("uploaded", body.getJSONObject("category").getJSONArray("round_log").getJSONObject(0).getString("event"));
            assertEquals("inland_app_key", body.getJSONObject("common").getString("app_key"));
            assertEquals("inland_reyun_key", body.getJSONObject("common").getString("reyun_app_key"));
            // After the upload, no round_log records are left in the store.
            assertEquals(0, AnalyticsSDK.getInstance().getStore().queryLogs("round_log", 100).size());
        }
    }

    @Test
    public void e_initListenerHearsAgreementNotRefusal() {
        final List<String> heard = new ArrayList<>();
        ZeusPlatform.getInstance().init(start(), new OnZeusInitListener() {
            @Override
            public void onPrivacyPolicyAccept() {
                heard.add("accept");
            }
        });
        // The listener is registered through init with the activity from start(). Setting the flag
        // to false and then true must be heard as exactly one acceptance, so the refusal calls
        // nothing.
        ZeusPlatform.getInstance().setAgreePrivacyPolicy(false);
        ZeusPlatform.getInstance().setAgreePrivacyPolicy(true);
        assertEquals(1, heard.size());
    }
}
