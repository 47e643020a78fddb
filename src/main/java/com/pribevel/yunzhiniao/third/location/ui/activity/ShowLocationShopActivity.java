/*
 * Variant of the location screen at /Chat/Show_Location_SHOP with black nav and pin icons. It
 * hides the app bar in favour of a round close button that finishes the activity, and it reads its
 * coordinates and title from the intent itself before the shared setup runs.
 */
package com.pribevel.yunzhiniao.third.location.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.pribevel.yunzhiniao.R;

@Route(path = "/Chat/Show_Location_SHOP")
public class ShowLocationShopActivity extends ShowLocationActivity {

    @Override
    public int getLocationRes() {
        return R.mipmap.ic_adress_nav_black;
    }

    @Override
    public int getMarkRes() {
        return R.mipmap.black_pin;
    }

    @Override
    public void initData() {

        // Re-reads the extras with a 0.0 default, overwriting the injected values before
        // super.initData uses them.
        mLat = getIntent().getDoubleExtra("mLat", 0.0);
        mLong = getIntent().getDoubleExtra("mLong", 0.0);
        mTitle = getIntent().getStringExtra("mTitle");

        super.initData();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).transparentStatusBar().init();
        super.initView();
        // Runs after super.initView, so injection and map setup are already done.
        findViewById(R.id.appBarLayout).setVisibility(View.GONE);
        findViewById(R.id.iv_circle).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_circle).setOnClickListener(v -> finish());
    }
}
