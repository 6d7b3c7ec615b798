/*
 * Singleton lookup for remote config values, read from the "remote_config" settings object fresh
 * on each get call.
 */
package com.zeus.config.api;

import com.zeus.core.component.config.ConfigReader;

import org.json.JSONObject;

/**
 * 在线参数，取自设置文件的"remote_config"；不存在的键返回false / 0 / null。
 */
public class ZeusRemoteConfig {

    private static ZeusRemoteConfig instance;
    private static final Object LOCK = new Object();

    private ZeusRemoteConfig() {
    }

    public static ZeusRemoteConfig getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ZeusRemoteConfig();
                }
            }
        }
        return instance;
    }

    private JSONObject config() {
        return ConfigReader.getObject("remote_config");
    }

    public boolean getBoolean(String key) {
        return config().optBoolean(key);
    }

    public double getDouble(String key) {
        // A 0 default replaces optDouble's usual NaN, so a missing key reads as 0.0.
        return config().optDouble(key, 0);
    }

    public float getFloat(String key) {
        // Narrowed from the double, so values beyond float precision are rounded.
        return (float) getDouble(key);
    }

    public int getInt(String key) {
        return config().optInt(key);
    }

    public long getLong(String key) {
        return config().optLong(key);
    }

    public String getString(String key) {
        // The null fallback makes a missing key return null rather than optString's usual "".
        return config().optString(key, null);
    }
}
