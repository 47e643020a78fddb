/*
 * Passes taps on rows of the grouped content list to the activity's novelty handler when the row
 * is a NoveltyListBean; taps on rows of any other type, such as group headers, are ignored.
 */
package app.me.callback;

import android.view.View;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.activity.MyFashionListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * @Description 点击分组列表
 */
public final class FashionListItemClickListener implements OnItemClickListener {
    public final MyFashionListActivity activity;

    public FashionListItemClickListener(MyFashionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseAapt, View view, int position) {
        if (baseAapt.getData().get(position) instanceof NoveltyListBean) {
            activity.onNoveltyClick((NoveltyListBean) baseAapt.getData().get(position), position);
        }
    }
}
