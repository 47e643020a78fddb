package com.garrario.module_base.view.widget.richtext;

import app.richtext.util.ImageLoader;
import app.richtext.util.RichTextConfig;

/**
 * The rich-text settings shared by the editors: the loader that shows an inserted picture (kept
 * in app.richtext.util.RichTextConfig, where the other publish pages set it too).
 */
public final class XRichText {

    private static final XRichText INSTANCE = new XRichText();

    private XRichText() {
    }

    public static XRichText getInstance() {
        return INSTANCE;
    }

    /**
     * The loader told to show a picture (its URL or path) in an image view of a given height.
     */
    public XRichText setImageLoader(ImageLoader imageLoader) {
        RichTextConfig.getInstance().imageLoader = imageLoader;
        return this;
    }

    /**
     * The loader set last, or null.
     */
    public ImageLoader getImageLoader() {
        return RichTextConfig.getInstance().imageLoader;
    }
}
