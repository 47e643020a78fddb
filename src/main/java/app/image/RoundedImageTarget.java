package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import d.i.e.n.a_2;
import d.i.e.n.b_2;

/**
 * 圆角图片
 */
public class RoundedImageTarget extends BitmapImageViewTarget {
    public final Context context;
    public final ImageView imageView;

    /**
     * Glide binds to originalImageView, but the result is drawn into imageView, and the two may
     * differ.
     */
    public RoundedImageTarget(ImageLoader imageLoader, ImageView originalImageView, Context context, ImageView imageView) {
        super(originalImageView);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The resources of the given context back the drawable that wraps the bitmap.
        Resources res = context.getResources();
        b_2 drawable = new a_2(res, resource);
        drawable.b(8);
        imageView.setImageDrawable(drawable);
    }
}
