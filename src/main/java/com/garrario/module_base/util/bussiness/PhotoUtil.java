/*
 * Loads images into ImageViews, mostly through the xui ImageLoader with a LoadOption that uses one
 * drawable as both the placeholder and the error image and can set a disk cache strategy. The
 * loadBgDefaultImg overloads all end in the LoadOption version, which picks a GIF load or a static
 * load from the URL's ending. loadBgMyImg behaves exactly like the placeholder overload.
 * loadBgRoundedCorners calls Glide directly, and loadImg uses the loader's own defaults.
 */
package com.garrario.module_base.util.bussiness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrario.module_base.R;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.xuexiang.xui.widget.imageview.strategy.LoadOption;

public class PhotoUtil {

    /**
     * Without a strategy, the option keeps its own default cache setting.
     */
    private static LoadOption getLoadOption(@DrawableRes int placeholder) {
        return getLoadOption(placeholder, null);
    }

    /**
     * 构建占位图、错误图及缓存策略的加载选项
     *
     * @param placeholder   默认图ID
     * @param diskCache     缓存策略
     */
    private static LoadOption getLoadOption(@DrawableRes int placeholder, DiskCacheStrategyEnum diskCache) {
        // One Drawable instance serves as both the placeholder and the error image.
        Drawable drawable = getPlaceholderDrawable(placeholder);
        LoadOption option = new LoadOption();
        option.setPlaceholder(drawable);  //占位图
        option.setError(drawable);  //错误图
        if (diskCache!=null) {
            option.setCacheStrategy(diskCache);
        }
        return option;
    }

    /**
     * 占位图转Drawable
     *
     * @param placeholder   占位图ID
     * @return Drawable
     */
    private static Drawable getPlaceholderDrawable(@DrawableRes int placeholder) {
        // Resolved with the application from Utils, so callers need not pass a Context.
        return ContextCompat.getDrawable(Utils.getApp(), placeholder);
    }

    /**背景大图未存UI处理*/
    public static void loadBgDefaultImg(ImageView iv, String url) {
        loadBgDefaultImg(iv, url, getLoadOption(R.mipmap.bg_default_new_origin));
    }

    /**背景大图未存UI处理*/
    public static void loadBgDefaultImg(ImageView iv, String url, @DrawableRes int placeholder) {
        loadBgDefaultImg(iv, url, getLoadOption(placeholder));
    }

    /**
     * 背景大图未存UI处理
     *
     * @param diskCache 缓存策略
     */
    public static void loadBgDefaultImg(ImageView iv, String url, DiskCacheStrategyEnum diskCache) {
        loadBgDefaultImg(iv, url, getLoadOption(R.mipmap.bg_default_new_origin, diskCache));
    }

    public static void loadBgDefaultImg(ImageView iv, String url, LoadOption option) {
        // A null or empty url is replaced with a fixed non-empty string, so the endsWith call
        // below never receives null.
        if (TextUtils.isEmpty(url)) {
            url = "ss";
        }
        // Case-sensitive suffix test: "a.gif" loads as a GIF, but "a.GIF" and "a.gif?x=1" go
        // through loadImage.
        if (url.endsWith(".gif")) {
            ImageLoader.get().loadGifImage(iv, url, option);
        } else {
            ImageLoader.get().loadImage(iv, url, option);
        }
    }

    /**
     * Same path as loadBgDefaultImg with a placeholder.
     */
    public static void loadBgMyImg(ImageView iv, String url, @DrawableRes int placeholder) {
        loadBgDefaultImg(iv, url, getLoadOption(placeholder));
    }

    /**
     * Glide uses the Context passed in, unlike the other methods, which go through ImageLoader.
     */
    @SuppressLint("CheckResult")
    public static void loadBgRoundedCorners(Context context, ImageView iv, String url) {
        // The placeholder and error drawables apply to this request only, so other
        // Glide.with(context) loads are unaffected. The corner radius is 1 pixel.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().error(R.mipmap.bg_default_new_origin).placeholder(R.mipmap.bg_default_new_origin))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))).into(iv);
    }

    /**
     * Uses the bg_default_head mipmap as the placeholder and leaves the cache strategy at its
     * default.
     */
    public static void loadHeadDefaultImg(ImageView iv, String url) {
        loadHeadDefaultImg(iv, url, R.mipmap.bg_default_head);
    }

    public static void loadHeadDefaultImg(ImageView iv, String url, @DrawableRes int placeholder) {
        // Unlike the background loaders, this does not check for GIF URLs and does not replace an
        // empty url.
        ImageLoader.get().loadImage(iv, url, getLoadOption(placeholder));
    }

    public static void loadImg(ImageView iv, String url) {
        // No LoadOption is passed, so this class sets no placeholder or error drawable here.
        ImageLoader.get().loadImage(iv, url);
    }

}
