package com.brivotro.statistices.util;

import android.util.Base64;

/**
 * Base64 of the values kept in SharedPreferences, on one line with no wrapping.
 */
public class RDBase64 {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
