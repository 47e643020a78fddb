/*
 * Renders the banner and brand section of NearbyShopController's host from a StoreTopBean. Banner
 * images are wrapped as BannerBean items and shown with an indicator and a click listener, then
 * the banner starts. When brands are present, it computes brand indicator pages of three brands
 * each, refreshes BrandAdapter's list, and rebuilds the brand pager with one
 * NearbyStoreListFragment per brand whose arguments carry brandId and orgId. It writes the
 * controller's pageCount and pagerAdapter and reads tabPosition and currentTab; with no brands it
 * only shows a toast, and only while the host fragment is visible.
 */
package app.nearby.shop;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.view.banner.BannerBean;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_shop.entity.home.NearByBannerBean;
import com.garrario.module_shop.entity.nearby.BrandBean;
import com.garrario.module_shop.entity.nearby.StoreTopBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import com.xuexiang.xui.adapter.FragmentAdapter;
import app.ui.widget.ViewBackgroundHelper;
import app.ui.home.banner.BannerClickListener;
import app.ui.home.banner.BannerContext;
import app.ui.home.banner.BannerImageAdapter;
import app.shop.brandlist.BrandAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreTopObserver implements Observer<StoreTopBean> {
    public final NearbyShopController controller;

    public StoreTopObserver(NearbyShopController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(StoreTopBean data) {
        // A null value changes nothing on screen.
        if (data == null) {
            return;
        }

        // The banner list must be non-null; the loop throws otherwise, before any brand handling.
        List<NearByBannerBean> bannerBeanList = data.getBannerBeanList();
        ArrayList<BannerBean> bannerList = new ArrayList<>();
        for (NearByBannerBean item : bannerBeanList) {
            bannerList.add(BannerBean.getInstanceByPic(item.getImg()));
        }
        Banner banner = controller.host.banner;
        BannerContext bannerContext = new BannerContext<>(banner);
        bannerContext.items = bannerList;
        bannerContext.listener = SingletonCallback.INSTANCE;
        banner.setAdapter(new BannerImageAdapter(bannerList));
        banner.setIndicator(new VariableIndicator(bannerContext.banner.getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setScrollTime(5);
        BannerClickListener clickListener = new BannerClickListener(bannerContext);
        // getAdapter() returns the adapter set just above, so the click listener is attached here.
        if (banner.getAdapter() != null) {
            banner.getAdapter().setOnBannerListener(clickListener);
        }
        bannerContext.banner.start();

        List<BrandBean> brands = data.getBrandBeanList();
        if (ViewBackgroundHelper.isNotEmpty(brands)) {
            int size = brands.size();
            controller.host.setBrandIndicatorVisible(size > 1);
            if (size > 1) {
                controller.host.setBrandIndicatorVisible(true);
                // 每页显示三个品牌
                int pageCount = controller.pageCount = size / 3;
                if (size % 3 != 0) {
                    controller.pageCount = pageCount + 1;
                }
                controller.host.gridLayoutManager.setPageCount(controller.pageCount);
                controller.host.updateBrandIndicator(controller.tabPosition, controller.pageCount);
            } else {
                controller.host.setBrandIndicatorVisible(false);
            }
            BrandAdapter brandAdapter = controller.brandAdapter;
            List<BrandBean> brandList = brandAdapter.brands;
            // The identity check matters: if the adapter already holds this same list, clearing it
            // would empty both, so it is kept as is; a different existing list is refilled in
            // place, and a null one is replaced.
            if (brandList != null && brandList != brands) {
                brandList.clear();
                brandAdapter.brands.addAll(brands);
            } else {
                brandAdapter.brands = brands;
            }
            brandAdapter.notifyDataSetChanged();

            // The offscreen limit equals the brand count, so all brand pages are kept alive rather
            // than destroyed when off screen.
            controller.host.brandPager.setOffscreenPageLimit(brands.size());
            ArrayList fragments = new ArrayList<>();
            for (BrandBean brand : brands) {
                String brandId = brand.getBrandId();
                String orgId = brand.getOrgId();
                Fragment fragment = new NearbyStoreListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("brandId", brandId);
                bundle.putString("orgId", orgId);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // A new adapter over new fragments replaces the previous one on every delivery, so
            // each brand page loads its list again.
            FragmentAdapter pagerAdapter = controller.pagerAdapter =
                    new FragmentAdapter<>(controller.host.getChildFragmentManager(), fragments);
            controller.host.brandPager.setAdapter(pagerAdapter);
            // Restores the controller's current tab with a smooth scroll.
            controller.host.brandPager.setCurrentItem(controller.currentTab, true);
        } else {
            if (controller.host.isVisible()) {
                ToastUtils.showShort(R.string.nearby_no_store);
            }
        }
    }
}
