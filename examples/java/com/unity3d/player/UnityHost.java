/*
 * Runs a scripted session against MainActivity as a JUnit test under Robolectric. It builds the
 * activity through full setup, then reads the file named by the "script" system property one line
 * at a time. Blank lines and lines starting with "#" are skipped. The first word of each remaining
 * line picks the action: a timed wait, a dialog button tap, a lifecycle step on the shared
 * controller, a back press, or otherwise a reflective call to a public MainActivity method. After
 * every action the main looper is idled, so work posted during that step finishes before the next
 * line runs.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import com.dordevo.inland.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Plays Unity's part: builds MainActivity under Robolectric, then runs the script named by
 * -Dscript, one step a line (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        // Routes android.util.Log output to stdout, so SDK log lines appear between the "> "
        // echoes of each script line.
        ShadowLog.stream = System.out;
        // setup() drives the activity through create, start and resume; the controller is kept so
        // the "@" commands can move it through later lifecycle states.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            // Splits on runs of spaces after trimming, so "  tap   OK " gives ["tap", "OK"]; a
            // blank line gives [""], which the next check skips.
            String[] words = line.trim().split(" +");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (words[0]) {
                case "wait":
                    // wait needs a millisecond count as its second word, for example "wait 500".
                    long ms = Long.parseLong(words[1]);
                    // Advances Robolectric's main-looper clock by that much and runs the tasks
                    // that fall due, such as postDelayed runnables.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
                    // Also sleeps in real time, so code on other real threads gets the same
                    // stretch of wall-clock time.
                    Thread.sleep(ms);
                    break;
                case "tap":
                    // Takes everything after "tap" and the next character, so spaces inside a
                    // label are kept: "tap Not now" gives the label "Not now".
                    tap(line.trim().substring(4).trim());
                    break;
                case "@pause":
                    controller.pause();
                    break;
                case "@resume":
                    controller.resume();
                    break;
                case "@stop":
                    controller.stop();
                    break;
                case "@restart":
                    controller.restart();
                    break;
                case "@start":
                    controller.start();
                    break;
                case "@destroy":
                    controller.destroy();
                    break;
                case "@back":
                    // Calls the activity's onBackPressed directly instead of going through the
                    // controller.
                    activity.onBackPressed();
                    break;
                default:
                    // Any other first word is treated as a method name, and the remaining words
                    // are its arguments.
                    call(activity, words);
            }
            // Runs whatever the step posted to the main thread, for example through
            // ZeusSDK.runOnMainThread, before the next line is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(String label) {
        // Only the most recent dialog is checked; dialogs shown earlier are never searched.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                // The match is exact and case-sensitive against the button text; positive is tried
                // first, then negative, then neutral.
                if (button != null && label.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
        }
        // A missing button is only reported, and the script carries on.
        System.out.println("no button " + label + " on screen");
    }

    private static void call(MainActivity activity, String[] words) throws Exception {
        // getMethods lists public methods only, inherited ones included; the first with a matching
        // name and argument count is used, and the array's order is not defined.
        for (Method method : MainActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(words[0]) || types.length != words.length - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = convert(types[i], words[i + 1]);
            }
            // An exception thrown by the target method reaches run() wrapped in
            // InvocationTargetException and fails the test.
            Object value = method.invoke(activity, args);
            if (method.getReturnType() != void.class) {
                // Non-void results are printed with string concatenation, so a null return shows
                // as "null".
                System.out.println(words[0] + " -> " + value);
            }
            return;
        }
        System.out.println("no method " + words[0] + " with " + (words.length - 1) + " arguments");
    }

    /**
     * Maps one script word to the parameter's primitive type; any other type, String included,
     * gets the word unchanged. A malformed number throws NumberFormatException.
     * Boolean.parseBoolean yields true only for "true" in any letter case, so "yes" becomes false.
     */
    private static Object convert(Class<?> type, String word) {
        if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == long.class) {
            return Long.parseLong(word);
        } else if (type == float.class) {
            return Float.parseFloat(word);
        } else if (type == double.class) {
            return Double.parseDouble(word);
        } else if (type == short.class) {
            return Short.parseShort(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        }
        return word;
    }
}
