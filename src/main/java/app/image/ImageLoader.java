/*
 * Loads images with Glide and serves as the picture-selector library's ImageEngine. Folder and
 * grid thumbnails go through the 200×200 center-cropped placeholder path. Full previews go through
 * loadLongImage, which fetches a bitmap and picks one of two views by its shape: a plain
 * ImageView, or a SubsamplingScaleImageView for very tall pictures. The optional completion
 * callback brackets each preview load with show and hide loading calls.
 */
package app.image;

import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import cn.rongcloud.im.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class ImageLoader implements com.luck.picture.lib.engine.ImageEngine {
    public static ImageLoader instance;

    /**
     * Lazy singleton guarded by a lock on the class; the inner null check stops two threads that
     * both saw null from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Plain Glide load into the view with no placeholder or resizing; loadImageSimple below does
     * the same.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Requests a 200×200 pixel, center-cropped bitmap and shows the picture placeholder drawable
     * until it arrives.
     */
    public void loadImageWithPlaceholder(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder)
                )
                .into(imageView);
    }

    public void loadImageSimple(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载长图
     */
    public void loadLongImage(
            Context context,
            String url,
            ImageView imageView,
            SubsamplingScaleImageView longImageView,
            com.luck.picture.lib.listener.OnImageCompleteCallback callback
    ) {
        // Decodes as a Bitmap rather than a Drawable, because the width and height are needed to
        // choose the view and SubsamplingScaleImageView takes a Bitmap source.
        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(url);

        builder.into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // The superclass shows the placeholder; the callback, when given, then
                        // shows its loading state.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Failure also hides the loading state, so each started load ends with one
                        // hide call whether it succeeds or fails.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void setResource(Bitmap resource) {
                        // Overrides the target's own bitmap setting, so this method alone decides
                        // which view displays the result. A null bitmap hides the loading state
                        // but leaves both views as they were.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // 高度超过宽度三倍视为长图
                            boolean eqLongImage = width > 0 && height > 0 && height > width * 3;
                            // Exactly one of the two views is visible afterward. For example,
                            // 400×1300 counts as long (1300 > 1200) and shows the scaling view,
                            // while 400×1200 shows the plain ImageView.
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载长图
                            if (eqLongImage) {
                                // Enables zoom, pan and quick scale with a 100 ms double-tap zoom.
                                // Center-crop as the minimum scale type lets a tall image fill the
                                // width.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // The initial state is scale 0 at point (0,0) with no rotation, so
                                // the view opens at its minimum scale from the top-left corner.
                                longImageView.setImage(com.luck.picture.lib.widget.longimage.ImageSource.bitmap(resource), null, new ImageViewState(0.0f, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                }
        );
    }


    /**
     * The engine's preview entry point; it passes every argument straight to loadLongImage.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView,
                          com.luck.picture.lib.listener.OnImageCompleteCallback callback) {
        loadLongImage(context, url, imageView, longImageView, callback);
    }

    /**
     * Folder and grid thumbnails both use the same placeholder-and-crop request.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholder(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholder(context, url, imageView);
    }
}
