/*
 * Lenient readers for org.json values: each looks up a key and returns a default instead of
 * propagating a JSONException, which is printed and swallowed. A missing key gives an empty
 * string, zero, or false depending on the type. The literal text "null" is treated like a missing
 * key for strings and longs.
 */
package com.elranex.liveservice.modulex.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * description：判断Json串中是否有该字段，
     * 返回该字段封装好的方法
     *
     * @param jsonobj json对象
     * @param key     要获取的字段
     * @return String
     */

    public static String getJsonString(JSONObject jsonobj, String key) {
        // ret stays null only when getString throws, so that is the one case where callers get
        // null instead of text.
        String ret = null;
        try {
            if (jsonobj.has(key)) {
                ret = jsonobj.getString(key);
                if (ret == null) {
                    ret = "";
                }
                // The text "null" becomes empty, so callers can test for emptiness alone.
                if ("null".equals(ret)) {
                    ret = "";
                }
            } else {
                ret = "";
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return ret;
    }

    /**
     * A missing key gives 0, and a failed getInt leaves the initial 0 in place.
     */
    public static int getJsonIntager(JSONObject jsonobj, String key) {
        int ret = 0;
        try {
            if (jsonobj.has(key)) {
                ret = jsonobj.getInt(key);
                if ("null".equals(ret)) {
                    ret = 0;
                }
                if ("".equals(ret)) {
                    ret = 0;
                }
            } else {
                ret = 0;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return ret;
    }

    /**
     * A missing key gives 0.0, and a failed getDouble leaves the initial 0.0 in place.
     */
    public static double getJsonDouble(JSONObject jsonobj, String key) {
        double ret = 0.0;
        try {
            if (jsonobj.has(key)) {
                ret = jsonobj.getDouble(key);
                if ("null".equals(ret)) {
                    ret = 0.0;
                }
                if ("".equals(ret)) {
                    ret = 0.0;
                }
            } else {
                ret = 0.0;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return ret;
    }

    public static long getJsonLong(JSONObject jsonobj, String key) {
        String ret = "";
        try {
            if (jsonobj.has(key)) {
                // The value is read as text and parsed below, so one path handles both numbers and
                // quoted numbers; a failed read leaves "" here, which parses to 0.
                ret = jsonobj.getString(key);
                if ("null".equals(ret)) {
                    ret = "0";
                }
            } else {
                ret = "0";
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // A missing key or the text "null" parses as 0, and so does text that is no whole number
        // (an empty or decimal value).
        try {
            return Long.parseLong(ret);
        } catch (NumberFormatException e1) {
            return 0;
        }
    }

    /**
     * The initial true survives only if getString throws. Otherwise the result is true exactly
     * when the text equals "true", so "TRUE" or "1" gives false, and so does a missing key.
     */
    public static boolean getJsonBoolean(JSONObject jsonobj, String key) {
        boolean b = true;
        try {
            if (jsonobj.has(key)) {
                String ret = jsonobj.getString(key);
                if ("true".equals(ret)) {
                    b = true;
                } else {
                    b = false;
                }
            } else {
                b = false;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return b;
    }
}
