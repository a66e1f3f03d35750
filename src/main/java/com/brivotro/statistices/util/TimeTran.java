package com.brivotro.statistices.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换
 */
public class TimeTran {

    /**
     * Formats epoch milliseconds as local time "yyyy-MM-dd HH:mm:ss".
     */
    public static String TRAN(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
