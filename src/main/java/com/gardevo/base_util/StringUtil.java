/*
 * String checks and re-decoding: the emptiness tests treat null and "" alike, and equals builds on
 * them while still keeping null and "" apart.
 */
package com.gardevo.base_util;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 字符串帮助类
 */
public class StringUtil {

    public static final String GBK = "GBK";
    public static final String UTF_8 = "UTF-8";

    /**
     * 字符串可变参数判空<br>
     * 只要有一项为空，则返回true
     */
    public static boolean checkEmpty(String... args){
        // True as soon as any argument is null or empty; with no arguments it returns false.
        return !checkNotEmpty(args);
    }

    /**
     * 字符串可变参数判空<br>
     * 只有全部参数都非空才返回true
     */
    public static boolean checkNotEmpty(String... args) {
        for (String info: args) {
            if (info == null || info.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字符串列表判空<br>
     * 只有全部参数都非空才返回true
     */
    public static boolean checkNotEmpty(List<String> args) {
        // Iterating a null list throws NullPointerException, so callers must pass a list; an empty
        // one yields true.
        for (String info: args) {
            if (info == null || info.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字符串编码解析器
     * @param msg       被编码的字符串
     * @param coding    当前被编码格式,失败返回原msg
     */
    public static String parseEncode(String msg, String coding) {
        // The bytes come from the platform default charset and are re-read as coding, so the text
        // changes only where the two charsets disagree.
        byte[] data = msg.getBytes();
        String info = msg;
        try {
            info = new String(data, coding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return info;
    }

    // 字符串相等返回true,null相等也返回true
    public static boolean equals(String str1, String str2) {
        boolean isEquals = true;
        // Two empty strings are equal and null equals null, but null does not equal "".
        if (StringUtil.checkEmpty(str1)) {
            if (StringUtil.checkEmpty(str2)) {
                if ((str1 == null) != (str2 == null)) {
                    isEquals = false;
                }
            }else {
                isEquals = false;
            }
        }else{
            // str1 is non-empty here, so String.equals returns false for a null or empty str2.
            isEquals = str1.equals(str2);
        }
        return isEquals;
    }

}
