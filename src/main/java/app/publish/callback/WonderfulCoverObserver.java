/*
 * Applies a new cover URL on the review screen by loading it into coverView with a default image.
 */
package app.publish.callback;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

import com.garrario.module_publish.activity.act.WonderfulPublishActivity;

public final class WonderfulCoverObserver implements Observer {
    public final WonderfulPublishActivity activity;

    public WonderfulCoverObserver (WonderfulPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        String url = (String) result;
        AppUtils.loadImage(activity, activity.coverView, url, R.mipmap.bg_default_new_origin);
        // coverPath keeps the URL so that later steps use the same cover that is shown on screen.
        activity.coverPath = url;
    }
}
