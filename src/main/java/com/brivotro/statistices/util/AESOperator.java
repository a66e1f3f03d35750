package com.brivotro.statistices.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密: AES/CBC/PKCS5Padding with a 128-bit key made of the key text's UTF-8 bytes (cut or
 * padded with zeros to 16), the same 16 bytes serving as IV; the result is Base64 on one line.
 */
public class AESOperator {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final byte[] key;

    private AESOperator(String key) {
        this.key = Arrays.copyOf(key.getBytes(UTF8), 16);
    }

    public static AESOperator getInstance(String key) {
        return new AESOperator(key);
    }

    public String encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
    }
}
