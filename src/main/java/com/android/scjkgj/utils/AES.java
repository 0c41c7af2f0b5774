/*
 * Encrypts text to Base64 AES cipher text and back with PKCS5 padding, using the key's UTF-8 bytes
 * directly as the AES key, so Encrypt and Decrypt must be given the same key string to round-trip.
 */
package com.android.scjkgj.utils;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 加解密，密文为 Base64 文本（保存在 SharedPreferences 中）
 */
public class AES {

    public static String Encrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 form must be 16, 24 or 32 bytes long, or init throws
        // InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String Decrypt(String cipherText, String key) throws Exception {
        // Null or empty cipher text returns "" instead of reaching the cipher and failing.
        if (TextUtils.isEmpty(cipherText)) {
            return "";
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        // The NO_WRAP flag must match the one used in Encrypt, since that output has no line
        // breaks.
        return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), "UTF-8");
    }
}
