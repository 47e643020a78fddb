package app.speech;

import android.text.TextUtils;

import java.util.LinkedHashMap;

/**
 * An engine's parameters as key/value strings, written and read as "key=value,key=value".
 */
public class ParamConfig {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    /**
     * With overwrite false an existing value is kept.
     */
    public void put(String key, String value, boolean overwrite) {
        if (overwrite || !values.containsKey(key)) {
            values.put(key, value);
        }
    }

    /**
     * Adds every "key=value" pair of the comma-separated text; pairs without a key are skipped.
     */
    public void parseParams(String text) {
        for (String pair : text.split(",")) {
            int eq = pair.indexOf('=');
            String key = (eq < 0 ? pair : pair.substring(0, eq)).trim();
            if (!TextUtils.isEmpty(key)) {
                put(key, eq < 0 ? "" : pair.substring(eq + 1).trim(), true);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (String key : values.keySet()) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(key).append('=').append(values.get(key));
        }
        return builder.toString();
    }
}
