/*
 * Gives subclasses a key-value parameter store backed by ParamConfig, where the special key
 * "params" reads or replaces the whole set and an empty value deletes a single key.
 */
package app.speech;

import android.text.TextUtils;

public abstract class ParamHolder {

    public enum EngineType {
        MSC
    }

    public ParamConfig params;
    public static final Object lock = new Object();

    public ParamHolder() {
        params = new ParamConfig();
    }

    // the key "params" addresses the whole parameter set
    public String getParam(String key) {
        if ("params".equals(key)) {
            return params.toString();
        }
        return params.values.get(key);
    }

    public boolean setParam(String key, String value) {
        // An empty key changes nothing and reports false.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals("params")) {
            if (TextUtils.isEmpty(value)) {
                params.values.clear();
            } else {
                params.parseParams(value);
            }
            return true;
        }
        if (TextUtils.isEmpty(value)) {
            // Returns true only when an entry was actually removed, so clearing an absent key
            // gives false.
            return params.values.remove(key) != null;
        } else {
            params.put(key, value, true);
            return true;
        }
    }
}
