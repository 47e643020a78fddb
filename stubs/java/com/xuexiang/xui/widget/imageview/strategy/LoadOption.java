// Stand-in for XUI (com.xuexiang.xui): what an ImageLoader load should show while loading and on
// error, and how it caches. Unset fields leave Glide's defaults.
package com.xuexiang.xui.widget.imageview.strategy;

import android.graphics.drawable.Drawable;

public class LoadOption {

    public Drawable placeholder;
    public Drawable error;
    public DiskCacheStrategyEnum cacheStrategy;

    public LoadOption setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public LoadOption setError(Drawable error) {
        this.error = error;
        return this;
    }

    public LoadOption setCacheStrategy(DiskCacheStrategyEnum cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }
}
