/*
 * Full-screen viewer for a product's media: a banner over the injected MediaEntry list opens at
 * the injected position, with a page-number indicator, no auto-looping and a close button that
 * finishes the page. The status bar view is hidden and both system bars are painted black with
 * dark icons. All data arrives through the route and initData loads nothing, so a page recreated
 * after being reclaimed closes itself at once.
 */
package com.garrario.module_shop.activity;

import com.youth.banner.listener.OnBannerListener;
import app.base.BaseActivity;
import app.ui.home.banner.BannerMediaAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.banner.indicator.NumIndicator;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.List;

@Route(path = "/shop/banner")
public class ProductBannerActivity extends BaseActivity{

    @Autowired
    public List<MediaEntry> parameter;

    @Autowired
    public int position;

    public Banner banner;

    @Override
    public int getContentLayout() {
        return R.layout.shop_activity_product_banner;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        banner = findViewById(cn.rongcloud.im.R.id.banner);
        // The banner opens on the item at position, the index passed in by the caller.
        banner.setStartPosition(position);
        banner.setAdapter(new BannerMediaAdapter(this, parameter));
        banner.setIndicator(new NumIndicator(banner.getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setScrollTime(5);
        OnBannerListener bannerListener = new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

            }
        };
        // The click listener is attached only when the banner has an adapter.
        if (banner.getAdapter() != null) {
            banner.getAdapter().setOnBannerListener(bannerListener);
        }
        // Auto-looping is off, so pages change only when the user swipes.
        banner.isAutoLoop(false);
        findViewById(R.id.iv_banner_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initStatusBar(View v) {
        // The passed status bar view is hidden and ImmersionBar styles the system bars instead.
        v.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .statusBarColor(cn.rongcloud.im.R.color.black)
                .navigationBarColor(cn.rongcloud.im.R.color.black)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {}

    /**
     * 页面被系统回收后恢复时直接关闭
     * @param savedInstanceState 数据保存器
     */
    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        finish();
    }

}
