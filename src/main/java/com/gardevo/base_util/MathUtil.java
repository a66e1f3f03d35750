package com.gardevo.base_util;

import java.math.BigDecimal;

/**
 * 数学帮助类
 */
public class MathUtil {

    /**
     * The parsers return this on bad input, so a real input of this same number cannot be told
     * apart from a failure.
     */
    public static int PARSE_FAIL = 536870911;
    public static final int ROUND = 1;
    public static final int CEIL = 2;
    public static final int FLOOR = 3;

    /**
     * 判断数字全部为正
     */
    public static boolean isPositiveNumber(double... nums) {
        // An empty argument list returns true; any value of zero or below returns false.
        for (double value : nums) {
            if (value <= 0){
                return false;
            }
        }
        return true;
    }

    // 字符串转成double，失败则返回一个极大值。类似int，布尔等数值
    public static double strPDouble(String str) {
        double r =  PARSE_FAIL;
        try {
           // Only NumberFormatException is caught; a null string makes Double.parseDouble throw
           // NullPointerException.
           r = Double.parseDouble(str);
        } catch (NumberFormatException e) {
        }
        return r;
    }

    public static int strPInt(String str) {
        // The cast truncates toward zero, so "3.9" gives 3 and "-3.9" gives -3.
        return (int) strPDouble(str);
    }

    /**
     * 精确小数位数
     * @param doubleNum 待处理数
     * @param bits      小数位数
     * @param type      取舍类型:1-四舍五入，2-向上取整，3-向下取整
     * @return          double
     */
    public static double accurateDecimal(double doubleNum, double bits, int type) {
        // Scaling moves the kept digits left of the point, e.g. 3.14159 with bits 2 becomes
        // 314.159, rounds to 314 and returns 3.14. The scaling is done in decimal, so 1.1 with bits 2
        // becomes exactly 110 and not 110.00000000000001.
        double value = Math.pow(10, bits);
        double cur_num = BigDecimal.valueOf(doubleNum).multiply(BigDecimal.valueOf(value)).doubleValue();
        // Any other type leaves the scaled value as is, and the long cast below then truncates it.
        switch (type) {
            case ROUND:
                cur_num = Math.round(cur_num);
                break;
            case CEIL:
                cur_num = Math.ceil(cur_num);
                break;
            case FLOOR:
                cur_num = Math.floor(cur_num);
                break;
        }
        long new_cur_num = (long) cur_num;
        return  new_cur_num / value;
    }

    /**
     * 精确小数位数
     * @param doubleNum 待处理数
     * @param bits      小数位数
     * @param type      取舍类型:1-四舍五入，2-向上取整，3-向下取整
     * @return          String
     */
    public static String accurateDecimalStr(double doubleNum, double bits, int type) {
        double value = Math.pow(10, bits);
        double cur_num = BigDecimal.valueOf(doubleNum).multiply(BigDecimal.valueOf(value)).doubleValue();
        switch (type) {
            case ROUND:
                cur_num = Math.round(cur_num);
                break;
            case CEIL:
                cur_num = Math.ceil(cur_num);
                break;
            case FLOOR:
                cur_num = Math.floor(cur_num);
                break;
        }
        // Same scaling as accurateDecimal, written out in plain digits, e.g. 2.5 with bits 2 gives "2.50".
        StringBuilder sb =  new StringBuilder(BigDecimal.valueOf((long) cur_num).movePointLeft((int) bits).toPlainString());
        int curBit = sb.length() - sb.indexOf(".") - 1;
        // Pads with zeros up to bits decimals, should the digits above have fewer.
        for (int i = 0; i < bits - curBit; i ++) {
            sb.append("0");
        }
        return sb.toString();
    }

}
