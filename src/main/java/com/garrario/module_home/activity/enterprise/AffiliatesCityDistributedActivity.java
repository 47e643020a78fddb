/*
 * Hosts an AffiliatesDistributedFragment inside a single container. The screen receives a brand
 * id, an org id and a host through the route. It hands these to the fragment when building the
 * view and saves them across recreation under the same keys used as route extras.
 */
package com.garrario.module_home.activity.enterprise;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.home.affiliates.AffiliatesDistributedFragment;
import app.home.vm.enterprise.EnterpriseOrgViewModel;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 城市分布
 */
@Route(path = "/home/affiliates_city_distributed")
public class AffiliatesCityDistributedActivity extends BaseMvpFragment<EnterpriseOrgViewModel> {
    /**
     *  品牌id
     */
    @Autowired
    public String mBrandId;
    /**
     *  机构id
     */
    @Autowired
    public String mOrgId;
    /**
     * Arrives under the route extra "mHost" and is passed to the fragment as its private domain.
     */
    @Autowired
    public String mHost;

    @Override
    public int getContentLayout() {
        return io.rong.recognizer.R.layout.base_container_fragment;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        // The fragment receives the values held in the fields at this moment; it is given mHost as
        // mPrivateDomain. It is then loaded as the root fragment of container_fragment.
        AffiliatesDistributedFragment mFragment=new AffiliatesDistributedFragment();
        mFragment.mBrandId=mBrandId;
        mFragment.mPrivateDomain=mHost;
        mFragment.mOrgId=mOrgId;
        loadRootFragment(io.rong.recognizer.R.id.container_fragment,mFragment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys as the route extras, so restoreSavedData reads them back by
        // identical names.
        outState.putString("mBrandId",mBrandId);
        outState.putString("mHost",mHost);
        outState.putString("mOrgId",mOrgId);
    }


    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Overwrites the three fields with the saved values; a key that is absent from the bundle
        // gives null.
        mBrandId = savedInstanceState.getString("mBrandId");
        mHost= savedInstanceState.getString("mHost");
        mOrgId =savedInstanceState.getString("mOrgId");
    }
}
