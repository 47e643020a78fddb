package app.review.list;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.dialog.ConfirmListener;
import app.viewmodel.ActivityViewModel;

import com.garrario.module_base.entity.MyActivityReviewListBean;

import java.util.Objects;

/**
 * Runs the delete chosen in the confirm dialog, using the adapter and position captured when it
 * opened.
 */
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
        ReviewListFragment reviewListFragment = this.fragment;
        BaseQuickAdapter baseAdapter = this.adapter;
        int i = this.position;
        Objects.requireNonNull(reviewListFragment);
        MyActivityReviewListBean myActivityReviewListBean = (MyActivityReviewListBean) baseAdapter.getData().get(i);
        // Type "0" lists activities, and deleting one refetches every domain. Other types remove
        // only the clicked row on success.
        if ("0".equals(reviewListFragment.type)) {
            String shopDomain = myActivityReviewListBean.getHost();
            String activityId = myActivityReviewListBean.getId();
            ((ActivityViewModel) reviewListFragment.viewModel).removeActivity(shopDomain, activityId).observe(reviewListFragment, new ReloadObserver(reviewListFragment));
        } else {
            String shopDomain2 = myActivityReviewListBean.getHost();
            String activityReviewId = myActivityReviewListBean.getId();
            ((ActivityViewModel) reviewListFragment.viewModel).removeActivityReview(shopDomain2, activityReviewId).observe(reviewListFragment, new DeleteResultObserver(reviewListFragment));
        }
    }
}
