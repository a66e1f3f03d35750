/*
 * Validates reset-form input: a mobile number and a password length. Each check returns false for
 * null.
 */
package com.quarero.fawvw_after_sale.business.forget_pwd;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class RegExpUtil {

    /**
     * One, then a digit from 3 to 9, then nine more digits; 13812345678 passes, while 12812345678
     * and 1381234567 fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 11位手机号，1开头
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 密码长度6-12位
     */
    public static boolean isValidPasswordByLength(String password) {
        // Lengths 6 and 12 pass; 5 and 13 fail.
        return password != null && password.length() >= 6 && password.length() <= 12;
    }
}
