package app.common;

import app.base.util.AppContextHolder;

/**
 * The app's key-value settings: the same store as AppContextHolder.
 */
public final class PreferenceStore {

    private PreferenceStore() {
    }

    public static AppContextHolder getInstance() { return AppContextHolder.getInstance(); }
}
