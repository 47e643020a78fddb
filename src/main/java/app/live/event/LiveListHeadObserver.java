/*
 * Sets the list screen's centre title from the header record, either as formatted text or as an
 * image loaded from the title value.
 */
package app.live.event;

import app.attrs.AppUtils;

import androidx.lifecycle.Observer;

import app.base.BaseActivity;

import com.garrario.module_live.activity.LiveMainListActivity;
import com.garrario.module_live.entity.LiveListHeadBean;

public final class LiveListHeadObserver implements Observer {
    public final LiveMainListActivity activity;

    public LiveListHeadObserver(LiveMainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object head) {
        LiveListHeadBean bean = (LiveListHeadBean) head;
        // type 1 shows a text title, otherwise the title is an image
        if (bean.type == 1) {
            activity.setCenterTextTitle(AppUtils.formatTitle(bean.title));
        } else {
            // For any type other than 1, the title string is passed to loadCenterImgTitle as the
            // image source.
            activity.loadCenterImgTitle(bean.title);
        }
    }
}
