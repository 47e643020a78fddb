/*
 * AES helpers built on "AES/ECB/PKCS7Padding". The one-argument encryptStr and decryptStr use the
 * fixed 32-byte key from initkey and exchange Base64 text. The two-argument versions take the key
 * as a string, whose bytes must be 16, 24 or 32 long. encrypt and decrypt work on raw bytes.
 * HexUtil and md5Hex convert bytes to two-digit lowercase hex and back.
 */
package com.garrario.module_base.aes;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 256位的加密解密
 */
public class Aes256Util {

    public final static String KEY_ALGORITHM = "AES";

    public final static String CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";

    private final static String CHARSET = "UTF-8";

    /**
     * 还原密钥
     *
     * @param key 二进制密钥
     * @return Key 密钥
     */
    public static Key toKey(byte[] key) throws Exception {
        // SecretKeySpec does not check the key length; a wrong length fails only at cipher.init,
        // with an InvalidKeyException.
        Key k = new SecretKeySpec(key, KEY_ALGORITHM);
        return k;
    }

    /**
     * 解密
     *
     * @param data 待解密数据
     * @param key  密钥
     * @return byte[] 解密数据
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        // Unlike encrypt, this names no provider and does not register BouncyCastle, so the cipher
        // comes from the normal provider lookup.
        Key k = toKey(key);
        /**
         * 实例化“密码学的秘密（便条）”，要求需要的算法
         */
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        /**
         * 初始化Sipher，传入模式及从上面得出的"密码学的秘密（便条）"
         */
        cipher.init(Cipher.DECRYPT_MODE, k);
        // doFinal removes the padding and throws BadPaddingException when the key or the data do
        // not match.
        byte[] de_result = cipher.doFinal(data);
        return de_result;
    }

    public static String decryptStr(String str) throws Exception {
        // Security.addProvider returns -1 and adds nothing when a provider with the same name is
        // already installed, so calling it on every use does not pile up providers.
        Security.addProvider(new BouncyCastleProvider());
        byte[] key = initkey();
        // The input must be the Base64 output of encryptStr(String), which uses the same initkey
        // key.
        byte[] data = Base64.decode(str, Base64.DEFAULT);
        Key k = toKey(key);
        /**
         * 实例化“密码学的秘密（便条）”，要求需要的算法
         */
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        /**
         * 初始化Sipher，传入模式及从上面得出的"密码学的秘密（便条）"
         */
        cipher.init(Cipher.DECRYPT_MODE, k);
        byte[] de_result = cipher.doFinal(data);
        // Decoded as UTF-8, matching the charset encryptStr uses for the plaintext.
        str = new String(de_result, CHARSET);
        return str;
    }

    public static String decryptStr(String str, String key) throws Exception {
        Security.addProvider(new BouncyCastleProvider());
        byte[] data = Base64.decode(str, Base64.DEFAULT);
        // key.getBytes() uses the platform default charset; a 16-character ASCII key gives 16
        // bytes (AES-128) and 32 characters give AES-256.
        Key k = toKey(key.getBytes());
        /**
         * 实例化“密码学的秘密（便条）”，要求需要的算法
         */
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        /**
         * 初始化Sipher，传入模式及从上面得出的"密码学的秘密（便条）"
         */
        cipher.init(Cipher.DECRYPT_MODE, k);
        byte[] de_result = cipher.doFinal(data);
        str = new String(de_result, CHARSET);
        return str;
    }

    /**
     * 加密
     *
     * @param data 待加密数据
     * @param key  密钥
     * @return byte[] 加密数据
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        Key k = toKey(key);
        Security.addProvider(new BouncyCastleProvider());
        //指定加密算法  
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, k);
        byte[] resultBytes = cipher.doFinal(data);
        return resultBytes;
    }

    /**
     * 加密
     *
     * @param str 字符串
     * @return str 加密后的字符串
     */
    public static String encryptStr(String str) throws Exception {
        byte[] key = initkey();
        Key k = toKey(key);
        Security.addProvider(new BouncyCastleProvider());
        //指定加密算法  
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, k);
        byte[] data = str.getBytes(CHARSET);
        byte[] resultBytes = cipher.doFinal(data);
        // Base64.DEFAULT breaks the output into lines and ends it with a newline; the three
        // replacements below join it into one line.
        str = Base64.encodeToString(resultBytes, Base64.DEFAULT);
        str = str.replaceAll("\r\n", "");
        str = str.replaceAll("\r", "");
        str = str.replaceAll("\n", "");
        return str;
    }

    public static String encryptStr(String input, String key) throws Exception {
        Key k = toKey(key.getBytes());
        Security.addProvider(new BouncyCastleProvider());
        //指定加密算法  
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, k);
        byte[] data = input.getBytes(CHARSET);
        byte[] resultBytes = cipher.doFinal(data);
        // Unlike the one-argument form, this keeps the line breaks that Base64.DEFAULT inserts.
        String str = Base64.encodeToString(resultBytes, Base64.DEFAULT);
        return str;
    }

    /**
     * Returns the 16-byte encoding of a 128-bit key from KeyGenerator, which is initialised with a
     * SecureRandom given the seed's UTF-8 bytes.
     */
    static public byte[] generateKey(String seed) throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.setSeed(seed.getBytes("UTF-8"));
        keyGenerator.init(128, secureRandom);
        /**
         * 生成秘密密钥
         */
        SecretKey secretKey = keyGenerator.generateKey();
        /**
         * 获得密钥的基本编码格式
         */
        byte[] enCodeFormat = secretKey.getEncoded();
        return enCodeFormat;
    }

    /**
     * 初始化密钥
     *
     * @return byte[] 密钥
     */
    public static byte[] initkey() throws Exception {
        // placeholder: 32-byte key
        byte[] key = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0};
        // The array literal builds a new array on each call, so a caller that changes the returned
        // bytes does not change the key. Text made by encryptStr(String) can only be read with
        // decryptStr(String).
        return key;
    }

    /**
     * Round trip: encrypts a sample string with initkey's key, then decrypts it and prints each
     * stage.
     */
    public static void main(String[] args) throws UnsupportedEncodingException {
        String inputStr = "AES";
        System.out.println("原文：" + inputStr);
        try {
            String input = "aes-test-123";
            System.out.println("原文：" + input);
            byte[] key = initkey();
            System.out.print("密钥：");
            for (int i = 0; i < key.length; i++) {
                // %x prints each byte without zero padding, so the printed key has no fixed width.
                System.out.printf("%x", key[i]);
            }
            System.out.print("\n");
            input = encryptStr(input);
            System.out.print("加密后:" + input);
            input = decryptStr(input);
            System.out.println("解密后：" + input);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String md5Hex(String str) {
        try {
            // MD5 gives 16 bytes, which encode becomes 32 hex characters; any failure is printed
            // and "" is returned. str.getBytes() uses the platform default charset.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] b = digest.digest(str.getBytes());
            HexUtil hexUtil = new HexUtil();
            String md5Str = hexUtil.encode(b);
            return new String(md5Str);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.toString());
        }
        return "";
    }

    /**
     * 16进制转换类
     */
    public static class HexUtil {
        public static byte[] decode(String hexStr) {
            // Reads the text in pairs of characters; with an odd length the last character is
            // dropped.
            byte[] b = new byte[hexStr.length() / 2];
            for (int i = 0; i < b.length; i++) {

                // Example: "0aff" parses as 0x0a = 10 and 0xff = 255, and the cast to byte turns
                // 255 into -1, giving {10, -1}.
                int j = Integer.decode("0x" + hexStr.substring(i * 2, i * 2 + 1)
                        + hexStr.substring(i * 2 + 1, i * 2 + 2));
                b[i] = (byte) j;
            }
            return b;
        }

        public static String encode(byte[] b) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < b.length; i++) {
                // Masking gives 0..255, so byte -1 becomes "ff" and not "ffffffff".
                int x = b[i] & 255;
                String str = Integer.toHexString(x);
                if (str.length() == 1) {
                    // Padding makes every byte two characters wide, e.g. 10 becomes "0a", which
                    // decode needs in order to split the pairs correctly.
                    str = "0" + str;
                }
                sb.append(str);
            }
            return sb.toString().trim();
        }
    }
}
