/*
 * Computes MD5 digests of a string's UTF-8 bytes and renders byte arrays as hex; AesUtil also uses
 * toHex for its ciphertext.
 */
package com.bririvan.pcddd.codec;

import java.security.MessageDigest;

/**
 * MD5 摘要.
 */
public class Md5Util {

    public static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return 32 位小写十六进制摘要
     */
    public static String md5Hex(String text) {
        return toHex(md5(text));
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns the signed byte into 0 to 255, so -1 prints as "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
