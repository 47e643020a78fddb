/*
 * An item click on the more-columns list moves the tapped column into the current columns list.
 */
package news.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.module_publish.activity.news.NewsNavManagerActivity;
import com.garrario.module_publish.entity.NewsCategoryTabList;

/**
 * 更多栏目点击监听，添加栏目
 */
public final class NewsNavAddItemListener implements OnItemClickListener {

    public final NewsNavManagerActivity activity;

    public NewsNavAddItemListener(NewsNavManagerActivity activity) {this.activity = activity;}

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> ad, View v, int position) {
        // The item is read by position before removal, because removing it shifts the positions.
        // It is appended to the end of the current list.
        NewsCategoryTabList.CurrentTopNavCatListBean item = (NewsCategoryTabList.CurrentTopNavCatListBean) activity.moreAdapter.getData().get(position);
        activity.moreAdapter.remove(item);
        activity.currentAdapter.addData(item);
    }
}
