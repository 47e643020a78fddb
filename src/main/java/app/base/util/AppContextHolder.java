package app.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Holds the app's key-value settings: the same preferences file that utilcode's
 * SPUtils.getInstance() writes ("spUtils"), so values put there (e.g. "key_language") read back here.
 */
public final class AppContextHolder {

    private static volatile AppContextHolder instance;

    public final SharedPreferences prefs = Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE),
            preferences = prefs, sharedPreferences = prefs;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    public String getCachedString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
