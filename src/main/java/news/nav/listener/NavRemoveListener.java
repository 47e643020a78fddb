/*
 * Handles a child-view tap by moving one ZiXunBean from the activity's moreAdapter to the end of
 * its currentAdapter. The two adapters on the activity are the shared state; this class holds only
 * the activity reference.
 */
package news.nav.listener;

import android.view.View;

import com.garrario.module_news.activity.ZiXuNavManagerActivity;
import com.garrario.module_news.entity.ZiXunBean;

public final class NavRemoveListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final ZiXuNavManagerActivity activity;

    public NavRemoveListener(ZiXuNavManagerActivity ziXuNavManagerActivity) {
        this.activity = ziXuNavManagerActivity;
    }

    // Moves the clicked item from the unselected list into the selected list
    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The position is looked up in moreAdapter's data, so it only matches the tapped row when
        // this listener is registered on that adapter.
        ZiXunBean bean = (ZiXunBean) activity.moreAdapter.getData().get(position);
        activity.moreAdapter.remove(bean);
        activity.currentAdapter.addData(bean);
    }
}
