/*
 * Read-only wrapper around the "analytics" settings object; lookups read the wrapped JSONObject
 * directly.
 */
package com.zeus.analytics.api.entity;

import org.json.JSONObject;

/**
 * 统计参数，即设置文件中的"analytics"对象。
 */
public class AnalyticsParams {

    private final JSONObject params;

    public AnalyticsParams(JSONObject params) {
        this.params = params;
    }

    /**
     * 取字符串参数，不存在时为""。
     */
    public String getString(String key) {
        return params.optString(key);
    }
}
