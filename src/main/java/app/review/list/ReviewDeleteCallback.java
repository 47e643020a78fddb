/*
 * Runs after the user confirms a delete in the dialog opened by ReviewChildClickListener. For
 * fragment type "0" it removes the activity and, through ReloadObserver, reloads every domain. For
 * any other type it removes the review, and DeleteResultObserver then drops only the affected row.
 */
package app.review.list;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.dialog.ConfirmListener;
import app.viewmodel.ActivityViewModel;

import com.garrario.module_base.entity.MyActivityReviewListBean;

import java.util.Objects;

public final class ReviewDeleteCallback implements ConfirmListener {
    public final BaseQuickAdapter adapter;
    public final int position;
    public final ReviewListFragment fragment;

    public ReviewDeleteCallback(ReviewListFragment fragment, BaseQuickAdapter adapter, int position) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        Objects.requireNonNull(fragment);
        // The row's host, set per domain by DomainRecordObserver, is passed as the shop domain of
        // the delete request.
        MyActivityReviewListBean myActivityReviewListBean = (MyActivityReviewListBean) adapter.getData().get(position);
        if ("0".equals(fragment.type)) {
            String shopDomain = myActivityReviewListBean.getHost();
            String activityId = myActivityReviewListBean.getId();
            ((ActivityViewModel) fragment.viewModel).removeActivity(shopDomain, activityId).observe(fragment, new ReloadObserver(fragment));
        } else {
            String shopDomain = myActivityReviewListBean.getHost();
            String activityReviewId = myActivityReviewListBean.getId();
            ((ActivityViewModel) fragment.viewModel).removeActivityReview(shopDomain, activityReviewId).observe(fragment, new DeleteResultObserver(fragment));
        }
    }
}
