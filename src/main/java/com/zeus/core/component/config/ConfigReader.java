/*
 * Holds the SDK settings as one static JSON object that every getter reads. load(Context) reads
 * the asset zeus_config.json into a UTF-8 string and hands it to load(String), which replaces the
 * object. Until a load succeeds, lookups see an empty object. A failed asset read only logs a
 * warning. Getters never throw for absent keys; they return an empty string, false or a new empty
 * object.
 */
package com.zeus.core.component.config;

import android.content.Context;

import com.zeus.core.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 读取assets中的SDK配置文件zeus_config.json。
 */
public class ConfigReader {

    private static final String TAG = ConfigReader.class.getName();

    /**
     * Each successful load replaces this object rather than merging into it. It starts empty so
     * getters work before any load.
     */
    private static JSONObject config = new JSONObject();

    /**
     * 加载配置文件，失败时保留空配置。
     */
    public static void load(Context context) {
        try (InputStream in = context.getAssets().open("zeus_config.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream. Writing only the n bytes just read keeps a short
            // last chunk from adding stale buffer bytes.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            load(out.toString("UTF-8"));
        } catch (Exception e) {
            LogUtils.w(TAG, "[config load failed] " + e);
        }
    }

    /**
     * 从JSON文本加载配置。
     */
    public static void load(String json) throws JSONException {
        config = new JSONObject(json);
        LogUtils.d(TAG, "[config loaded] " + config);
    }

    public static String getString(String key) {
        return config.optString(key, "");
    }

    public static boolean getBoolean(String key) {
        return config.optBoolean(key, false);
    }

    /**
     * 获取配置中的对象，不存在时返回空对象。
     */
    public static JSONObject getObject(String key) {
        JSONObject object = config.optJSONObject(key);
        return object != null ? object : new JSONObject();
    }

    public static String getCustomParam() {
        return getString("custom_param");
    }

    public static boolean isTestEnv() {
        return getBoolean("test_env");
    }

    public static String getUrl(String key) {
        return getObject("urls").optString(key, "");
    }
}
