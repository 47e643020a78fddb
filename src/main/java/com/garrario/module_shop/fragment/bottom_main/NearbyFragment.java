/*
 * Builds the nearby flagship-store screen: a top banner, a paged strip of brands with a line
 * indicator under it, and a ViewPager holding one store-list fragment per brand. Loading starts in
 * lazyLoad and runs again on pull-to-refresh or onNewIntentRefresh, all through requestTopData.
 * requestTopData shows generated banners first, then fills the brand strip, the pager and the
 * banner from the view model's reply. The brand strip and the pager follow each other: tapping a
 * brand moves the pager, and a pager change marks that brand and scrolls to it. The indicator is
 * drawn from the shared fields pageIndex and pageSize.
 */
package com.garrario.module_shop.fragment.bottom_main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.view.banner.BannerBean;
import com.garrario.module_base.view.banner.BannerUtilBuilder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.nearby.BrandAdapter;
import com.garrario.module_shop.entity.home.HomeBannerBean;
import com.garrario.module_shop.entity.home.NearByBannerBean;
import com.garrario.module_shop.entity.nearby.BrandBean;
import com.garrario.module_shop.entity.nearby.StoreTopBean;
import com.garrario.module_shop.util.DataGenerateUtil;
import com.garrario.module_shop.vm.NearbyViewModel;
import com.garrario.module_shop.widget.pager.PagerGridLayoutManager;
import com.garrario.module_shop.widget.pager.PagerGridSnapHelper;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.DensityUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近
 */
public class NearbyFragment extends AbsLifecycleFragment<NearbyViewModel> implements PagerGridLayoutManager.PageListener, BrandAdapter.BranListener {
    private Banner mBanner;
    private LinearLayout mLayoutLine;
    private RecyclerView brandRecycler;
    private RelativeLayout rl_brand;
    private ViewPager mViewPager;
    /**
     * Stays null until the first reply that has brands; the refresh listener uses this to decide
     * whether to reload or only close the indicator.
     */
    private FragmentAdapter<ShopListFragment> mAdapter;
    private BrandAdapter mBrandAdapter;
    /**
     * Pages the brand strip and reports page changes to onPageSelect through the PageListener set
     * in initContentView.
     */
    PagerGridLayoutManager layoutManager;
    /**
     * Brand strip page now shown; set only by onPageSelect and used by lineSelect to pick the
     * highlighted line.
     */
    int pageIndex = 0;
    /**
     * Briefly holds the brand count after initViewPager, then the page count of the brand strip;
     * onPageSelect also sets it, and lineSelect draws one line per unit of it.
     */
    int pageSize = 0;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Kept so a later reply can remove the old listener before adding a new one; without this each
     * reload would stack another listener on the pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public static NearbyFragment getInstance() {
        return new NearbyFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_fragment_nearby;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mIvRightImg.setVisibility(View.GONE);
        if (mIvLeftBack != null) {
            mIvLeftBack.setVisibility(View.GONE);
        }
        mBanner = (Banner) getViewById(R.id.banner);
        mLayoutLine = (LinearLayout) getViewById(R.id.layout_line);
        brandRecycler = (RecyclerView) getViewById(R.id.recycler_brand);
        rl_brand = (RelativeLayout) getViewById(R.id.rl_brand);
        mViewPager = (ViewPager) getViewById(R.id.viewPager);
        layoutManager = new PagerGridLayoutManager(1, 3, 1);
        // Page callbacks come back to onPageSelect, which redraws the indicator.
        layoutManager.setPageListener(this);
        brandRecycler.setLayoutManager(layoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(brandRecycler);
        mBrandAdapter = new BrandAdapter();
        // The strip is first filled with generated brands so it has content before the view model
        // replies; requestTopData replaces them when a reply has brands.
        hideBrand(DataGenerateUtil.generateBrandList());
        mBrandAdapter.setBeanList(DataGenerateUtil.generateBrandList());
        mBrandAdapter.setBranListener(this);
        brandRecycler.setAdapter(mBrandAdapter);
        smartRefreshLayout = (SmartRefreshLayout) getViewById(R.id.smartRefreshLayout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh reloads only once a brand reply has built the pager. Before that, a
                    // pull only closes the indicator.
                    if (mAdapter != null) {
                        requestTopData();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
            });
        }
    }

    /**
     * Hides the whole brand strip when the list has at most one brand; a null list leaves it
     * visible. For example 1 brand gives GONE and 2 brands give VISIBLE.
     */
    private void hideBrand(List<BrandBean> beanList) {
        rl_brand.setVisibility(beanList != null && beanList.size() <= 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getRightImgId() {
        return R.mipmap.ic_close_index;
    }

    @Override
    protected String getContentTitle() {
        return "附近旗舰店";
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(com.garrario.module_base.R.color.navBarColor)
                .init();
    }

    @Override
    protected boolean isAddTitleView() {
        return true;
    }

    @Override
    protected void rightOnClickL() {
        super.rightOnClickL();
        finish();
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_img;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First load of the screen; pull-to-refresh and onNewIntentRefresh reuse this same request
        // path.
        requestTopData();
    }

    public void location() {
    }

    private void initViewPager(List<BrandBean> beanList) {
        if (beanList == null) {
            return;
        }
        pageSize = beanList.size();
        // A new adapter is built on every reply with brands, adding one ShopListFragment per brand
        // in list order, so a pager position equals a brand adapter position.
        mAdapter = new FragmentAdapter<ShopListFragment>(getChildFragmentManager());
        for (int i = 0; i < beanList.size(); i++) {
            mAdapter.addFragment(ShopListFragment.getInstance(beanList.get(i).getBrandId(),beanList.get(i).getBrandLogo()), "");

        }
        mViewPager.setAdapter(mAdapter);
        // The offscreen limit equals the brand count, so every brand's fragment stays alive and
        // switching back does not rebuild a loaded list.
        mViewPager.setOffscreenPageLimit(beanList.size());
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Highlights the matching brand and scrolls the strip to it, which completes the
                // path started by clickBrand.
                mBrandAdapter.setCheckedPostion(i);
                brandRecycler.scrollToPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        if (mBrandAdapter != null) {
            // Reselects the brand that was checked before the reload when it still fits the new
            // list; for example position 4 is kept with six brands but skipped with three. The
            // chosen fragment's lazyLoad is called directly so its list starts loading.
            int postion = mBrandAdapter.getCheckedPostion();
            if (postion < mAdapter.getCount()) {
                mViewPager.setCurrentItem(postion);
                mAdapter.getItem(postion).lazyLoad();
            }
        }
        // Closes the refresh indicator for replies with at least one brand; requestTopData closes
        // it for other replies.
        smartRefreshLayout.finishRefresh();

    }

    /**
     * Rebuilds the indicator from nothing each time: one ImageView per page with a 5 dp right
     * margin, and only the one at index selected. For example index 1 and pageSize 3 give three
     * lines with the middle one selected; one page or fewer hides the row.
     */
    private void lineSelect(int index, int pageSize) {
        mLayoutLine.removeAllViews();
        if (pageSize > 1) {
            mLayoutLine.setVisibility(View.VISIBLE);
            for (int i = 0; i < pageSize; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtils.dp2px(0), DensityUtils.dp2px(0), DensityUtils.dp2px(5), DensityUtils.dp2px(0));
                imageView.setLayoutParams(params);
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shop_selector_line));
                imageView.setSelected(i == index);
                mLayoutLine.addView(imageView);
            }
        } else {
            mLayoutLine.setVisibility(View.GONE);
        }
    }

    /**
     * 滚动选中
     */
    @Override
    public void onPageSelect(int current, int pageTotal) {
        // Storing the position lets a later brand reply redraw the indicator on the same page.
        pageIndex = current; //当前第几页
        pageSize = pageTotal;  //总共多少页
        lineSelect(current, pageTotal);
    }

    @Override
    public void onPageSizeChanged(int pageSize) {
    }

    @Override
    public void clickBrand(int position) {
        // Only the pager is moved here; the brand highlight follows through onPageSelected.
        mViewPager.setCurrentItem(position);
    }

    private void requestTopData() {
        // Generated banners go up before the request, so the banner has content while waiting; a
        // reply with banners replaces them, and one without leaves them.
        setBannerTop(DataGenerateUtil.generateTopBanner());
        // Each call observes the LiveData returned for the current org id, bound to this
        // fragment's lifecycle.
        mViewModel.getBrandInfo(ShopParameterUtil.getShopParam().getOrgId()).observe(this, new Observer<StoreTopBean>() {
            @Override
            public void onChanged(StoreTopBean storeTopBean) {
                List<BrandBean> brandBeanList = storeTopBean.getBrandBeanList();
                if (brandBeanList != null && brandBeanList.size() > 0) {
                    hideBrand(brandBeanList);
                    mBrandAdapter.setBeanList(brandBeanList);
                    // initViewPager leaves pageSize at the brand count; it is overwritten below
                    // with the page count, so 7 brands give (7 + 2) / 3 = 3 pages.
                    initViewPager(brandBeanList);
                    // 每页 3 个品牌，向上取整得到页数
                    pageSize = (brandBeanList.size() + 2) / 3;
                    onPageSizeChanged(pageSize);
                } else {
                    // No brands: the pager stays as it was, and the refresh indicator is closed
                    // here because initViewPager does not run.
                    smartRefreshLayout.finishRefresh();
                }
                List<NearByBannerBean> bannerBeanList = storeTopBean.getBannerBeanList();
                if (bannerBeanList != null && bannerBeanList.size() > 0) {
                    List<HomeBannerBean> homeBannerBeans = new ArrayList<>();
                    for (NearByBannerBean nearByBannerBean : bannerBeanList) {
                        // Only the image is copied, since setBannerTop reads nothing else from
                        // each entry.
                        HomeBannerBean homeBannerBean = new HomeBannerBean();
                        homeBannerBean.setImg(nearByBannerBean.getImg());
                        homeBannerBeans.add(homeBannerBean);
                    }
                    setBannerTop(homeBannerBeans);
                }
                // Runs for every reply; when no brands came back it redraws with the pageSize left
                // from before.
                lineSelect(pageIndex, pageSize);
            }
        });
    }

    @Override
    public void onDestroy() {
        log("onDestroy:");
        super.onDestroy();
    }

    /**
     * 刷新数据
     */
    public void onNewIntentRefresh() {
        // Same request path as pull-to-refresh, but not gated on mAdapter being set.
        requestTopData();
    }

    /**
     * banner
     */
    private void setBannerTop(List<HomeBannerBean> beanList) {
        // Each entry becomes a picture-only BannerBean; the whole list goes to the banner builder
        // with a click listener that does nothing.
        List<BannerBean> list = new ArrayList<>();
        for (HomeBannerBean homeBannerBean : beanList) {
            list.add(BannerBean.getInstanceByPic(homeBannerBean.getImg()));
        }
        BannerUtilBuilder.getInstance(mBanner).setBannerData(list).setOnBannerClickListener((data, position) -> {
        }).build();
    }
}
