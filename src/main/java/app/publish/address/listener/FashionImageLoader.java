/*
 * Image loader for the rich-text editor that sizes each image view to the full parent width, with
 * a height equal to the given screen width. It then loads the URL with a default placeholder.
 */
package app.publish.address.listener;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.attrs.AppUtils;
import app.richtext.util.ImageLoader;

import cn.rongcloud.im.R;

import com.garrario.module_publish.activity.novelty.FashionPublishActivity;

/**
 * 图片加载类
 */
public final class FashionImageLoader implements ImageLoader {

    public final FashionPublishActivity activity;

    public FashionImageLoader(FashionPublishActivity activity) {this.activity = activity;}

    @Override
    public final void loadImage(String url, ImageView imageView, int screenWidth) {
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
        // Adds a 10-pixel bottom margin; layout params take pixels.
        linearParams.bottomMargin = 10;
        imageView.setLayoutParams(linearParams);
        AppUtils.loadImageWithPlaceholder(activity, imageView, url, R.mipmap.bg_default_new_origin);
    }
}
