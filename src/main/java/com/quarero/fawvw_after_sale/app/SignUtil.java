/*
 * Signs requests by taking the MD5 hash of a canonical string built from the path, the parameters
 * sorted by key, and the secret.
 */
package com.quarero.fawvw_after_sale.app;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名
 */
public class SignUtil {

    /**
     * Signature = lower-case hex MD5 (UTF-8) of: path + the parameters sorted by key as
     * "k1=v1&k2=v2..." (values by String.valueOf) + secret.
     */
    public static String sign(String path, Map<String, Object> params, String secret) {
        StringBuilder builder = new StringBuilder(path);
        String separator = "";
        // TreeMap sorts the keys in natural String order, so path /p, parameters {b=2, a=1} and
        // secret s give /pa=1&b=2s; a null value appears as the text null, and a null key throws
        // NullPointerException.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            builder.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            separator = "&";
        }
        builder.append(secret);
        return md5(builder.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and formatting with %02x gives two lowercase digits per byte,
                // 32 characters in all for the 16-byte digest.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this exception is wrapped rather
            // than declared.
            throw new IllegalStateException(e);
        }
    }
}
