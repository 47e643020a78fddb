/*
 * Shows the organisations the user has joined, paged through the view model, and lets the user
 * enter one or leave one. Entering posts "switch_bottom_tab" with the row's org id and interface
 * URL, then finishes. Leaving asks for confirmation, calls postOutOrg, removes the row and records
 * an org to report. Once any exit has succeeded, leaving by back press or by the title's left
 * button posts "out_org" with the recorded values. isOutAction, mOrgId and mPrivateDomain are the
 * state shared between the exit callback and those two leave paths.
 */
package com.garrario.module_me.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListLifecycleActivity;
import com.garrario.module_base.entity.EnterHomeParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.enterprise.JoinOrgAdapter;
import com.garrario.module_me.entity.enterprise.JoinOrgBean;
import com.garrario.module_me.vm.JoinOrgViewModel;

/**
 * 我加入的企业组织
 */
// Route /me/Join_list_Org belongs to the main version, MyOrgActivity.
public class JoinOrgActivity extends BaseListLifecycleActivity<JoinOrgViewModel, JoinOrgBean> {
    /**
     * The adapter built in getAdapter, kept so that exitOrg can remove rows through it.
     */
    private JoinOrgAdapter adapter;
    /**
     * Set only in the exit callback and never reset, so later exits only update mOrgId and
     * mPrivateDomain.
     */
    private boolean isOutAction = false;//是否触发标记
    /**
     * mOrgId and mPrivateDomain (an interface URL, not the raw private-domain value) stay null
     * until an exit completes.
     */
    private String mOrgId;
    private String mPrivateDomain;
    /**
     * The row's private-domain value is turned into its interface URL before the dialog opens, so
     * the confirm action calls exitOrg with values taken from this row and its position i.
     */
    private void out(int i, JoinOrgBean data) {
        String orgId = data.getOrgId();
        String privateDomain = data.getPrivateDomain();
        String apiUrl = PrivateDomainListBean.toList(privateDomain).getInterface();
        DialogUtils.contentDialog(mContext, getString(R.string.me_sure_exit_org), () -> {
            this.exitOrg(apiUrl,orgId, i);
        });
    }




    /**
     * When no exit has happened, nothing is posted, so opening and closing the screen sends no
     * event.
     */
    private void postOutEvent() {
        if (isOutAction) {
            postEventMsg("out_org", new EnterHomeParam(true, mOrgId, mPrivateDomain));
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The event is posted before the default back handling runs.
        postOutEvent();
        super.onBackPressedSupport();
    }

    @Override
    protected void LeftClickL() {
        postOutEvent();
        super.LeftClickL();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadMoreData(int page) {
        super.loadMoreData(page);
        // requestData reads the inherited page field, not the page argument.
        this.requestData();
    }
    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        this.requestData();
    }
    private void exitOrg(String apiUrl,String orgId, int i) {
        // The callback runs only when postOutOrg delivers a result; it removes row i first, so the
        // size read below already excludes the exited org.
        mViewModel.postOutOrg(apiUrl,orgId).observe((LifecycleOwner) mContext, o ->  {
            adapter.removeAt(i);
            isOutAction = true;
            // If the list is now empty, the exited org's id and its interface URL are reported.
            // Otherwise the last remaining row's id and its interface URL are reported.
            int size = mAdapter.getData().size();
            // Example: with rows A, B and C, exiting B leaves A and C (size 2), so C's values are
            // recorded; exiting the only row A leaves size 0, so A's own id and URL are kept.
            if(size == 0){
                mOrgId = orgId;
                mPrivateDomain = apiUrl;
            }else{
                mOrgId = ((JoinOrgBean)mAdapter.getData().get(size - 1)).getOrgId();
                mPrivateDomain = PrivateDomainListBean.toList(((JoinOrgBean)mAdapter.getData().get(size - 1)).getPrivateDomain()).getInterface();
            }
        });
    }
    private void requestData() {
        // Each result page goes to setData together with its hasMore flag.
        mViewModel.postJoinOrgList(page).observe(this, pageRecordList -> {
                    setData(pageRecordList.getRecordList(), pageRecordList.getHasMore());

                    if (pageRecordList.getRecordList().size() > 0) {
                        // A page with no rows keeps the default background.
                        setTranparent();
                    }
                }
        );

    }

    @Override
    protected int bgColor() {
        return ContextCompat.getColor(this.mContext, R.color.white);
    }

    /**
     * 设置渐变背景和布局背景白色
     */
    private void setTranparent() {
        mRootView.setBackground(getDrawable(R.mipmap.bg_me_head_all));
        mMultipleStatusView.setBackgroundColor(bgColor());
        // Once any non-empty page has arrived, pull-to-refresh stays disabled for the rest of the
        // screen's life.
        mSmartRefreshLayout.setEnableRefresh(false);
        findViewById(R.id.layout_title).setBackgroundColor(bgColor());
        mRecyclerView.setBackgroundColor(bgColor());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests the first page; later pages come through loadMoreData.
        requestData();
    }

    @Override
    protected BaseQuickAdapter<JoinOrgBean, BaseViewHolder> getAdapter() {
        adapter = new JoinOrgAdapter() {
            @Override
            public void onItemLongClick(int i, JoinOrgBean data) {
                String orgId = data.getOrgId();
                String privateDomain = data.getPrivateDomain();
                String apiUrl = PrivateDomainListBean.toList(privateDomain).getInterface();
                DialogUtils.contentDialog(mContext, getString(R.string.me_sure_exit_org), () -> {
                    exitOrg(apiUrl,orgId, i);
                });
            }
        };
        return adapter;
    }

    @Override
    protected String getContentTitle() {
        return "我的社群";
    }

    @Override
    protected void itemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemChildClick(adapter, view, position);
        JoinOrgBean currentItemData = getCurrentItemData();

        if (view.getId() == R.id.btn_enter) {
            // finish() does not pass through onBackPressedSupport or LeftClickL, so on this path
            // no "out_org" event is posted, even after an exit.
            EnterHomeParam enterHomeParam = new EnterHomeParam(
                    currentItemData.getOrgId()
                    , PrivateDomainListBean.toList(currentItemData.getPrivateDomain()).getInterface());
            postEventMsg("switch_bottom_tab", enterHomeParam);
            finish();
        } else if (view.getId() == R.id.btn_out) {

            // The row is read through the adapter passed in, cast to JoinOrgAdapter.
            out(position, ((JoinOrgAdapter) adapter).getItem(position));
        }
    }

}
