package app.shop.webclient;

import com.orhanobut.logger.Logger;

public class WebLoader {

    /**
     * Logs the text at debug level under the one-shot tag "fuck" (the same tag WelcomeActivity
     * uses); nothing is loaded.
     */
    public static void loadUrl(String url) {
        Logger.t("fuck").d(url);
    }

}
