/*
 * Routes taps on child views of the live home list rows. The "more" title and rows of type 6 open
 * the upcoming list for their section, and type 4 rows open the video detail page. Other rows that
 * carry a live item go to the activity's room handler.
 */
package app.live.event;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.view.View;

import app.attrs.AppUtils;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.activity.LiveMainListActivity;
import com.garrario.module_live.entity.HomeListSection;
import com.garrario.module_live.entity.HomeLiveItemBean;

public final class LiveMainItemClickListener implements OnItemChildClickListener {
    public final LiveMainListActivity activity;

    public LiveMainItemClickListener(LiveMainListActivity activity) {
        this.activity = activity;
    }

    /**
     * The row is fetched by position from getData() and cast to HomeListSection, so every entry in that
     * list must be one.
     */
    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        HomeListSection section = (HomeListSection) adapter.getData().get(position);
        if (view.getId() == R.id.tv_more_title) {
            activity.openSoonList(section.getTitle());
        } else if (view.getId() == R.id.iv_live_logo || view.getId() == R.id.player_container) {
            // Types 6 and 4 are tested first, so only the remaining types reach the instanceof
            // check.
            if (section.getItemType() == 6) {
                activity.openSoonList(section.getTitle());
            } else if (section.getItemType() == 4) {
                // Type 4 rows are cast without an instanceof check, so their object must be a
                // HomeLiveItemBean.
                HomeLiveItemBean object = (HomeLiveItemBean) section.getObject();
                // An id of "-1" makes the tap do nothing; any other id is routed with the
                // activity's private domain and organisation id.
                if (!"-1".equals(object.getId())) {
                    AppUtils.navigate("/live/video_detail", object.getId(), activity.parameter.getPrivateDomain(),
                            activity.parameter.getOrgId());
                }
            } else if (section.getObject() instanceof HomeLiveItemBean) {
                HomeLiveItemBean object = (HomeLiveItemBean) section.getObject();
                activity.onRoomItemAction(section.getItemType(), object);
            }
        }
    }
}
