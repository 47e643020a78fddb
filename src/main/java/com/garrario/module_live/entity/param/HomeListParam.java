package com.garrario.module_live.entity.param;

/**
 * Request body for the live home list, sent as JSON: the app's version code, as text.
 */
public class HomeListParam {
    private String versionCode;

    public HomeListParam(String versionCode) {
        this.versionCode = versionCode;
    }
}
