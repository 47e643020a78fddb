package com.garrario.module_base.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * Server addresses. The public platform (paths under /pd/api) and the default private domain
 * (paths under /yzn/api) are served by the host of the chosen environment; the environment ids
 * are those of app.config.AppConfig (-2 pre-production, 0 development, 1 test, 2 demo,
 * 3 production). A run against another server (the stand-in server, tests) names it with the
 * system property "app.baseUrl", which wins over the environment.
 */
public class URL {

    private static final String KEY_ENVIRONMENT = "url_environment";
    public static final int ENV_PRE_PRODUCTION = -2;
    public static final int ENV_DEV = 0;
    public static final int ENV_TEST = 1;
    public static final int ENV_PRESENT = 2;
    public static final int ENV_PRODUCTION = 3;

    /**
     * Host of the public platform. Hosts are compared with it to choose the /pd (equal) or the
     * /yzn (any other host) paths.
     */
    public static final String URL_PUBLIC_GLOBAL = getBaseURL();
    /**
     * Host used when no private domain was chosen.
     */
    public static final String URL_PRIVATE_DEFAULT = getBaseURL();
    /**
     * Base of the file upload service (domain "file_upload": /upload/C, /upload/video/C ...).
     */
    public static final String FILE_UPLOAD_URL = getFileUploadUrl();
    /**
     * Base of the live service (domain "live_broadcast") until an organisation's own live host
     * replaces it.
     */
    public static final String LIVE_BROADCAST_URL = getBaseURL() + "/liveUserApi";
    /**
     * Base of the login service (domain "login_broadcast": /pd/api/v2/wauth/...).
     */
    public static final String URL_LOGIN_ = getBaseURL();

    /**
     * The environment chosen in the settings, production when none was.
     */
    public static int getEnv() {
        return SPUtils.getInstance().getInt(KEY_ENVIRONMENT, ENV_PRODUCTION);
    }

    /**
     * Stores the environment for the next start; the constants above keep the values they were
     * given when this class was loaded, so the app must be restarted.
     */
    public static void changeEnv(int env) {
        // Written at once: the caller exits the app right after.
        SPUtils.getInstance().put(KEY_ENVIRONMENT, env, true);
    }

    /**
     * Host of the chosen environment, without a trailing slash.
     */
    public static String getBaseURL() {
        String baseUrl = System.getProperty("app.baseUrl");
        if (baseUrl != null) {
            return baseUrl;
        }
        switch (getEnv()) {
            case ENV_PRE_PRODUCTION:
                return "https://pub2.example";
            case ENV_TEST:
            case ENV_PRODUCTION:
                return "https://pub.example";
            case ENV_PRESENT:
                return "https://demopub.example";
            case ENV_DEV:
            default:
                return "http://store-public-dev.example";
        }
    }

    /**
     * Base of the file upload service of the chosen environment.
     */
    public static String getFileUploadUrl() {
        return getBaseURL() + "/woss";
    }
}
