/*
 * Fragment version of the affiliated-organisations list, shown under the /home/UnderOrgFragment
 * route. It has the same layout, tree adapter and store-click navigation as AffiliatesActivity.
 * Here the OrgParam comes from the fragment's arguments, injected in onCreate. loadOrgs runs from
 * both lazyLoad and reloadData. It queries organisation statistics for the parameter's private
 * domain and org id and passes the LiveData results to an AffiliatesFragmentStatisticsObserver.
 */
package com.garrario.module_home.activity.enterprise;

import app.base.BaseMvvmFragment;
import app.ui.widget.ViewBackgroundHelper;
import app.home.org.AffiliatesTreeAdapter;
import app.home.affiliates.AffiliatesFragmentStatisticsObserver;
import app.home.vm.enterprise.EnterpriseOrgViewModel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_home.entity.enterprise.under.AffiliatesBean;

import com.orhanobut.logger.Logger;

@Route(path = "/home/UnderOrgFragment")
public class AffiliatesFragment extends BaseMvvmFragment<EnterpriseOrgViewModel> {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, so parameter is set before lazyLoad or reloadData read it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void lazyLoad() {
        loadOrgs();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_activity_under_org;
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        // Removes the background of the shared global_bg view, which is found in the layout shared
        // with the activity version.
        ViewBackgroundHelper.clearBackground(findViewCompat(R.id.global_bg));
        orgNumText = (TextView) findViewCompat(R.id.tv_organizational_num);
        cityNumText = (TextView) findViewCompat(R.id.tv_city_num);
        memberNumText = (TextView) findViewCompat(R.id.tv_member_num);
        shopNumText = (TextView) findViewCompat(R.id.tv_shop_num);

        frameLayout = (FrameLayout) findViewCompat(cn.rongcloud.im.R.id.frame_layout);

        recyclerView = (RecyclerView) findViewCompat(cn.rongcloud.im.R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AffiliatesTreeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_store);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Same navigation as the activity version: the row at position is cast to
                // AffiliatesBean.Org. Its brand id, org domain and org id then travel as the
                // extras mBrandId, mHost and mOrgId, which the target's injector reads.
                if (R.id.tv_store == view.getId()) {
                    AffiliatesBean.Org org = (AffiliatesBean.Org) adapter.getData().get(position);
                    if (org != null) {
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
    public void reloadData() {
        // Runs the same load as lazyLoad.
        loadOrgs();
    }

    /**
     * 更新机构统计
     */
    public final void loadOrgs() {
        // Logs the current parameter before the null check, so a missing OrgParam is visible in
        // the log.
        com.orhanobut.logger.Logger.e("parameter::::::::::::::::" + parameter, new Object[0]);
        // With no OrgParam, the fragment shows its content and skips the statistics request.
        if (parameter == null) {
            showContent();
            return;
        }
        // The LiveData is observed with the fragment as lifecycle owner, and
        // AffiliatesFragmentStatisticsObserver receives each emitted value.
        viewModel.getOrgStatistics(parameter.getPrivateDomain(), parameter.getOrgId()).observe(this, new AffiliatesFragmentStatisticsObserver(this));
    }
}
