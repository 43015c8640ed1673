/*
 * Encrypts and decrypts strings with AES/ECB/PKCS5Padding and stores the ciphertext as lowercase
 * hex. encryptToHex and decryptFromHex both get their Cipher from cipher, which derives a 16-byte
 * key from the MD5 of the key string, so the same key string round-trips.
 */
package com.bririvan.pcddd.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密: 密钥为 key 的 MD5 (128 位), 密文以十六进制字符串保存. 用于本地保存的用户密码, key 为用户名.
 */
public class AesUtil {

    public static String encryptToHex(String plain, String key) {
        if (plain == null) {
            return null;
        }
        try {
            return Md5Util.toHex(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes("UTF-8")));
        } catch (Exception e) {
            // Failures here surface as an unchecked exception, unlike decryption, which returns
            // null.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 密文不是用同一个 key 加密的(或不是十六进制)时返回 null.
     */
    public static String decryptFromHex(String hex, String key) {
        if (hex == null) {
            return null;
        }
        try {
            // An odd-length string drops its last character, and a non-hex pair makes parseInt
            // throw, which ends in null.
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // String.valueOf turns a null key into the text "null", so a key is still derived.
        cipher.init(mode, new SecretKeySpec(Md5Util.md5(String.valueOf(key)), "AES"));
        return cipher;
    }
}
