/*
 * Shows the communities the user has joined as a paged list and lets them enter one or leave it.
 * Pages come from ManageViewModel.getJoinOrgList and arrive through getJoinCommunityLiveData into
 * setData. Tapping a row or its enter control posts a SWITCH_MAIN event with the row's org id and
 * closes the screen. Leaving is reached from the delete and out buttons or from a long press on
 * the swipe content; both paths confirm first, then record the leave in isOutAction and mOrgId. On
 * back or the title bar's left button, that record is posted as an out_org event.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListLifecycleActivity;
import com.garrario.module_base.dialog.DialogUtils;
import com.garrario.module_base.entity.EnterHomeParam;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.JoinCommunityAdapter;
import com.garrario.module_me.vm.ManageViewModel;

public class JoinCommunityActivity extends BaseListLifecycleActivity<ManageViewModel, CommunityBean> {
    /**
     * Org id sent with the out_org event; set after each successful leave.
     */
    private long mOrgId;
    /**
     * Row most recently tapped or long-pressed.
     */
    private CommunityBean mCommunityBean;
    /**
     * Becomes true after any leave succeeds and is never reset, so later back presses still post
     * out_org.
     */
    private boolean isOutAction = false;

    @Override
    protected BaseQuickAdapter<CommunityBean, BaseViewHolder> getAdapter() {
        return new JoinCommunityAdapter();
    }

    @Override
    protected String getContentTitle() {
        return "我的社群";
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // A long press on the row itself only shows a toast; the leave menu is tied to the child
        // long press on swipe_content.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            shortToast("长按");
            return true;
        });
        mAdapter.setOnItemChildLongClickListener(this::itemChildLongClick);
    }

    private boolean itemChildLongClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
        currentPosition = position;
        mCommunityBean = mAdapter.getData().get(position);
        long orgID = mCommunityBean.getOrgId();
        long brandId = mCommunityBean.getBrandId();
        // Brand types 0 and -2 leave by brand id, all others by org id
        long tempId = mCommunityBean.getBrandType() == 0 || mCommunityBean.getBrandType() == -2 ? brandId : orgID;
        // Chooses a popup menu entry, then confirms, then sends the leave request; only the
        // observed response runs the removal and bookkeeping.
        DialogUtils.showMenuTextPopup(JoinCommunityActivity.this, view, (menuPopup, extValue) -> {
                    DialogUtils.contentDialog(mContext, "确定要退出该组织吗", () -> mViewModel.getOutOrgList(tempId).observe(JoinCommunityActivity.this, e -> {
                              removeItem();
                              isOutAction = true;
                              // After removal, the remaining last row supplies the id. For
                              // example, leaving one of three rows leaves size 2, so mOrgId takes
                              // the org id at index 1. If nothing remains, it falls back to the
                              // org just left.
                              int size = mAdapter.getData().size();
                              if (size == 0) {
                                  mOrgId = orgID;
                              } else {
                                  mOrgId = mAdapter.getData().get(size - 1).getOrgId();
                              }
                          }));
                }
        );

        return true;
    }

    @Override
    protected void itemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemChildClick(adapter, view, position);
        mCommunityBean = mAdapter.getData().get(position);
        long orgID = mCommunityBean.getOrgId();
        long brandId = mCommunityBean.getBrandId();
        long tempId;
        if (mCommunityBean.getBrandType() == 0 || mCommunityBean.getBrandType() == -2) {
            tempId = brandId;
        } else {
            tempId = orgID;
        }

        int i = view.getId();
        // Entering uses the org id even for brand types whose leave request uses the brand id.
        if (i == R.id.btn_enter || i == R.id.swipe_content) {
            postEventMsg("SWITCH_MAIN", new EnterHomeParam(orgID));
            finish();
        } else if (i == R.id.btn_out || i == R.id.tv_right_delete) {
            long brandUserId = tempId;
            DialogUtils.contentDialog(mContext, "确定要退出该组织吗", () -> mViewModel.getOutOrgList(brandUserId).observe(JoinCommunityActivity.this, e -> {
                removeItem();
                isOutAction = true;
                int size = mAdapter.getData().size();
                if (size == 0) {
                    mOrgId = orgID;
                } else {
                    mOrgId = mAdapter.getData().get(size - 1).getOrgId();
                }
            }));
        }
    }

    @Override
    protected void itemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemClick(adapter, view, position);
        currentPosition = position;
        mCommunityBean = mAdapter.getData().get(position);
        long orgID = mCommunityBean.getOrgId();
        long brandId = mCommunityBean.getBrandId();
        long tempId = mCommunityBean.getBrandType() != 0 && mCommunityBean.getBrandType() != -2 ? orgID : brandId;
        // Any row tap enters that org's home and closes this screen.
        postEventMsg("SWITCH_MAIN", new EnterHomeParam(orgID));
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    /**
     * Uses the base class's page field; the result is delivered to the observer registered in
     * dataObserver, not returned here.
     */
    private void requestData() {
        mViewModel.getJoinOrgList(page);
    }

    @Override
    protected void retryData() {
        requestData();
    }

    @Override
    public void onBackPressedSupport() {
        // Posts before super so the event goes out while the activity is still open.
        postOutEvent();
        super.onBackPressedSupport();
    }

    private void postOutEvent() {
        if (isOutAction) {
            postEventMsg("out_org", new EnterHomeParam(true, mOrgId));
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each delivered page's record list is handed to the base list through setData.
        mViewModel.getJoinCommunityLiveData().observe(this, result -> setData(result.getRecordList()));
    }

    @Override
    protected void refreshData(int pageIndex) {
        super.refreshData(pageIndex);
        requestData();
    }

    @Override
    protected void LeftClickL() {
        postOutEvent();
        super.LeftClickL();
    }
}
