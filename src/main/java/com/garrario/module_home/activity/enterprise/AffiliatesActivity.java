/*
 * Lists an organisation's affiliated organisations in a RecyclerView backed by
 * AffiliatesTreeAdapter, under a title from the routed OrgParam. The view model fetches statistics
 * for the OrgParam's private domain and org id, and an OrgStatisticalObserver bound to this
 * screen's lifecycle handles the results. Tapping the store view of a row opens the city
 * distribution route for that row. The OrgParam is saved as JSON and restored under the
 * "parameter" key, the same key the injector reads.
 */
package com.garrario.module_home.activity.enterprise;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.home.org.AffiliatesTreeAdapter;
import app.home.affiliates.OrgStatisticalObserver;
import app.home.vm.enterprise.EnterpriseOrgViewModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_home.entity.enterprise.under.AffiliatesBean;

import java.util.HashMap;

import com.blankj.utilcode.util.GsonUtils;

@Route(path = "/home/UnderOrg")
public class AffiliatesActivity extends BaseMvpFragment<EnterpriseOrgViewModel> {
    @Autowired
    public OrgParam parameter;
    public TextView orgNumText;
    public TextView cityNumText;
    public TextView memberNumText;
    public TextView shopNumText;
    public RecyclerView recyclerView;
    public AffiliatesTreeAdapter adapter;
    public FrameLayout frameLayout;

    @Override
    public String getCenterTitleText() {
        String title = getString(cn.rongcloud.im.R.string.text_under_org);
        // Null-safe at both levels: the default text_under_org title is used when parameter, its
        // map or the "title" entry is missing or empty. Non-string titles go through
        // String.valueOf, so a stored 5 yields "5". The local variable named parameter shadows the
        // field only inside this block.
        HashMap<String, Object> mapParam = parameter != null ? parameter.getMapParam() : null;
        if (mapParam != null) {
            String parameter = mapParam.get("title") != null ? String.valueOf(mapParam.get("title")) : null;
            if (!TextUtils.isEmpty(parameter)) {
                title = parameter;
            }
        }
        return title;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        orgNumText = (TextView) findViewById(com.pribevel.yunzhiniao.R.id.tv_organizational_num);
        cityNumText = (TextView) findViewById(com.pribevel.yunzhiniao.R.id.tv_city_num);
        memberNumText = (TextView) findViewById(com.pribevel.yunzhiniao.R.id.tv_member_num);
        shopNumText = (TextView) findViewById(com.pribevel.yunzhiniao.R.id.tv_shop_num);

        frameLayout = (FrameLayout) findViewById(cn.rongcloud.im.R.id.frame_layout);

        recyclerView = (RecyclerView) findViewById(cn.rongcloud.im.R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AffiliatesTreeAdapter();
        recyclerView.setAdapter(adapter);
        // Only views registered here trigger the child-click listener below, which is why it then
        // checks for tv_store.
        adapter.addChildClickViewIds(com.pribevel.yunzhiniao.R.id.tv_store);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (com.pribevel.yunzhiniao.R.id.tv_store == view.getId()) {
                    // The row object is taken from the adapter's data at the clicked position and
                    // cast to AffiliatesBean.Org; the route is skipped when that entry is null.
                    AffiliatesBean.Org org = (AffiliatesBean.Org) adapter.getData().get(position);
                    if (org != null) {
                        // Extra keys mBrandId, mHost and mOrgId must match the names that
                        // AffiliatesCityDistributedActivity's injector reads. mHost is the org
                        // domain taken from the list that PrivateDomainListBean.toList builds from
                        // the row's domain.
                        ARouter.getInstance().build("/home/affiliates_city_distributed")
                                .withString("mBrandId", org.getBrandId())
                                .withString("mHost", PrivateDomainListBean.toList(org.getDomain()).getOrgDomain())
                                .withString("mOrgId", org.getOrgId())
                                .navigation();
                    }
                }

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadOrgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (parameter != null) {
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }

    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Restores the OrgParam from the JSON that onSaveInstanceState stored under "parameter".
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), OrgParam.class);
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.home_activity_under_org;
    }

    @Override
    public void onInitData() {
        loadOrgs();
    }

    /**
     * 更新机构统计
     */
    public final void loadOrgs() {
        // Without an OrgParam, there is no domain or org id to query, so the page simply shows its
        // content and no request is made.
        if (parameter == null) {
            showContent();
            return;
        }
        // Observes with this screen as lifecycle owner, so OrgStatisticalObserver receives results
        // only while the screen is active.
        viewModel.getOrgStatistics(parameter.getPrivateDomain(), parameter.getOrgId()).observe(this, new OrgStatisticalObserver(this));
    }
}
