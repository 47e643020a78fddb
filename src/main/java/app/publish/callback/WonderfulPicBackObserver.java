package app.publish.callback;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

import com.garrario.module_publish.activity.act.WonderfulPublishActivity;

import java.util.List;

public final class WonderfulPicBackObserver implements Observer {
    public final WonderfulPublishActivity activity;

    public WonderfulPicBackObserver (WonderfulPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        List list = (List) result;
        // Only the first URL is used. A null or empty list shows an error and leaves the previous
        // cover and coverPath unchanged.
        if (list != null && !list.isEmpty()) {
            String url = (String) list.get(0);
            AppUtils.loadImage(activity, activity.coverView, url, R.mipmap.bg_default_new_origin);
            // coverPath is what gets submitted later, so it must match the image shown.
            activity.coverPath = url;
        } else {
            activity.shortToast(com.pribevel.yunzhiniao.R.string.publish_pic_address_back_error);
        }
    }
}
