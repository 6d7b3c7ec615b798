/*
 * Singleton that fans each activity lifecycle call out to the registered SDK modules in
 * registration order. Registration ignores null and modules already present, so a module hears
 * each event once. A back press stops at the first module that consumes it; every other event is
 * passed to all modules in turn. Because the list is copy-on-write, a module may register another
 * during an event: the running loop keeps its snapshot, so the new module only sees later events.
 */
package com.zeus.core.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.zeus.core.api.lifecycle.IActivityLifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK内部模块的生命周期分发器，按注册顺序把每个事件交给各模块。
 */
public class LifecycleDispatcher implements IActivityLifecycle {

    private static LifecycleDispatcher instance;

    private static final Object LOCK = new Object();

    /**
     * Each for-each loop walks a snapshot, so registering during dispatch cannot throw
     * ConcurrentModificationException.
     */
    private final List<IActivityLifecycle> modules = new CopyOnWriteArrayList<>();

    private LifecycleDispatcher() {
    }

    public static LifecycleDispatcher getInstance() {
        // The locked re-check covers two threads that pass the first null check together.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LifecycleDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 注册SDK模块的生命周期监听。
     */
    public void register(IActivityLifecycle module) {
        // contains compares with equals, so a module equal to one already held is skipped as well.
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        for (IActivityLifecycle m : modules) {
            m.onCreate(activity);
        }
    }

    @Override
    public void onStart() {
        for (IActivityLifecycle m : modules) {
            m.onStart();
        }
    }

    @Override
    public void onResume() {
        for (IActivityLifecycle m : modules) {
            m.onResume();
        }
    }

    @Override
    public void onPause() {
        for (IActivityLifecycle m : modules) {
            m.onPause();
        }
    }

    @Override
    public void onStop() {
        for (IActivityLifecycle m : modules) {
            m.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (IActivityLifecycle m : modules) {
            m.onDestroy();
        }
    }

    @Override
    public void onRestart() {
        for (IActivityLifecycle m : modules) {
            m.onRestart();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (IActivityLifecycle m : modules) {
            m.onNewIntent(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IActivityLifecycle m : modules) {
            m.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 第一个消费返回键的模块生效，之后的模块不再收到。
     */
    @Override
    public boolean onBackPressed() {
        // With modules A returning false and B returning true, A sees the press, B consumes it and
        // true is returned; later modules are not asked. When no module consumes the press, the
        // result is false.
        for (IActivityLifecycle m : modules) {
            if (m.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IActivityLifecycle m : modules) {
            m.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        for (IActivityLifecycle m : modules) {
            m.onConfigurationChanged(newConfig);
        }
    }
}
