/*
 * Shows nearby stores, with a brand strip on top and per-brand pages below, and hands data work to
 * a NearbyShopController. initViewsAfterCreate finds the views and creates the controller with
 * this fragment as host. lazyLoad must come after that, because it gives the controller its brand
 * and pager adapters and then calls checkLocationPermission. The brand grid and the brand pager
 * are kept in step through BrandPageChangeListener. A running pull is closed by onContent or
 * onError, so each answer ends it.
 */
package app.nearby.shop;

import app.base.BaseMvvmFragment;
import app.ui.widget.DisplayUtils;
import app.shop.brandlist.BrandAdapter;
import app.shop.observer.NearbyStoreViewModel;
import app.shop.search.pager.PagerSnapHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.widget.pager.PagerGridLayoutManager;
import com.youth.banner.Banner;

public class NearbyStoreFragment extends BaseMvvmFragment<NearbyStoreViewModel> {
    
    /**
     * Created in initViewsAfterCreate. The listeners reach the adapters and the host views through
     * it.
     */
    public NearbyShopController controller;
    public PagerGridLayoutManager gridLayoutManager;
    public String orgId;
    public String brandId;
    public RecyclerView brandRecycler;
    public ViewPager brandPager;
    public RelativeLayout brandLayout;
    public static final int PAGE_INDEX = 0;
    public Banner banner;
    public LinearLayout indicatorLayout;
    public SmartRefreshLayout refreshLayout;
    
    @Override
    public boolean hasTitleBar() {
        return false;
    }
    
    @Override
    public String getTitleText() {
        return getString(R.string.shop_nearby_store);
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.shop_fragment_nearby;
    }
    
    @Override
    public void onLoading() {
        if (this.refreshLayout.getState() == RefreshState.Refreshing) return; // a pull keeps its header until the answer
        super.onLoading();
        // Outside a pull, the base loading state is shown and any leftover header is closed.
        this.refreshLayout.finishRefresh();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // These keys match the ones NearbyContainerFragment puts into this fragment's arguments.
        this.orgId = arguments.getString("orgId");//公司id
        this.brandId = arguments.getString("brandId");//品牌id
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
        }
    }
    
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(cn.rongcloud.im.R.color.windowBackground)
                .init();
    }
    
    @Override
    public void onContent() {
        super.onContent();
        // A pull started by reloadData or by the refresh listener ends here, or in onError, when
        // the answer arrives.
        this.refreshLayout.finishRefresh();
    }
    
    @Override
    public void onError() {
        super.onError();
        this.refreshLayout.finishRefresh();
    }
    
    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        ImageView backButton = this.backButton;
        if (null != backButton) {
            backButton.setVisibility(View.GONE);//设置不显示左上角按钮
        }
        
        
        this.banner = (Banner) findViewCompat(cn.rongcloud.im.R.id.banner);
        this.indicatorLayout = (LinearLayout) findViewCompat(R.id.layout_line);
        this.brandRecycler = (RecyclerView) findViewCompat(R.id.recycler_brand);
        this.brandLayout = (RelativeLayout) findViewCompat(R.id.rl_brand);
        this.brandPager = (ViewPager) findViewCompat(cn.rongcloud.im.R.id.viewPager);
        this.refreshLayout = (SmartRefreshLayout) findViewCompat(R.id.smartRefreshLayout);
        // Load-more is off, so the page only ever refreshes as a whole.
        this.refreshLayout.setEnableLoadMore(false);
        
        this.refreshLayout.setOnRefreshListener(new NearbyStoreRefreshListener(this));
        
        /*初始化控制器*/
        NearbyShopController controller = new NearbyShopController(this);//传递宿主环境
        this.controller = controller;
        // The controller gets brandId, orgId and viewModel here, before lazyLoad or any refresh
        // calls into it.
        controller.brandId = this.brandId;//品牌id
        controller.orgId = this.orgId;//公司id
        controller.viewModel = this.viewModel;
        
        /*页面recyclerview布局的设置*/
        PagerGridLayoutManager gridLayoutManager = new PagerGridLayoutManager(1, 3, 1);
        this.gridLayoutManager = gridLayoutManager;
        // Page changes of the brand grid are reported to PagerGridPageListener.
        gridLayoutManager.pageListener = new PagerGridPageListener(this);
        brandRecycler.setLayoutManager(gridLayoutManager);
        
        new PagerSnapHelper().attachToRecyclerView(brandRecycler);//左右分页滑动
        // Selecting a pager page moves the brand list to the matching brand and highlights it,
        // through BrandPageChangeListener.
        brandPager.addOnPageChangeListener(new BrandPageChangeListener(this));//下方分页交互
        //smart refresh layout
        refreshLayout.setEnableLoadMore(false);
    
    
    }
    
    /**
     * 重新加载数据
     */
    @Override
    public void reloadData() {
        // 自动触发刷新
        // Starts only from the idle state, so calls made while a refresh runs are ignored.
        this.refreshLayout.autoRefresh();
    }
    
    @Override
    public void lazyLoad() {
        // brandAdapter and pagerAdapter exist only from this point on. BrandPageChangeListener
        // reads controller.brandAdapter, so it relies on this method having run.
        BrandAdapter brandAdapter = new BrandAdapter();
        controller.brandAdapter = brandAdapter;
        brandAdapter.listener = new NearbyTabCallbackHolder(controller);
        controller.host.brandRecycler.setAdapter(brandAdapter);
        // The brand pages are child fragments, so their adapter uses the child fragment manager.
        com.xuexiang.xui.adapter.FragmentAdapter pagerAdapter = controller.pagerAdapter = new com.xuexiang.xui.adapter.FragmentAdapter<>(controller.host.getChildFragmentManager());
        controller.host.brandPager.setAdapter(pagerAdapter);
        // Ends by asking the controller to check location permission, which is the same call a
        // pull-to-refresh makes.
        this.controller.checkLocationPermission();
    }
    
    /**
     * Rebuilds the dot row from scratch, with one dot per page and the dot at position selected.
     * For position 1 and pageSize 3 it adds three dots and selects the second. For pageSize 0 or 1
     * the row is hidden and left empty.
     */
    public void updateBrandIndicator(int position, int pageSize) {
        this.indicatorLayout.removeAllViews();
        int pageNumber = 0;
        if (pageSize > 1) {
            this.indicatorLayout.setVisibility(View.VISIBLE);
            
            // The body runs before the count check. The pageSize > 1 guard above ensures at least
            // two dots, and the loop stops after exactly pageSize of them.
            while (true) {
                /*
                 * 创建imageView
                 */
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(
                        DisplayUtils.dpToPx(0.0F),//leftMargin
                        DisplayUtils.dpToPx(0.0F),//topMargin
                        DisplayUtils.dpToPx(5.0F),//rightMargin
                        DisplayUtils.dpToPx(0.0F));//bottomMargin
                imageView.setLayoutParams(layoutParams);
                /*设置点状的图片*/
                Context context = mContext;
                imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.shop_selector_line));
                // A dot is selected only when its index equals position, so a position outside 0
                // to pageSize-1 leaves every dot unselected.
                imageView.setSelected(pageNumber == position);
                
                indicatorLayout.addView(imageView);
                pageNumber += 1;
                if (pageNumber >= pageSize) {
                    return;
                }
            }
        } else {
            this.indicatorLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Shows or hides the whole brand area, not just the dots.
     */
    public void setBrandIndicatorVisible(boolean visible) {
        this.brandLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
