/*
 * Test base that launches MainActivity under Robolectric and reads back what it produced: lines
 * recorded in UnityPlayer.messages, ShadowLog entries, and the latest alert dialog that is still
 * showing. start clears earlier messages and rebinds the app context before setup, so tests call
 * it first. idle advances the main looper so posted work runs.
 */
package com.dordevo.inland;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zeus.core.component.startup.AppContextHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts MainActivity as Unity does and reads what it sends back.
 */
abstract class HostTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * The SDK's singletons outlive a test; the app context they hold is pointed at this test's.
     */
    MainActivity start() {
        // Cleared first so that sent only sees this test's messages.
        UnityPlayer.messages.clear();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return activity = controller.get();
    }

    /**
     * The text of the settings file.
     */
    static String settings() throws Exception {
        return new String(Files.readAllBytes(Paths.get("src/main/assets/zeus_config.json")), "UTF-8");
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog counts as none, so callers get null once it closes.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static void tap(int which) {
        // Throws NullPointerException when no dialog is showing. idle(0) then runs work the click
        // posted, without moving the clock.
        dialog().getButton(which).performClick();
        idle(0);
    }

    /**
     * The messages sent to Unity's method, oldest first.
     */
    static List<String> sent(String method) {
        List<String> found = new ArrayList<>();
        // Iterates a copy, so lines added while scanning cannot disturb the loop.
        for (String line : new ArrayList<>(UnityPlayer.messages)) {
            if (line.startsWith("InlandSdk." + method + " ")) {
                // 11 is the length of "InlandSdk." plus the space. For method Init, the line
                // "InlandSdk.Init {}" is cut at index 15 and gives "{}".
                found.add(line.substring(method.length() + 11));
            }
        }
        return found;
    }

    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
