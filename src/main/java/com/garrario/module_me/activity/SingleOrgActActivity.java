/*
 * Shows one paged list for a private domain, with the item layout chosen by the value of
 * ipDomainBean. The value "0" selects MyActivityItemBinder and the me_act title, and any other
 * value selects MeReviewItemBinder and the me_review title. The initial load, refresh and
 * load-more each call requestData, which asks the view model for the current page and passes the
 * result to showActivityPage. Clicks go through ActivityClickUtil, which can call back into
 * deleteActivity or deleteReview. Those methods save the clicked row so the removal runs on that
 * row when the server replies. ipDomainBean is read with no null check, so it must be injected
 * before any of these methods run.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.binder.act.ActivityClickUtil;
import com.garrario.module_me.adapter.binder.act.MeReviewItemBinder;
import com.garrario.module_me.adapter.binder.act.MyActivityItemBinder;
import com.garrario.module_me.vm.ActivityViewModel;

import java.util.ArrayList;
import java.util.List;

//个人/组织发布活动/评论列表
// Route /me/SingleOrgAct belongs to the main version, SingleOrgActActivity2.
public class SingleOrgActActivity extends BaseListBinderActivity<ActivityViewModel>
        implements ActivityClickUtil.DeleteListener {
    @Autowired(name = "parameter")
    IpDomainBean ipDomainBean;
    private ActivityClickUtil mActivityClickUtil;
    /**
     * Row index of the last click. It is copied to deletePosition when a delete is requested.
     */
    private int clickPosition;
    /**
     * Row index recorded when a delete is requested. Both delete callbacks remove this row.
     */
    private int deletePosition;

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        // Created before the listeners are attached, because handleItemClick forwards every click
        // to it.
        mActivityClickUtil = new ActivityClickUtil(mContext, ipDomainBean.getValue(), this);
        QuickItemBinder itemBinder;
        // Any value other than "0", including an empty string, gets the review binder.
        if (ipDomainBean.getValue().equals("0")) itemBinder = new MyActivityItemBinder();
        else
            itemBinder = new MeReviewItemBinder();
        adapter.addItemBinder(ActivityListBean.class, itemBinder);
        // Registers the more icon as a child-click target. Taps on it arrive through the child
        // listener, and taps elsewhere on the row arrive through the item listener.
        adapter.addChildClickViewIds(R.id.iv_item_more);
        // Both listeners share one handler, and the clicked view's id is passed on so the util can
        // act per view.
        adapter.setOnItemClickListener((adapter1, view, position) -> handleItemClick(adapter1, view, position));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> handleItemClick(adapter1, view, position));
    }

    //点击事件处理
    private void handleItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Saved before dispatching, because a delete requested from this click reads it in
        // deleteActivity or deleteReview.
        clickPosition = position;
        mActivityClickUtil.clickEvent(view.getId(), (ActivityListBean) adapter1.getItem(position));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    private void requestData() {
        // Runs after super in refreshData and loadMoreData, so the request sends whatever page
        // value the base class holds at that point.
        mViewModel.getMePublishActivity(ipDomainBean.getPrivateDomain(), ipDomainBean.getValue(), page).observe(this, this::showActivityPage);
    }

    @Override
    protected void refreshData(int moduleId) {
        super.refreshData(moduleId);
        requestData();
    }

    @Override
    protected void loadMoreData(int moduleId) {
        super.loadMoreData(moduleId);
        requestData();
    }

    @Override
    protected String getContentTitle() {
        return getString(ipDomainBean.getValue().equals("0") ? R.string.me_act : R.string.me_review);
    }

    private void showActivityPage(PageRecordList pageList) {
        List<Object> list = new ArrayList<>();
        // The cast assumes the page holds ActivityListBean records. Each record gets the private
        // domain it was fetched from before it is handed to setData.
        for (ActivityListBean item : (List<ActivityListBean>) pageList.getRecordList()) {
            item.setHost(ipDomainBean.getPrivateDomain());
            list.add(item);
        }
        // The server's hasMore flag goes to setData together with the rows.
        setData(list, pageList.getHasMore());
    }

    /**
     * 接口回调
     */
    @Override
    public void deleteActivity(String myPassport, String actId) {
        // Copying the position now keeps the row to remove fixed, even if another row is clicked
        // before the reply. For example, click row 3 and delete it, then click row 5:
        // deletePosition stays 3.
        deletePosition = clickPosition;
        mViewModel.postDeleteAct(myPassport, actId).observe(this, this::onActivityDeleted);
    }

    @Override
    public void deleteReview(String myPassport, String actId) {
        deletePosition = clickPosition;
        mViewModel.postDeleteReview(myPassport, actId).observe(this, this::onReviewDeleted);
    }

    /**
     * 删除回调处理
     */
    private void onActivityDeleted(String data) {
        // The returned string is not used. The row at deletePosition is dropped once the delete
        // call reports back.
        removeItem(deletePosition);
    }

    /**
     * Works like onActivityDeleted and drops the row saved in deleteReview.
     */
    private void onReviewDeleted(String data) {
        removeItem(deletePosition);
    }
}
