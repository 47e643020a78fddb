/*
 * Fills the hot video detail screen from a loaded video record. It sets up and starts the
 * activity's player, writes the title, view count, organiser, publish time and summary into its
 * text views, keeps the record on the activity and renders the remark in the embedded web view. A
 * null record leaves the screen untouched.
 */
package app.live.event;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.shop.web.CommonUtils;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.activity.HotVideoDetailActivity;
import com.garrario.module_live.entity.HotVideoBean;

public final class HotVideoDetailObserver implements Observer {
    public final HotVideoDetailActivity activity;

    public HotVideoDetailObserver(HotVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object video) {
        HotVideoBean bean = (HotVideoBean) video;
        if (bean != null) {
            String url = bean.getUrl();
            String firstPicPath = bean.getFirstPicPath();
            activity.playerView.setNeedMute(false);
            // A null cover path is passed as an empty string, so the player never receives null
            // for it.
            activity.playerView.setUpPlayerWithContext(activity, true, url, firstPicPath == null ? "" : firstPicPath, null, false,
                    true, false);
            activity.playerView.startPlayLogic();
            activity.titleView.setText(bean.getTitle());
            activity.watchCountView.setText(bean.getTotal());
            activity.sourceView.setText(activity.getString(R.string.live_organiser_formatter, bean.getOrgName()));
            // With no publish time the time view keeps whatever text it already had.
            if (!TextUtils.isEmpty(bean.getPublishTime())) {
                activity.timeView.setText(
                        activity.getString(R.string.live_publish_time_formatter, bean.getPublishTime()));
            }
            activity.summaryView.setText(bean.getSummary());
            // The record is stored on the activity only after the views are filled, replacing any
            // earlier one.
            activity.hotVideoBean = bean;
            CommonUtils.loadNoteDetail(activity, activity.agentWeb, bean.getRemark());
        }
    }
}
