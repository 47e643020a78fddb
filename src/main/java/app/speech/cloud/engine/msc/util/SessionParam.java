package app.speech.cloud.engine.msc.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Session-wide values by name (flags such as "LastDataFlag"). Putting null clears the name.
 */
public final class SessionParam {
    private static final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    private SessionParam() {
    }

    public static void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
