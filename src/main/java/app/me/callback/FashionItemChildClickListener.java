/*
 * Forwards taps on a row's more button in the content list to the activity, with the row's
 * NoveltyListBean and position; taps on other child views are ignored.
 */
package app.me.callback;

import android.view.View;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.activity.MyFashionActivity;

/**
 * @Description 列表点击更多回调
 */
public final class FashionItemChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final MyFashionActivity activity;
    
    public FashionItemChildClickListener(MyFashionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View v, int position) {
        if (R.id.iv_item_more == v.getId()) {//更多
            activity.onItemMoreClick((NoveltyListBean) adapter.getData().get(position), position);
        }
    }
}
