/*
 * Encrypts and decrypts strings with single DES in ECB mode with PKCS5 padding, and exchanges the
 * ciphertext as unwrapped Base64. Any failure prints its stack trace and yields empty text instead
 * of throwing, and empty input yields empty text at once.
 */
package org.lanlavia.oauth.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES encryption of stored strings; the text form is Base64. Empty or unreadable input gives "".
 */
public class DesEncrypt {

    private final SecretKeySpec key;

    public DesEncrypt(String strKey) {
        // The key is the first 8 bytes of the string in the platform's default charset. A 5-byte
        // string fills bytes 0–4 and leaves bytes 5–7 zero, and a longer string is cut off after
        // byte 8.
        byte[] bytes = new byte[8];
        byte[] src = strKey.getBytes();
        System.arraycopy(src, 0, bytes, 0, Math.min(8, src.length));
        key = new SecretKeySpec(bytes, "DES");
    }

    public String getEncString(String strMing) {
        if (strMing == null || strMing.length() == 0) {
            return "";
        }
        try {
            // A new Cipher is made on each call, so calls share only the key field.
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(strMing.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getDesString(String strMi) {
        if (strMi == null || strMi.length() == 0) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // A wrong key or damaged text fails the padding check or the Base64 decoding and ends
            // in the catch, which returns empty text.
            return new String(cipher.doFinal(Base64.decode(strMi, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
