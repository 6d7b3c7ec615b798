/*
 * Time helpers built on the system clock.
 */
package com.zeus.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。
 */
public class DateUtils {

    /**
     * 获取标准时间（毫秒）。
     */
    public static long getStandardTime() {
        return System.currentTimeMillis();
    }

    /**
     * 把毫秒时间转换为本地日期，例如20261212。
     */
    public static long getDateOfYearMonthDay(long timeMillis) {
        // Formats in the default time zone, and Locale.US keeps the digits ASCII so parseLong
        // succeeds. Zero-padded month and day make the numbers sort in date order.
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis)));
    }
}
