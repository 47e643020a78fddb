/*
 * Shows a paged list of activity review items for one organisation domain, described by
 * ipDomainBean, which comes from the route or saved state. Its value picks the title, with "0"
 * selecting the activity title, and along with its private domain it feeds every fetch and the
 * ReviewActionHandler. First load, load-more and re-init all call loadData with the base class's
 * loadState. Delete callbacks from the handler run view-model removals whose results go to
 * refreshing observers.
 */
package com.garrario.module_me.activity;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.blankj.utilcode.util.GsonUtils;

import app.base.BaseRecyclerAdapterFragment;
import activity.review.binder.ReviewActionHandler;
import activity.review.binder.ReviewItemBinder;
import app.me.callback.ActivityReviewListObserver;
import app.me.callback.OrgActObserver;
import app.me.callback.OrgActRefreshObserver;
import app.me.callback.ReviewItemChildClickListener;
import app.viewmodel.ActivityViewModel;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_base.entity.main.IpDomainBean;

@Route(path = "/me/SingleOrgAct")
public class SingleOrgActActivity2 extends BaseRecyclerAdapterFragment<ActivityViewModel> implements ReviewActionHandler.ReviewActionCallback {

    public int pageIndex;
    @Autowired(name = "parameter")
    public IpDomainBean ipDomainBean;
    public ReviewActionHandler presenter;

    @Override
    public void onLoadMoreData() {
        loadData();
    }

    @Override
    public void initAdapter(BaseBinderAdapter listAdapter) {
        // ipDomainBean must already be set here, or getValue throws.
        presenter = new ReviewActionHandler(mContext, ipDomainBean.getValue(), this);
        listAdapter.addItemBinder(MyActivityReviewListBean.class, new ReviewItemBinder());
        listAdapter.addChildClickViewIds(cn.rongcloud.im.R.id.iv_item_more);
        ReviewItemChildClickListener clickListener = new ReviewItemChildClickListener(this);
        listAdapter.setOnItemClickListener(clickListener);
        // One listener handles both whole-item clicks and clicks on the more icon, through a
        // method reference.
        listAdapter.setOnItemChildClickListener(clickListener::onItemClick);
    }

    public final void loadData() {
        // Each call registers a new observer on the LiveData returned for the current loadState.
        viewModel.fetchMyActivities(ipDomainBean.getPrivateDomain(), ipDomainBean.getValue(), loadState).observe(this, new ActivityReviewListObserver(this));
    }

    @Override
    public String getCenterTitleText() {
        return getString("0".equals(ipDomainBean.getValue()) ? com.pribevel.yunzhiniao.R.string.me_act : com.pribevel.yunzhiniao.R.string.me_review);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (ipDomainBean != null) {
            // Saved as JSON under "ipDomainBean", a different key from the route's "parameter";
            // restoreSavedData reads the same key back.
            outState.putString("ipDomainBean", GsonUtils.toJson(ipDomainBean));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        ipDomainBean = GsonUtils.fromJson(savedInstanceState.getString("ipDomainBean"), IpDomainBean.class);
    }

    @Override
    public void deleteReview(String activeId, String id) {
        // Deleting a review and deleting an activity report to different observers.
        viewModel.removeActivityReview(activeId, id).observe(this, new OrgActRefreshObserver(this));
    }

    @Override
    public void deleteActivity(String activeId, String orgId) {
        viewModel.removeActivity(activeId, orgId).observe(this, new OrgActObserver(this));
    }

    @Override
    public void onInitData() {
        loadData();
    }
}
