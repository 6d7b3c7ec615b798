/*
 * Singleton over the "zeus_cache" SharedPreferences file. The preferences are looked up through
 * AppContextHolder's context on every call, so no state is held in this object.
 */
package com.zeus.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zeus.core.component.startup.AppContextHolder;

/**
 * SDK的本地缓存，保存在应用的SharedPreferences中。
 */
public class ZeusCache {

    private static ZeusCache instance;

    private static final Object LOCK = new Object();

    private ZeusCache() {
    }

    public static ZeusCache getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ZeusCache();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("zeus_cache", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key and a stored empty string both read as "".
        return prefs().getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so the next get
        // sees the value immediately.
        prefs().edit().putBoolean(key, value).apply();
    }
}
