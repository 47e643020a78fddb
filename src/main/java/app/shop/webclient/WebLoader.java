package app.shop.webclient;

import web.agent.WebController;
import web.agent.WebControllers;

public class WebLoader {

    /**
     * WebControllers.current must be non-null here, or this throws NullPointerException.
     */
    public static void loadUrl(String url) {
        WebController instance = WebControllers.current;

        instance.tag.set("fuck");
        instance.loadUrl(url);
    }

}
