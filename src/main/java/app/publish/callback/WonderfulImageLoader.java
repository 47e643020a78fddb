/*
 * Sizes each image shown in the review editor to the full parent width at the given height, then
 * loads the URL with bg_default_new_origin as the default image.
 */
package app.publish.callback;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.attrs.AppUtils;
import app.richtext.util.ImageLoader;

import cn.rongcloud.im.R;

import com.garrario.module_publish.activity.act.WonderfulPublishActivity;

public final class WonderfulImageLoader implements ImageLoader {
    public final WonderfulPublishActivity activity;

    public WonderfulImageLoader (WonderfulPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void loadImage(String url, ImageView imageView, int height) {
        // These are RelativeLayout params, so the ImageView is expected to sit in a
        // RelativeLayout. The bottom margin of 10 is in pixels and spaces out stacked images.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        params.bottomMargin = 10;
        imageView.setLayoutParams(params);
        AppUtils.loadImage(this.activity, imageView, url, R.mipmap.bg_default_new_origin);
    }
}
