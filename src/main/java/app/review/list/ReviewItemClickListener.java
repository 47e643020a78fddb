/*
 * Handles taps on whole rows in the review list. Only MyActivityReviewListBean rows react, so
 * DivideBean header rows are ignored. The position is stored before the org check, so later
 * handler callbacks see the tapped row.
 */
package app.review.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.view.View;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.MyActivityReviewListBean;

import java.util.Objects;

public final class ReviewItemClickListener implements OnItemClickListener {
    public final ReviewListFragment fragment;

    public ReviewItemClickListener(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        Objects.requireNonNull(fragment);
        if (baseAdapter.getData().get(position) instanceof MyActivityReviewListBean) {
            MyActivityReviewListBean myActivityReviewListBean = (MyActivityReviewListBean) baseAdapter.getData().get(position);
            fragment.clickedPosition = position;
            // Org state 1 shows a content-not-exist toast instead of opening the row. Otherwise
            // the handler gets the row view's id and the bean.
            if (1 == myActivityReviewListBean.getOrgState()) {
                ToastUtils.showShort(R.string.content_not_exist);
            } else {
                fragment.reviewHelper.handleItemClick(view.getId(), (MyActivityReviewListBean) baseAdapter.getData().get(position));
            }
        }
    }
}
