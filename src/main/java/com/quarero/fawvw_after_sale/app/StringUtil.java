/*
 * Formats millisecond timestamps as date text in four fixed patterns, using the device's default
 * time zone.
 */
package com.quarero.fawvw_after_sale.app;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳(毫秒)格式化
 */
public class StringUtil {

    /**
     * 如 2019-05-20
     */
    public static String getDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * 如 2019-05-20 14:30
     */
    public static String getDate2(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * 如 05-20 14:30
     */
    public static String getDate3(long time) {
        return format("MM-dd HH:mm", time);
    }

    /**
     * 如 2019-05-20 14:30:00
     */
    public static String getDate4(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    private static String format(String pattern, long time) {
        // A new formatter is created on each call, so no formatter is shared between threads; time
        // 0 in a UTC+8 zone gives 1970-01-01 08:00 from getDate2.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
