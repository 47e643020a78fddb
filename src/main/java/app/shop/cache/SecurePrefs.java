package app.shop.cache;

import android.content.SharedPreferences;

import app.AppUtils;

import crypto.prefs.MasterKeyUtil;
import crypto.prefs.SecureSharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class SecurePrefs {

    public static SecurePrefs instance;

    public static SecurePrefs getInstance() {
        if (instance == null) {
            instance = new SecurePrefs();
        }
        return instance;
    }

    /**
     * Opens "secret_shared_prefs" with the master key on every call. A missing key yields "".
     */
    public String getString(String key) {
        String fileKey = null;
        try {
            fileKey = MasterKeyUtil.getOrCreate(MasterKeyUtil.defaultSpec);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences = null;
        try {
            // The file name and both schemes must match putString exactly, or values written there
            // cannot be read here.
            sharedPreferences = SecureSharedPreferences.create(
                    "secret_shared_prefs",
                    fileKey,
                    AppUtils.appContext,
                    SecureSharedPreferences.KeyScheme.AES256_SIV,
                    SecureSharedPreferences.ValueScheme.AES256_GCM
            );
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sharedPreferences.getString(key, "");
    }

    /**
     * Does nothing when the key or the file cannot be obtained. Errors are only printed.
     */
    public void putString(String key, String value) {
        String fileKey = null;
        try {
            fileKey = MasterKeyUtil.getOrCreate(MasterKeyUtil.defaultSpec);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences securePrefs = null;
        try {
            securePrefs = SecureSharedPreferences.create(
                    "secret_shared_prefs",
                    fileKey,
                    AppUtils.appContext,
                    SecureSharedPreferences.KeyScheme.AES256_SIV,
                    SecureSharedPreferences.ValueScheme.AES256_GCM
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
            // The cast assumes edit() on this file returns a SecureEditor. Any other type throws
            // ClassCastException.
            SecureSharedPreferences.SecureEditor securePrefsEditor = (SecureSharedPreferences.SecureEditor) editor;
            securePrefsEditor.putString(key, value);
            // apply() writes asynchronously, so a read straight after this may see the value
            // before it reaches disk.
            securePrefsEditor.apply();
        }
    }

}
