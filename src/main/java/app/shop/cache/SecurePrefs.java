/*
 * Reads and writes single strings in an encrypted SharedPreferences file named
 * secret_shared_prefs, whose master key is kept in the Android Keystore. Each call gets or creates
 * the master key and opens the file again. Failures are printed, and a read then returns an empty
 * string while a write does nothing.
 */
package app.shop.cache;

import android.content.SharedPreferences;

import app.attrs.AppUtils;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class SecurePrefs {

    /**
     * Created on first call. The instance holds no fields, so all state lives in the preferences
     * file.
     */
    public static SecurePrefs instance;

    public static SecurePrefs getInstance() {
        if (instance == null) {
            instance = new SecurePrefs();
        }
        return instance;
    }

    public String getString(String key) {
        String fileKey = null;
        try {
            // Returns the alias of an AES-256-GCM key, creating the key on first use. create()
            // takes that alias.
            fileKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences = null;
        try {
            // Keys are encrypted with AES-SIV, which gives the same ciphertext for the same name,
            // so lookups by name still work. Values use AES-GCM.
            sharedPreferences = EncryptedSharedPreferences.create(
                    "secret_shared_prefs",
                    fileKey,
                    AppUtils.sAppContext,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing key and any setup failure both give "", so callers should test for an empty
        // string rather than null.
        return sharedPreferences != null ? sharedPreferences.getString(key, "") : "";
    }

    public void putString(String key, String value) {
        String fileKey = null;
        try {
            fileKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences securePrefs = null;
        try {
            // The file name and both schemes match getString, so values written here can be read
            // there.
            securePrefs = EncryptedSharedPreferences.create(
                    "secret_shared_prefs",
                    fileKey,
                    AppUtils.sAppContext,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // use the shared preferences and editor as you normally would
        SharedPreferences.Editor editor = null;
        if (securePrefs != null) {
            editor = securePrefs.edit();
        }
        if (editor != null) {
            editor.putString(key, value);
            // apply() updates memory at once, writes to disk in the background and reports no
            // error.
            editor.apply();
        }
    }

}
