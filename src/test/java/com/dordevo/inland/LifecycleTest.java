/*
 * Checks, through ActivityLifecycleManager and LifecycleDispatcher, four things: lifecycle events
 * reach game listeners in order; modules registered on the dispatcher hear each event before game
 * listeners; the first back-press consumer ends the chain; and listeners can be changed during an
 * event. Recorder writes each handled event as "name event" into the events list, and the
 * assertions compare that list as a whole. Most tests end with manager.onDestroy, which clears the
 * manager's listeners so they do not carry into other tests through the shared singleton.
 */
package com.dordevo.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zeus.core.ActivityLifecycleManager;
import com.zeus.core.api.lifecycle.ActivityLifecycleAdapter;
import com.zeus.core.dispatch.LifecycleDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity's lifecycle reaching the SDK's modules and the game's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest extends HostTest {

    /**
     * Recorder is an inner class, so each one writes to the list of the test instance that created
     * it. Recorders left on the shared singletons by other tests therefore never appear in this
     * list.
     */
    private final List<String> events = new ArrayList<>();

    /** Records each event under its name; consumes the back press when told to. */
    private class Recorder extends ActivityLifecycleAdapter {
        final String name;
        final boolean consumeBack;

        Recorder(String name, boolean consumeBack) {
            this.name = name;
            this.consumeBack = consumeBack;
        }

        @Override
        public void onCreate(Activity activity) {
            events.add(name + " create");
        }

        @Override
        public void onPause() {
            events.add(name + " pause");
        }

        @Override
        public void onStop() {
            events.add(name + " stop");
        }

        @Override
        public void onRestart() {
            events.add(name + " restart");
        }

        @Override
        public void onResume() {
            events.add(name + " resume");
        }

        @Override
        public void onDestroy() {
            events.add(name + " destroy");
        }

        @Override
        public boolean onBackPressed() {
            events.add(name + " back");
            return consumeBack;
        }
    }

    @Test
    public void activityLifecycleReachesGameListener() {
        start();
        ActivityLifecycleManager.getInstance().addActivityLifecycleListener(new Recorder("game", false));
        // The listener is added after setup has already run create, start and resume, so the
        // record begins at pause. Recorder does not override onStart, so restart leaves no start
        // entry.
        controller.pause().stop().restart().resume().destroy();
        assertEquals(Arrays.asList("game pause", "game stop", "game restart", "game resume", "game destroy"), events);
    }

    @Test
    public void dispatcherRunsBeforeListenersWhichAreAddedOnce() {
        ActivityLifecycleManager manager = ActivityLifecycleManager.getInstance();
        LifecycleDispatcher.getInstance().register(new Recorder("sdk", false));
        Recorder game = new Recorder("game", false);
        manager.addActivityLifecycleListener(game);
        // The second add of the same object is ignored, which is why there is only one game pause.
        manager.addActivityLifecycleListener(game);
        manager.onPause();
        assertEquals(Arrays.asList("sdk pause", "game pause"), events);
        manager.onDestroy();
    }

    @Test
    public void firstConsumerOfBackPressWins() {
        ActivityLifecycleManager manager = ActivityLifecycleManager.getInstance();
        manager.addActivityLifecycleListener(new Recorder("first", true));
        manager.addActivityLifecycleListener(new Recorder("second", true));
        assertTrue(manager.onBackPressed());
        assertEquals(Arrays.asList("first back"), events);
        manager.onDestroy();
        events.clear();
        // After destroy has cleared the game listeners, only the dispatcher module is left. It
        // does not consume the press, so the result is false with a single sdk entry.
        LifecycleDispatcher.getInstance().register(new Recorder("sdk", false));
        assertFalse(manager.onBackPressed());
        assertEquals(Arrays.asList("sdk back"), events);
    }

    @Test
    public void listenerMayRemoveItselfDuringAnEvent() {
        final ActivityLifecycleManager manager = ActivityLifecycleManager.getInstance();
        manager.addActivityLifecycleListener(new Recorder("once", false) {
            @Override
            public void onPause() {
                super.onPause();
                // Removing itself mid-dispatch must neither throw nor keep game from getting this
                // same pause. The second pause then reaches only game.
                manager.removeActivityLifecycleListener(this);
            }
        });
        manager.addActivityLifecycleListener(new Recorder("game", false));
        manager.onPause();
        manager.onPause();
        assertEquals(Arrays.asList("once pause", "game pause", "game pause"), events);
        manager.onDestroy();
    }

    @Test
    public void destroyClearsListenersAndIgnoresChangesDuringIt() {
        final ActivityLifecycleManager manager = ActivityLifecycleManager.getInstance();
        final Recorder late = new Recorder("late", false);
        manager.addActivityLifecycleListener(new Recorder("game", false) {
            @Override
            public void onDestroy() {
                super.onDestroy();
                // Adding a listener during destroy is expected to have no effect: late records
                // neither the destroy nor the later pause, and the game listener is gone too.
                manager.addActivityLifecycleListener(late);
            }
        });
        manager.onDestroy();
        manager.onPause();
        assertEquals(Arrays.asList("game destroy"), events);
    }
}
