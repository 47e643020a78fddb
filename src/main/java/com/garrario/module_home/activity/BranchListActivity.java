/*
 * Shows a paged list of organisations, either associations or clubs, for one menu entry. The menu
 * id, type and title all come from the injected parameter's map. Each refresh or load-more sends a
 * fresh request, and results arrive through the list LiveData. Tapping an item's child view can
 * open a join dialog, and a successful join updates that row. The title-bar button opens the
 * creation screen, and a "create_branch_success" event refreshes the list.
 */
package com.garrario.module_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListLifecycleActivity;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_home.adapter.OrganizationAdapter;
import com.garrario.module_home.dialog.LocalOrgVerifyDialog;
import com.garrario.module_home.entity.OrganizationBean;
import com.garrario.module_home.vm.OrgViewModel;

import java.util.HashMap;

@Route(path = "/home/branch_clubs_list")
public class BranchListActivity extends BaseListLifecycleActivity<OrgViewModel, OrganizationBean.RecordListBean> {

    @Autowired
    OrgParam parameter;

    private OrganizationBean.RecordListBean mRecordListBean;
    private String menuId;
    private String menuType;
    private String title;

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    protected String getContentTitle() {
        // menuId, menuType and title are assigned only here, and later requests, the right button
        // and item taps all read them. Each map value must be a String, or the casts throw
        // ClassCastException.
        HashMap<String, Object> mapParam = parameter.getMapParam();
        menuId = (String) mapParam.get("menuId");
        menuType = (String) mapParam.get("menuType");
        title = (String) mapParam.get("title");
        return title;
    }

    @Override
    protected String getRightTitle() {
        // The button text is "创建" followed by the screen title, so title "X" becomes "创建X".
        return "创建" + title;
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    protected BaseQuickAdapter<OrganizationBean.RecordListBean, BaseViewHolder> getAdapter() {
        return new OrganizationAdapter(true);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getAssociationOrClubLiveData().observe(this, bean -> {
            // The records fill the adapter, and hasMore is passed to setTotalPage to control
            // further loading.
            setData(bean.getRecordList());
            setTotalPage(bean.getHasMore());
        });
        mViewModel.getAddAssOrClubLiveData().observe(this, s -> {
            // On join success the row saved at tap time is refreshed in the adapter.
            notifyItem(mRecordListBean);
        });
        getEventMsg("create_branch_success", s1 -> autoRefresh());

    }

    @Override
    protected void retryData() {
        requestData();
    }

    @Override
    protected void refreshData(int refreshLayoutSize) {
        // The base class handles paging before requestData reads page. The same order applies in
        // loadMoreData.
        super.refreshData(refreshLayoutSize);
        requestData();
    }

    @Override
    protected void loadMoreData(int pageIndex) {
        super.loadMoreData(pageIndex);
        requestData();
    }

    @Override
    protected void rightClickL() {
        // brandType is 0 when menuType ends with "9" and 1 otherwise. The dialog wording instead
        // tests equality, so "19" gives brandType 0 but club wording.
        startActivity(new Intent(mContext, CreateBranchActivity.class)
                .putExtra("title", title)
                .putExtra("menuId", menuId)
                .putExtra("brandType", menuType.endsWith("9") ? 0 : 1));
    }

    @Override
    protected void itemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemChildClick(adapter, view, position);
        // The tapped record is kept in a field so the join-success observer knows which row to
        // update.
        mRecordListBean = getCurrentItemData();
        String typelintHint = "请输入俱乐部职务";
        if (menuType.equals("9")) {
            typelintHint = "请输入协会职务";
        }
        // The dialog opens only for records whose isIsDisplayList is false. For other records the
        // tap does nothing beyond the base handling.
        if (!mRecordListBean.isIsDisplayList()) {
            final String finalTypelintHint = typelintHint;
            new LocalOrgVerifyDialog.Builder(this)
                    .setMenuTypeTitle(menuType.equals("9") ? "是否协会领导：" : "是否俱乐部领导：")
                    .setEdHint(finalTypelintHint)
                    .setListener((dialog, isChecked, content) -> {
                        dialog.dismiss();
                        HashMap<String, Object> paramMap = new HashMap<>();
                        // commercePost is sent only when the user claims leadership and typed a
                        // post. isLeader, menuType, menuId and the record's orgId are always sent.
                        if (isChecked && !TextUtils.isEmpty(content)) {
                            paramMap.put("commercePost", content);
                        }
                        paramMap.put("isLeader", isChecked);
                        paramMap.put("menuType", menuType);
                        paramMap.put("menuId", menuId);
                        paramMap.put("orgId", mRecordListBean.getOrgId());
                        mViewModel.postAddAssOrClub(paramMap);
                    })
                    .show();
        }
    }

    private void requestData() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("menuId", menuId);
        // page is the base class's current page index, and requests fetch 10 records at a time.
        paramMap.put("pageIndex", page);
        paramMap.put("pageSize", 10);
        paramMap.put("userId", getUserId_2());
        paramMap.put("orgId", parameter.getOrgId());
        mViewModel.getAssociationOrClubList(paramMap);

    }
}
