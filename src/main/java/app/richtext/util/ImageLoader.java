/*
 * Contract that loads the image at url into target, given a sizeRatio.
 */
package app.richtext.util;

import android.widget.ImageView;

/**
 * 图片加载接口
 */
public interface ImageLoader {
    void loadImage(String url, ImageView target, int sizeRatio);

}
