/*
 * Reads text files from the app's assets, and can parse them as JSON into a given class with Gson.
 */
package com.garrario.module_base.util;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/*读取assets */
public final class AssetsUtils {

    /**
     * An unreadable or empty asset yields an empty string, which Gson turns into null rather than
     * an object.
     */
    public static <T> T getJsonObject(@NonNull String str, @NonNull Class<T> tClass) {
        return (new Gson()).fromJson(getString(str), tClass);
    }

    public static @NonNull
    String getString(@NonNull String str) {
        ContextWrapper context = Utils.getApp();
        StringBuilder stringBuilder = new StringBuilder();

        try {
            AssetManager assetManager = context.getAssets();
            // Lines are appended without their separators, so line breaks are lost: "a" and "b" on
            // two lines read back as "ab".
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(str)))) {

                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
