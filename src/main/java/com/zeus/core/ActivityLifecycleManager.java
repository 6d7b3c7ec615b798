/*
 * Forwards the host activity's lifecycle callbacks to the core LifecycleDispatcher and to
 * listeners the game registers. Each event method runs entirely inside the instance lock, so
 * events and listener registration from different threads are serialized. For most events the
 * dispatcher is called first and the listeners follow in registration order. onBackPressed()
 * reverses this order so a listener can consume the press. onDestroy() notifies everyone and then
 * clears the list, so a listener has to register again to get events from the next activity.
 */
package com.zeus.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.zeus.core.api.lifecycle.ActivityLifecycleAdapter;
import com.zeus.core.api.lifecycle.IActivityLifecycle;
import com.zeus.core.dispatch.LifecycleDispatcher;
import com.zeus.core.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 游戏活动管理器，主要提供分发游戏活动的生命周期事件。
 */
public class ActivityLifecycleManager {

    private static final String TAG = ActivityLifecycleManager.class.getName();

    private static ActivityLifecycleManager instance;

    private static final Object LOCK = new Object();

    /**
     * True only while onDestroy() is notifying listeners; add and remove return early while it is
     * set.
     */
    private boolean destroying;

    private List<IActivityLifecycle> lifecycleListeners;

    private ActivityLifecycleManager() {
        // The list holds game-registered listeners in registration order; each event iterates a
        // snapshot, so a listener may add or remove itself from inside a callback.
        lifecycleListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * 获取ActivityLifecycleManager对象
     */
    public static ActivityLifecycleManager getInstance() {
        // Double-checked creation: once the instance exists, later calls skip the lock, and the
        // inner check keeps racing first callers from building two managers.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ActivityLifecycleManager();
                }
            }
        }
        return instance;
    }

    /**
     * 用于游戏主动注册自定义生命周期监听器。
     */
    public synchronized void addActivityLifecycleListener(ActivityLifecycleAdapter activityLifecycle) {
        // The flag is set only inside onDestroy(), which holds this lock. A listener calling add
        // or remove on the same thread during that loop is ignored, because the list is cleared
        // right after the loop.
        if (destroying) {
            return;
        }

        if (activityLifecycle != null) {
            // Duplicates are rejected through contains(), which uses equals(), so registering the
            // same listener twice keeps a single entry that receives each event once. A null
            // listener is ignored.
            if (!lifecycleListeners.contains(activityLifecycle)) {
                lifecycleListeners.add(activityLifecycle);
            }
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        synchronized (this) {
            LogUtils.d(TAG, "[onActivityResult] requestCode=" + requestCode + ",resultCode=" + resultCode + ",intent=" + data);
            LifecycleDispatcher.getInstance().onActivityResult(requestCode, resultCode, data);

            if (lifecycleListeners != null) {
                // Listeners run while the lock is held, so a slow listener delays other lifecycle
                // events and any registration call made from another thread.
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public boolean onBackPressed() {
        // Listeners are asked first, in registration order. The first one that returns true ends
        // the call with true, skipping the rest and the dispatcher. For example, with A returning
        // false, B returning true and C after them, A and B run but C and the dispatcher do not.
        // The dispatcher's answer decides only when no listener consumes the press.
        synchronized (this) {
            LogUtils.d(TAG, "[onBackPressed] ");
            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    if (l.onBackPressed()) {
                        return true;
                    }
                }
            }
            return LifecycleDispatcher.getInstance().onBackPressed();
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onConfigurationChanged(Configuration newConfig) {
        synchronized (this) {
            LogUtils.d(TAG, "[onConfigurationChanged] newConfig=" + newConfig);
            LifecycleDispatcher.getInstance().onConfigurationChanged(newConfig);

            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onConfigurationChanged(newConfig);
                }
            }
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onCreate(Activity activity) {
        synchronized (this) {
            LogUtils.d(TAG, "[onCreate] " + activity);
            LifecycleDispatcher.getInstance().onCreate(activity);

            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onCreate(activity);
                }
            }
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onDestroy() {
        synchronized (this) {
            LogUtils.d(TAG, "[onDestroy] ");
            // Set before notifying so that add or remove calls made by listeners during this loop
            // are dropped; a listener added there would only join a list that is about to be
            // cleared.
            destroying = true;
            LifecycleDispatcher.getInstance().onDestroy();

            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onDestroy();
                }
                // Clearing after the loop means each listener gets onDestroy once, and none
                // receives events from a later activity unless it registers again.
                lifecycleListeners.clear();
            }
            destroying = false;
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onNewIntent(Intent intent) {
        synchronized (this) {
            LogUtils.d(TAG, "[onNewIntent] newIntent=" + intent);
            LifecycleDispatcher.getInstance().onNewIntent(intent);

            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onNewIntent(intent);
                }
            }
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onPause() {
        synchronized (this) {
            LogUtils.d(TAG, "[onPause] ");
            LifecycleDispatcher.getInstance().onPause();

            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onPause();
                }
            }
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        synchronized (this) {
            LogUtils.d(TAG, "[onRequestPermissionsResult] requestCode=" + requestCode);
            // The permission arrays are passed as received, first to the dispatcher and then to
            // each listener, so any change one of them makes to the arrays is visible to those
            // that run after it.
            LifecycleDispatcher.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onRestart() {
        synchronized (this) {
            LogUtils.d(TAG, "[onRestart] ");
            LifecycleDispatcher.getInstance().onRestart();

            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onRestart();
                }
            }
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onResume() {
        synchronized (this) {
            LogUtils.d(TAG, "[onResume] ");
            LifecycleDispatcher.getInstance().onResume();

            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onResume();
                }
            }
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onStart() {
        synchronized (this) {
            LogUtils.d(TAG, "[onStart] ");
            LifecycleDispatcher.getInstance().onStart();

            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onStart();
                }
            }
        }
    }

    /**
     * 游戏的生命周期方法
     */
    public void onStop() {
        synchronized (this) {
            LogUtils.d(TAG, "[onStop] ");
            LifecycleDispatcher.getInstance().onStop();

            if (lifecycleListeners != null) {
                for (IActivityLifecycle l : lifecycleListeners) {
                    l.onStop();
                }
            }
        }
    }

    /**
     * 用于游戏移除自定义生命周期监听器。
     */
    public synchronized void removeActivityLifecycleListener(ActivityLifecycleAdapter activityLifecycle) {
        // Removal is skipped during onDestroy(); the listener is dropped anyway by the clear that
        // follows that loop.
        if (destroying) {
            return;
        }

        if (activityLifecycle != null) {
            // remove() deletes the first equal entry; passing a listener that was never registered
            // has no effect.
            lifecycleListeners.remove(activityLifecycle);
        }
    }
}
