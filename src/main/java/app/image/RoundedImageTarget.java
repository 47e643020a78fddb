/*
 * Glide target that shows the downloaded bitmap as a RoundedBitmapDrawable with an 8-pixel corner
 * radius instead of a square bitmap.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

/**
 * 圆角图片
 */
public class RoundedImageTarget extends BitmapImageViewTarget {
    public final Context context;
    public final ImageView imageView;

    /**
     * Glide binds the request, and its sizing and lifecycle, to originalImageView. The rounded
     * drawable is set on imageView, which may or may not be the same view; the imageLoader
     * argument is not stored.
     */
    public RoundedImageTarget(ImageLoader imageLoader, ImageView originalImageView, Context context, ImageView imageView) {
        super(originalImageView);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        Resources res = context.getResources();
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(res, resource);
        drawable.setCornerRadius(8);
        imageView.setImageDrawable(drawable);
    }
}
