/*
 * DES-encrypts a UTF-8 string in CBC mode with PKCS5 padding, using the key bytes both as the key
 * and as the IV. bytesToHex then turns the cipher bytes into lowercase hex text.
 */
package com.android.scjkgj.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 参数的 DES 加密（CBC，向量与密钥相同），结果转为十六进制
 */
public class Des {

    public static byte[] encrypt(String data, String key) throws Exception {
        // The key must encode to at least 8 UTF-8 bytes. DESKeySpec and IvParameterSpec each use
        // only the first 8 and throw when fewer are given.
        byte[] keyBytes = key.getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                new IvParameterSpec(keyBytes, 0, 8));
        return cipher.doFinal(data.getBytes("UTF-8"));
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte into 0–255, so -1 becomes "ff". Every byte
            // gives exactly two characters, making the output twice the input length.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
