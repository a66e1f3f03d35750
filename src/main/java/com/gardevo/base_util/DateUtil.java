/*
 * Static helpers that format dates and read the current year and quarter from the default
 * Calendar, building a new SimpleDateFormat per call so no formatter instance is shared between
 * threads.
 */
package com.gardevo.base_util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间帮助类
 */
public class DateUtil {

    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_TIME = "yyyy.MM.dd HH:mm:ss";

    // 获取时间格式化类
    private static SimpleDateFormat getDateFormat(String format) {
        return new SimpleDateFormat(format);
    }

    /**
     * 自定义日期格式
     */
    public static String format(String format, Date date) {
        return getDateFormat(format).format(date);
    }

    // 默认日期格式
    public static String getCurDateStr() {
        return getCurDateStr(FORMAT_DATE);
    }

    // 自定义日期格式
    public static String getCurDateStr(String format) {
        Date curDate = new Date();
        // A null format falls back to Date.toString() instead of throwing.
        return format == null ? curDate.toString() : getDateFormat(format)
                .format(curDate);
    }

    /**
     * 获取当前年份
     */
    public static int getCurrYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    /**
     * 获取当前季度
     */
    public static int getQuarter() {
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        // MONTH is zero-based, so May gives 4 / 3 + 1 = 2 and December gives 11 / 3 + 1 = 4.
        return month / 3 + 1;
    }
}
