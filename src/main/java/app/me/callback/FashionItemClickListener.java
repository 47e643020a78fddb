/*
 * Forwards row taps in the content list to the activity's novelty handler, but only when the
 * tapped row holds a NoveltyListBean, so rows of any other type do nothing.
 */
package app.me.callback;

import android.view.View;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.activity.MyFashionActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * @Description 列表点击回调
 */
public final class FashionItemClickListener implements OnItemClickListener {
    public final MyFashionActivity activity;
    
    public FashionItemClickListener(MyFashionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getData().get(position) instanceof NoveltyListBean) {
            activity.onNoveltyClick((NoveltyListBean) adapter.getData().get(position), position);
        }
    }
}
