// Stand-in for XUI (com.xuexiang.xui): the image loading facade, done with Glide. path is anything
// Glide loads (url, file, Uri, resource id).
package com.xuexiang.xui.widget.imageview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.xuexiang.xui.widget.imageview.strategy.LoadOption;

public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader get() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, Object path) {
        Glide.with(imageView).load(path).into(imageView);
    }

    public void loadImage(ImageView imageView, Object path, LoadOption option) {
        Glide.with(imageView).load(path).apply(toOptions(option)).into(imageView);
    }

    public void loadGifImage(ImageView imageView, Object path, LoadOption option) {
        RequestBuilder<?> builder = Glide.with(imageView).asGif().load(path);
        builder.apply(toOptions(option)).into(imageView);
    }

    private static RequestOptions toOptions(LoadOption option) {
        RequestOptions options = new RequestOptions();
        if (option == null) {
            return options;
        }
        if (option.placeholder != null) {
            options = options.placeholder(option.placeholder);
        }
        if (option.error != null) {
            options = options.error(option.error);
        }
        if (option.cacheStrategy == DiskCacheStrategyEnum.ALL) {
            options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return options;
    }
}
