/*
 * Builds a new AnalyticsParams on each getParams call from whatever ConfigReader returns for
 * "analytics" at that moment.
 */
package com.zeus.analytics.config.params.holder;

import com.zeus.analytics.api.entity.AnalyticsParams;
import com.zeus.core.component.config.ConfigReader;

/**
 * 读取设置文件中的统计参数。
 */
public class AnalyticsParamsHolder {

    private AnalyticsParamsHolder() {
    }

    public static AnalyticsParams getParams() {
        return new AnalyticsParams(ConfigReader.getObject("analytics"));
    }
}
