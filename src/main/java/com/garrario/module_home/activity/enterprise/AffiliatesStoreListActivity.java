/*
 * Shows a brand's affiliated stores by hosting one AffiliatesShopListFragment in a container
 * layout. Routed arguments land in the public fields. initContentView sets the title from the
 * header, if there is one, and initData copies the rest into the fragment before placing it. The
 * same fields are written to the saved-state bundle under their own names and read back on
 * restore, with the HeadFootBean carried as JSON.
 */
package com.garrario.module_home.activity.enterprise;

import app.base.BaseActivity;
import app.home.affiliates.AffiliatesShopListFragment;
import app.common.JsonUtils;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.HeadFootBean;

/**
 *附属门店列表界面
 */
@Route(path = "/home/affiliates_store_list")
public class AffiliatesStoreListActivity extends BaseActivity {

    @Autowired
    public String mBrandId;
    @Autowired
    public String mFullArea;
    @Autowired
    public String mArea;
    @Autowired
    public String mOrgId;
    @Autowired
    public HeadFootBean mHeadFootBean;
    @Autowired
    public int mStoreCount;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Either the bean or its header may be absent; in both cases no title is set.
        if (mHeadFootBean != null) {
            if (mHeadFootBean.getHeader() != null) {
               setupShopCenterTitle(mHeadFootBean.getHeader());
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments go into the fragment's public fields, not an arguments bundle; mFullArea
        // becomes area and mArea becomes areaName.
        final AffiliatesShopListFragment fragment = new AffiliatesShopListFragment();
        fragment.brandId = mBrandId;
        fragment.area = mFullArea;
        fragment.areaName = mArea;
        fragment.orgId = mOrgId;
        if (mHeadFootBean != null) {
            fragment.footer = mHeadFootBean.getFooter();
        }
        fragment.storeCount = mStoreCount;
        // replace removes any fragment already in the container, so the screen holds a single list
        // fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(io.rong.recognizer.R.id.container_fragment, fragment)
                .commit();
    }

    @Override
    public int getContentLayout() {
        return io.rong.recognizer.R.layout.base_container_fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mBrandId", mBrandId);
        outState.putString("mFullArea", mFullArea);
        outState.putString("mArea", mArea);
        outState.putString("mOrgId", mOrgId);
        outState.putInt("mStoreCount", mStoreCount);
        // The bean is written as a JSON string under the same key the router reads, and only when
        // it is present.
        if (mHeadFootBean != null) {
            outState.putString("mHeadFootBean", JsonUtils.toJson(mHeadFootBean));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        mBrandId = savedInstanceState.getString("mBrandId");
        mFullArea = savedInstanceState.getString("mFullArea");
        mArea = savedInstanceState.getString("mArea");
        mOrgId = savedInstanceState.getString("mOrgId");
        mHeadFootBean = JsonUtils.fromJson(savedInstanceState.getString("mHeadFootBean"), HeadFootBean.class);
        // getInt returns 0 when the key is absent, unlike the injector, which keeps the current
        // value.
        mStoreCount = savedInstanceState.getInt("mStoreCount");
    }

}
