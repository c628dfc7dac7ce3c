/*
 * Encrypts a UTF-8 string with Triple DES in CBC mode with PKCS5 padding, using the fixed key and
 * IV constants below, and returns the ciphertext as single-line Base64 (NO_WRAP).
 */
package com.weldano.hxyxt.utils.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES 加密：登录和修改密码的接口收加密后的密码（Base64）
 */
public class Des3 {

    private static final String SECRET_KEY = "hxyxt-learning-3des-key!";
    private static final String IV = "01234567";

    /**
     * Any cipher or encoding failure propagates as a checked Exception, and a null plainText
     * throws.
     */
    public static String encode(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(SECRET_KEY.getBytes("UTF-8"))),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
