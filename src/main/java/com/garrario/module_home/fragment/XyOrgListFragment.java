/*
 * Lists organizations for one menu, with pages loaded through OrgViewModel. getInstance stores
 * menuType, menuId and orgId as arguments, and onCreate reads them back. requestData sends those
 * values with page size 10, the current page, type and userId, and the result comes back through
 * the observer set up in dataObserver. Refresh and load-more call super first and then request
 * again. Becoming visible sets UserNManager's local-org flag to false.
 */
package com.garrario.module_home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.config.UserNManager;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.OrganizationAdapter;
import com.garrario.module_home.entity.OrganizationBean;
import com.garrario.module_home.vm.OrgViewModel;

import java.util.HashMap;

/**
 * 学院组织列表
 */
public class XyOrgListFragment extends BaseListFragment<OrgViewModel, OrganizationBean.RecordListBean> {
    private int mMenuType;
    private int mMenuId;
    private long orgId;
    /**
     * Build the fragment through this factory, because onCreate reads these argument keys.
     */
    public static XyOrgListFragment getInstance(int menuType, int menuId, long orgId) {
        XyOrgListFragment fragment = new XyOrgListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("menuType",menuType);
        bundle.putInt("menuId",menuId);
        bundle.putLong("orgId",orgId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        mMenuType = arguments.getInt("menuType");
        mMenuId = arguments.getInt("menuId");
        orgId = arguments.getLong("orgId");
    }

    @Override
    protected BaseQuickAdapter<OrganizationBean.RecordListBean, BaseViewHolder> getAdapter() {
        return new OrganizationAdapter(false);
    }

    @Override
    protected void lazyLoad() {
        requestData();
    }
    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize",10);
        // page is read at request time, so changes made by super.refreshData or loadMoreData are
        // sent too.
        map.put("pageIndex",page);
        map.put("menuType",mMenuType);
        map.put("menuId",mMenuId);
        map.put("type",getType());
        map.put("orgId",orgId);
        map.put("userId",getUserId());
        mViewModel.getStructureBranch(map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getStructureBranchLiveData().observe(this,recordListBeans -> {
            // A non-empty list, or any list for a page after the first, reaches setData and paging.
            // Otherwise a null or empty list shows the full-size empty view instead.
            if(recordListBeans.getRecordList() != null && (!recordListBeans.getRecordList().isEmpty() || page > 1)) {
                // Example: page 1 with an empty list shows the empty view, while page 2 with an
                // empty list still reaches setData.
                setData(recordListBeans.getRecordList());
                // getHasMore's value is passed to setTotalPage as is.
                setTotalPage(recordListBeans.getHasMore());
            }else {
                getStatusView().showEmpty(R.layout.layout_empty_top, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
        });
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        OrganizationBean.RecordListBean listBean = (OrganizationBean.RecordListBean) mAdapter.getData().get(position);
        if(listBean.isIsDisplayList()) {//isDisplayList true 显示下级组织列表

            // Example: forwardOrgId 42 gives OrgParam(0L, 42); a forwardOrgId of 0 or less falls
            // back to the item's own orgId.
            OrgParam orgParam = listBean.getForwardOrgId() > 0 ? new OrgParam(0L,listBean.getForwardOrgId()) :
                    new OrgParam(0L,listBean.getOrgId());
            RouterUtil.navActivity("/home/localOrg",orgParam);
        }
    }

    @Override
    protected void refreshData(int resetPage) {
        super.refreshData(resetPage);
        requestData();
    }

    @Override
    protected void loadMoreData(int resetPage) {
        super.loadMoreData(resetPage);
        requestData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Set again each time this fragment becomes visible.
        UserNManager.getUserNManager().setIsLocalOrg(false);
    }
}
