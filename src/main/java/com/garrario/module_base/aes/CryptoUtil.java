/*
 * Provides AES encoding and decoding with a string key through the plain "AES" cipher, SHA-1
 * hashing, and a key taken from the first 16 characters of that hash. getPhoneSign builds a device
 * identifier from the IMEI, the SIM serial or a random UUID kept in SharedPreferences, whichever
 * is found first. getSeed returns a random number as a string, seeded with the current time. The
 * AES methods rethrow any cryptographic failure as a RuntimeException.
 */
package com.garrario.module_base.aes;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.security.MessageDigest;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    private static final String UUID_KEY = "uuid";
    /**
     * 密钥算法
     */
    public static final String TYPE = "AES";
    /**
     * Cached in memory but re-read from SharedPreferences on each getUUID call.
     */
    private static String uuid;

    /**
     * AES解密
     * @param content
     * @param key
     * @return
     */
    public static String AESdecode(String content, String key){
        // The content must be pairs of hex digits as parsed by Aes256Util.HexUtil.decode; the
        // plaintext is built with the platform default charset.
        return new String(AESdecode(Aes256Util.HexUtil.decode(content), key));
    }

    public static byte[] AESdecode(byte[] content, String key){
        try {
            byte[] bytes = key.getBytes("UTF-8");
            // The key's UTF-8 bytes must be 16, 24 or 32 long; any other length makes init throw,
            // and the error is rethrown as a RuntimeException.
            SecretKeySpec ks = new SecretKeySpec(bytes, TYPE);

            // "AES" alone leaves the mode and padding to the provider's default, so data from
            // elsewhere decodes only if it used the same defaults.
            Cipher cipher = Cipher.getInstance(TYPE);
            cipher.init(Cipher.DECRYPT_MODE, ks);
            return cipher.doFinal(content);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * AES加密
     * @param content,默认utf-8
     * @param key
     * @return
     */
    public static String AESencode(String content, String key){
        // content.getBytes() uses the platform default charset, the same one AESdecode uses to
        // rebuild the string.
        return HEX.toHex(AESencode(content.getBytes(), key));
    }

    public static byte[] AESencode(byte[] content, String key){
        try {
            byte[] bytes = key.getBytes("UTF-8");
            SecretKeySpec  ks = new SecretKeySpec(bytes, TYPE);

            Cipher cipher = Cipher.getInstance(TYPE);
            cipher.init(Cipher.ENCRYPT_MODE, ks);
            return cipher.doFinal(content);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String SHA1(String content){
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(content.getBytes("UTF-8"));
            byte[] messageDigest = digest.digest();
            return HEX.toHex(messageDigest);
        } catch (Exception c) {
            // 转化过程中的异常
            c.printStackTrace();
        }
        return null;
    }

    public static String getKey(String content) {
        // Takes the first 16 characters of the SHA1 result; when SHA1 has failed and returned
        // null, substring throws NullPointerException.
        return SHA1(content).substring(0,16);
    }


    public static String getPhoneSign() {
        Context context = Utils.getApp();
        StringBuilder sb = new StringBuilder();
        // The result is "a" followed by a tag and a value. Example: device id "123" gives
        // "aimei123"; with no device id, SIM serial "89" gives "asn89".
        sb.append("a");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String sign = telephonyManager.getDeviceId();
            if (!TextUtils.isEmpty(sign)) {
                sb.append("imei").append(sign);
                return sb.toString();
            }

            sign = telephonyManager.getSimSerialNumber();
            if (!TextUtils.isEmpty(sign)) {
                sb.append("sn").append(sign);
                return sb.toString();
            }

            sign = getUUID(Utils.getApp());
            if (!TextUtils.isEmpty(sign)) {
                sb.append("id").append(sign);
                return sb.toString();
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException when phone permission is missing, falls
            // back to the stored UUID.
            e.printStackTrace();
            sb.append("id").append(getUUID(Utils.getApp()));
        }
        return sb.toString();
    }

    public static String getSeed() {
        Random rand = new Random(System.currentTimeMillis());
        // nextInt(10000000) gives 0..9999999, so the result is between 1000 and 10000999. Two
        // calls in the same millisecond get the same seed and return the same value.
        int randNum = rand.nextInt(10000000) + 1000;
        return Integer.toString(randNum);
    }

    public static String getUUID(Context context) {
        // The preferences file and the entry inside it are both named "uuid".
        SharedPreferences preferences = context.getSharedPreferences(UUID_KEY, Context.MODE_PRIVATE);
        if (preferences != null) {
            uuid = preferences.getString(UUID_KEY, "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // commit writes the value at once, so the same UUID comes back on later calls until
            // the app data is cleared.
            preferences.edit().putString(UUID_KEY, uuid).commit(); // 保存唯一标识
        }
        return uuid;
    }
}
