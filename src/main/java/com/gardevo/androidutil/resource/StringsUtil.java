/*
 * Resource and color-text helpers. getColorStr wraps text in an HTML font tag, takes the tag's
 * color from intPhtmlColor and parses the result into a Spanned.
 */
package com.gardevo.androidutil.resource;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

/**
 * String资源工具类
 */

public class StringsUtil {
    private static final String HTML_FORMAT_PART1 = "<font color='";
    private static final String HTML_FORMAT_PART2 = "'>";
    private static final String HTML_FORMAT_PART3 = "</font>";

    public static final String getString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    /**
     * 合成特定颜色的字符串
     *
     * @param color
     * @param text
     * @return
     */
    public static Spanned getColorStr(int color, String text) {
        StringBuffer buffer = new StringBuffer();
        // Only the low 24 bits reach the tag, so any alpha in color is dropped.
        buffer.append(HTML_FORMAT_PART1).append(intPhtmlColor(color));
        buffer.append(HTML_FORMAT_PART2).append(text);
        buffer.append(HTML_FORMAT_PART3);
        return Html.fromHtml(buffer.toString());
    }

    /**
     * 将int类型数字转化为16进制的RGB
     *
     * @param value
     * @return
     */
    public static String intPhtmlColor(int value) {
        String temp = Integer.toHexString(value);
        // Keeps the low six hex digits and drops alpha: 0xFF112233 gives ff112233, then 112233,
        // then #112233.
        if (temp.length() > 6) {
            temp = temp.substring(temp.length() - 6);
        }
        StringBuffer stringBuffer = new StringBuffer(temp);
        // Pads with leading zeros to six digits, then the final pass adds '#': 0xFF gives #0000ff.
        while (stringBuffer.length() <= 6) {
            if (stringBuffer.length() < 6) {
                stringBuffer.insert(0, '0');
            } else {
                stringBuffer.insert(0, '#');
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 将int类型数字转化为16进制的RGBA
     *
     * @param value
     * @return
     */
    public static String intPfullColor(int value) {
        String temp = Integer.toHexString(value);
        // Restores the leading zero that toHexString drops when alpha is below 0x10: 0x0F112233
        // becomes 0f112233.
        if (temp.length() == 7) {
            temp = "0" + temp;
        }
        StringBuffer stringBuffer = new StringBuffer(temp);
        // Short values get zeros up to six digits, then F up to eight, then '#': 0x112233 gives
        // #FF112233, while a full eight digits only gets '#'.
        while (stringBuffer.length() <= 8) {
            if (stringBuffer.length() < 6) {
                stringBuffer.insert(0, '0');
            } else if (stringBuffer.length() < 8) {
                stringBuffer.insert(0, 'F');
            } else {
                stringBuffer.insert(0, '#');
            }
        }
        return stringBuffer.toString();
    }


}
