/*
 * Reads a text file from the app's assets through the application context, and can parse it with
 * Gson into a given class.
 */
package com.garrario.module_base.util.pure;

import android.content.Context;
import android.content.res.AssetManager;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetsUtils {
    public static <T> T getJsonObject(String path, Class<T> clazz) {
        String json=getString(path);
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    public static String getString(String path) {
        Context context= Utils.getApp();
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(path)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without their line breaks, so the result holds no newline
                // characters.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure the stack trace is printed, and whatever was read so far, possibly
            // an empty string, is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
