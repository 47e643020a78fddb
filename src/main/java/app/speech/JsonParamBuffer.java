/*
 * Collects numbers and strings into one JSON object through synchronized methods; in multi mode
 * each key gathers an array created on first use, otherwise the latest value wins.
 */
package app.speech;

import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParamBuffer {
    public JSONObject json = new JSONObject();
    public long startTime = 0;
    public long endTime = 0;
    public synchronized void recordElapsed(String key) {
        // Stores milliseconds since startTime; with startTime left at 0 that is time since boot.
        putValue(key, SystemClock.elapsedRealtime() - this.startTime, false);
    }

    // with multi set, values under the same key are collected in an array
    public synchronized void putValue(String key, long value, boolean multi) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            if (!multi) {
                json.put(key, value);
            } else {
                // optJSONArray gives null for a missing key or a non-array value, so a key first
                // set in single mode is replaced by a new array.
                JSONArray arr = json.optJSONArray(key);
                if (arr == null) {
                    arr = new JSONArray();
                    json.put(key, arr);
                }
                if (arr != null) {
                    arr.put(value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void putString(String key, String value, boolean multi) {
        // Unlike putValue, empty values are also skipped.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            if (!multi) {
                json.put(key, value);
            } else {
                JSONArray arr = json.optJSONArray(key);
                if (arr == null) {
                    arr = new JSONArray();
                    json.put(key, arr);
                }
                arr.put(value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
