/*
 * Keeps the application context in a static field; getContext returns null until init has run.
 */
package com.zeus.core.component.startup;

import android.content.Context;

/**
 * 持有应用的Context。
 */
public class AppContextHolder {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
