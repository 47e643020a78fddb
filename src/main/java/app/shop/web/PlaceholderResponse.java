/*
 * Empty WebResourceResponse subclass whose static placeholderType, always 0, is read by
 * ImageCacheWebViewClient.
 */
package app.shop.web;

import android.webkit.WebResourceResponse;

public class PlaceholderResponse extends WebResourceResponse {

    public final static int placeholderType;

    static {
        placeholderType = 0;
    }

    protected PlaceholderResponse() {
        super(null, null, null);
    }
}
