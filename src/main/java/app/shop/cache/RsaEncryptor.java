/*
 * Helpers for request data. encrypt RSA-encrypts text with a fixed public key and returns Base64,
 * and sha1 turns text into a hex digest. A static block sets up a SHA-256 digest when the class
 * loads.
 */
package app.shop.cache;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * @description rsa加密
 */
public class RsaEncryptor {

    public static MessageDigest digest;

    static {
        try {
            // If SHA-256 is unavailable, digest stays null.
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception, including a null input, is caught and printed, and the method then returns
     * the data it was given instead of ciphertext. It never throws.
     */
    public static String encrypt(String data) {
        String result = data;
        try {
            // base64 encoded Public Key String
            // A run against another server (the stand-in server) gives that server's key by the
            // "app.rsaPublicKey" setting.
            String pemString = System.getProperty("app.rsaPublicKey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVdxDJKJBYtnaU9w0jA0gp9E/teOXcBh4wqLvrQKSXQ6dxBJwF/TIyhpuD37lt9Cc7aomG5PFs9vdJ8JyfvNhp1KB67EbbopFfQstlLA+2uaakAGWhfwE8GEGXAUMDu7Izh6CRCOkagm5XI5AVfFg8jmjkKV1yUx/gt4o0QJTZ3wIDAQAB");

            // The decoded bytes must be a DER SubjectPublicKeyInfo, which is the form
            // X509EncodedKeySpec parses.
            byte[] publicKeyData = Base64.decode(pemString, Base64.NO_WRAP);

            X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyData);

            KeyFactory factory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = factory.generatePublic(spec);

            // get an RSA cipher object
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding needs 11 bytes, so input longer than the key size minus 11 bytes
            // (117 for a 1024-bit key) makes doFinal throw, and the input is returned unchanged.
            byte[] encryptedBytes = cipher.doFinal(data.getBytes());

            String encodedBytes = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
            result = encodedBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * SHA-1 of the UTF-8 text, as lowercase hex.
     */
    public static String sha1(String data) {
        try {
            // Each byte prints as two hex digits, so the result is 40 characters. For example,
            // byte 0x0a gives "0a" and byte -1 gives "ff". Checked exceptions become
            // IllegalStateException.
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(data.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
