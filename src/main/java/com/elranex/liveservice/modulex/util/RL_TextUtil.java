/*
 * Turns numeric text into display strings. Every method returns "0" for null or empty input and
 * otherwise parses with Double.valueOf, which throws NumberFormatException on text that is not a
 * number.
 */
package com.elranex.liveservice.modulex.util;

import java.text.NumberFormat;

public class RL_TextUtil {


    public static String formatDouble1(String str) {
        double pi;
        String moneys;
        if (str == null || "".equals(str)) {
            moneys = "0";
        } else {
            double money = Double.valueOf(str);
            // "123456" gives 12.3456, times 100 is 1234.56, which rounds to 1235, and divided by
            // 100.0 gives 12.35. Whole results print with one decimal, for example "120000" gives
            // "12.0".
            pi = Math.round(money / 10000 * 100) / 100.0;//返回两位小数
            moneys = "" + pi;
        }
        return moneys;
    }

    public static String formatDouble2(String str) {
        double pi;
        String moneys;
        if (str == null || "".equals(str)) {
            moneys = "0";
        } else {
            double money = Double.valueOf(str);
            // floor rounds toward negative infinity, so "123456" gives "12" while "-5000" gives
            // "-1".
            pi = Math.floor(money / 10000);//返回整数
            moneys = "" + (int) pi;
        }
        return moneys;
    }

    public static String formatDouble3(String str) {
        double pi;
        String moneys;
        if (str == null || "".equals(str)) {
            moneys = "0";
        } else {
            double money = Double.valueOf(str);
            // Drops the fraction, so "123456.78" gives "123456", and the int cast removes the
            // trailing ".0".
            pi = Math.floor(money);//返回整数
            moneys = "" + (int) pi;
        }
        return moneys;
    }

    public static String formatDouble(String str) {
        String moneys;
        if (str == null || "".equals(str)) {
            moneys = "0";
        } else {
            // Uses the default locale, so grouping and separators follow it; in an English locale
            // 1234.567 shows as "1,234.57".
            NumberFormat nf = NumberFormat.getNumberInstance();
            //保留两位小数
            nf.setMaximumFractionDigits(2);
            double money = Double.valueOf(str);
            moneys = nf.format(money);
        }
        return moneys;
    }

    public static String forPercentage(String str) {
        String s;
        if (str == null || "".equals(str)) {
            s = "0";
        } else {
            double d = Double.valueOf(str);
            // Zero returns "0" rather than "0.00%".
            if (d == 0) {
                s = "0";
            } else {
                // The percent format multiplies by 100, so 0.1234 shows as "12.34%".
                java.text.NumberFormat nf = java.text.NumberFormat.getPercentInstance();
                nf.setMinimumFractionDigits(2);
                // Every integer digit is kept, so 12.5 shows as "1250.00%".
                nf.setMaximumIntegerDigits(Integer.MAX_VALUE);
                nf.setMinimumIntegerDigits(1);
                s = nf.format(d);
            }
        }
        return s;
    }
}
