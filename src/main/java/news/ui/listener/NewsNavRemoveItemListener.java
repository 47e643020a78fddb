/*
 * An item click on the current columns list moves the tapped column into the more-columns list.
 */
package news.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.module_publish.activity.news.NewsNavManagerActivity;
import com.garrario.module_publish.entity.NewsCategoryTabList;

/**
 * 当前栏目点击监听，移除栏目
 */
public final class NewsNavRemoveItemListener implements OnItemClickListener {

    public final NewsNavManagerActivity activity;

    public NewsNavRemoveItemListener(NewsNavManagerActivity activity) {this.activity = activity;}

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> ad, View v, int position) {
        // The column is read by position, then removed by object, and appended to the end of the
        // more-columns list.
        NewsCategoryTabList.CurrentTopNavCatListBean item = (NewsCategoryTabList.CurrentTopNavCatListBean) activity.currentAdapter.getData().get(position);
        activity.currentAdapter.remove(item);
        activity.moreAdapter.addData(item);
    }
}
