/*
 * Handles a child-view tap by moving one ZiXunBean from the activity's currentAdapter to the end
 * of its moreAdapter. The activity's two adapters are the shared state; this class keeps only the
 * activity reference.
 */
package news.nav.listener;

import android.view.View;

import com.garrario.module_news.activity.ZiXuNavManagerActivity;
import com.garrario.module_news.entity.ZiXunBean;

public final class NavAddListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final ZiXuNavManagerActivity activity;

    public NavAddListener(ZiXuNavManagerActivity ziXuNavManagerActivity) {
        this.activity = ziXuNavManagerActivity;
    }

    // Moves the clicked item from the selected list back into the unselected list
    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The position is looked up in currentAdapter's data, so it only matches the tapped row
        // when this listener is registered on that adapter.
        ZiXunBean bean = (ZiXunBean) activity.currentAdapter.getData().get(position);
        activity.currentAdapter.remove(bean);
        activity.moreAdapter.addData(bean);
    }
}
