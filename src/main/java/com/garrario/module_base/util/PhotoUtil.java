package com.garrario.module_base.util;

import android.widget.ImageView;

import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

/**
 * Image loading with the app's placeholders: everything of
 * com.garrario.module_base.util.bussiness.PhotoUtil under the names these callers use.
 */
public class PhotoUtil extends com.garrario.module_base.util.bussiness.PhotoUtil {

    /**
     * A picture, with the default picture while it loads or when it fails.
     */
    public static void loadImgDefault(ImageView iv, String url) {
        loadBgDefaultImg(iv, url);
    }

    /**
     * A picture, with the default picture while it loads or when it fails, cached as given.
     */
    public static void loadImgDefault(ImageView iv, String url, DiskCacheStrategyEnum diskCache) {
        loadBgDefaultImg(iv, url, diskCache);
    }

    /**
     * An avatar, with the default avatar while it loads or when it fails.
     */
    public static void loadHeadImg(ImageView iv, String url) {
        loadHeadDefaultImg(iv, url);
    }
}
