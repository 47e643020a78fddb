/*
 * Forwards a tapped review row and the clicked view's id to the activity's presenter. Before that
 * call, it stores the row position in the activity's pageIndex.
 */
package app.me.callback;

import android.view.View;

import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_me.activity.SingleOrgActActivity2;

public final class ReviewItemChildClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final SingleOrgActActivity2 activity;

    public ReviewItemChildClickListener(SingleOrgActActivity2 activity) {
        this.activity = activity;
    }

    @Override public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        activity.pageIndex = position;
        activity.presenter.handleItemClick(view.getId(), (MyActivityReviewListBean) adapter.getData().get(position));
    }
}
