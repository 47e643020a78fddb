/*
 * Binds the home-page category block, which has three parts: a TabSegment of first-level
 * categories, a two-column grid of the selected category's children with an expand/collapse label,
 * and a gallery banner of products. convert rebuilds the tabs, creates a fresh
 * CategoryChildAdapter and fills the grid for index 0. A tab click goes through
 * onCategoryTabSelected, which refills the grid and resets the label. Tab changes, grid taps and
 * banner taps are reported through one optional CategorySelectListener. The adapters, banner and
 * views are fields overwritten on each bind, so setProductBannerData and the handlers act on the
 * most recently bound row.
 */
package com.garrario.module_shop.adapter.binder.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.ShowLog;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_base.view.widget.AllGridItemDecoration;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.CategoryChildAdapter;
import com.garrario.module_shop.adapter.ShopCommodityBannerAdapter;
import com.garrario.module_shop.adapter.binder.ViewTypeEnum;
import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.sort.FirstSortBean;
import com.garrario.module_shop.fragment.bottom_main.ShopHomeFragment;
import com.garrario.module_shop.util.DataGenerateUtil;
import com.garrario.module_shop.util.ViewUtil;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CategoryBinder extends QuickItemBinder<ViewTypeEnum.CategoryType> {


    private Banner banner;
    /**
     * Stays null until the first convert; setProductBannerData returns early while it is null.
     */
    private ShopCommodityBannerAdapter mAdapter;

    /**
     * The row's category container, kept so isScrollToTop can read its position.
     */
    private View parent;
    private CategorySelectListener listener;

    /**
     * Recreated on every convert. The tab, toggle and item handlers read this field rather than a
     * local copy, so they act on the newest adapter.
     */
    private CategoryChildAdapter mCategoryAdapter;


    private TextView tvAll;

    public CategoryBinder() {
    }

    /**
     * Refills the grid for the tapped tab. If the adapter is limited afterwards, the label and
     * down arrow are reset to match the collapsed grid.
     */
    private void onCategoryTabSelected(List<FirstSortBean> listInfo, int pageIndex) {
        setChildCategoryList(listInfo, pageIndex);
        LogUtils.e("setOnTabClickListener::::::::" + "setOnTabClickListener::::::::::::::::::" + "setOnTabClickListener");
        if (mCategoryAdapter.isLimit()) {
            tvAll.setText("展开更多");
            Drawable drawable = ContextCompat.getDrawable(tvAll.getContext(), R.mipmap.ic_down_arrow_2);
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAll.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void setAllCategoryTv(HomeProductBean firstSortBean) {
        firstSortBean.getProductCategoryId();
    }

    /**
     * Replaces the grid contents with the children of listInfo at position, and tells the listener
     * about the tab change before filling. A null or empty list returns before anything is
     * cleared. position must be a valid index of listInfo.
     */
    private void setChildCategoryList(List<FirstSortBean> listInfo, int position) {
        if (listInfo == null || listInfo.size() == 0) return;
        mCategoryAdapter.getData().clear();
        FirstSortBean bean = listInfo.get(position);
        if (listener != null) listener.onFirstCategoryTabChange(bean,position);
        List<FirstSortBean> childCategoryInfo = bean.getList();
        // A category with no child list gets four placeholder children with parent id -1, and the
        // expand label is hidden.
        if (childCategoryInfo == null) {
            List<FirstSortBean> mTempChildCategoryInfo = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                FirstSortBean child = new FirstSortBean();
                child.setParentId(-1L);
                child.setCategoryName("二级分类");
                mTempChildCategoryInfo.add(child);
            }
            mCategoryAdapter.getData().addAll(mTempChildCategoryInfo);
            tvAll.setVisibility(View.GONE);
        } else {
            mCategoryAdapter.getData().addAll(childCategoryInfo);
            // More than four children shows the label and limits the grid. For example, 6 children
            // shows it and sets the limit; 4 children hides it and leaves the limit flag
            // unchanged.
            if (childCategoryInfo.size() > 4) {
                tvAll.setVisibility(View.VISIBLE);
                mCategoryAdapter.setLimit(true);
            } else {
                tvAll.setVisibility(View.GONE);
            }
        }
        // The list was changed in place, so the whole grid is refreshed.
        mCategoryAdapter.notifyDataSetChanged();
    }


    /**
     * Walks each grid item and its child list. A matching top-level id fires onCategoryClick; a
     * matching child fires onChildCategoryClick with that child's sibling list. Every match fires,
     * not just the first.
     */
    private void toFindSelct(long id) {
        for (int i = 0; i < mCategoryAdapter.getData().size(); i++) {
            FirstSortBean parent = mCategoryAdapter.getData().get(i);
            if (parent.getId() == id) {
                if (listener != null) listener.onCategoryClick(parent);
            }
            for (FirstSortBean parent2 : parent.getList()) {
                if (parent2.getId() == id) {
                    if (listener != null)
                        listener.onChildCategoryClick(parent2, parent.getList());
                }
            }
        }
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, ViewTypeEnum.CategoryType item) {
        // Stored for isScrollToTop.
        parent = helper.getView(R.id.ll_category);
        ViewUtil.setStaggeredFullScreen(helper.itemView);
        //一级分类
        TabSegment tabSegment = helper.getView(R.id.tabSegment);
        tabSegment.setChangeTextSize(true);
        tabSegment.setTabTextSize(DensityUtils.dp2px(17));

        WidgetUtil.intTabSegmentLeft(tabSegment, 30, true, false, true);
        tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(Utils.getApp(), com.garrario.module_shop.R.drawable.shop_home_17_222));
        tabSegment.setHasIndicator(true);
        tvAll = helper.getView(R.id.tv_all_category);
        List<FirstSortBean> categoryBeans = item.getListData();
        // A null category list returns before the tabs are reset, so the previous tabs, grid and
        // banner stay as they were.
        if (categoryBeans == null) return;
        // Old tabs are cleared first, so a rebind does not append duplicate tabs.
        tabSegment.reset();
        for (FirstSortBean categoryBean : categoryBeans) {
            tabSegment.addTab(new TabSegment.Tab(categoryBean.getCategoryName()));
        }
        tabSegment.notifyDataChanged();

        // The lambda captures this bind's categoryBeans, so each tab index maps into the list the
        // tabs were built from.
        tabSegment.setOnTabClickListener((taPageIndex) -> {
            onCategoryTabSelected(categoryBeans, taPageIndex);
        });

        //二级分类
        RecyclerView mCategoryRecycle = helper.getView(R.id.recycle_commodity);
        mCategoryRecycle.setLayoutManager(new GridLayoutManager(mCategoryRecycle.getContext(), 2));
        // Holder views are reused, so the spacing decoration is added only once; adding it on
        // every bind would stack the spacing.
        int itemDecorationCount = mCategoryRecycle.getItemDecorationCount();
        if (itemDecorationCount == 0) {
            mCategoryRecycle.addItemDecoration(new AllGridItemDecoration(2, DensityUtils.dp2px(5), DensityUtils.dp2px(15), false));
        }
        // The new adapter starts empty; the setChildCategoryList call below fills it for tab 0.
        mCategoryRecycle.setAdapter(mCategoryAdapter = new CategoryChildAdapter(new ArrayList<>()));
        tabSegment.selectTab(0);
        setChildCategoryList(categoryBeans, 0);

        // The new adapter starts limited, so every bind resets the label and down arrow. The
        // static flag shared with ShopHomeFragment is cleared here.
        if (mCategoryAdapter.isLimit()) {
            tvAll.setText("展开更多");
            Drawable drawable = ContextCompat.getDrawable(tvAll.getContext(), R.mipmap.ic_down_arrow_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAll.setCompoundDrawables(null, null, drawable, null);
        }
        ShopHomeFragment.isRefresh = false;

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the limit flag. When limited, the label shows the expand text
                // with a down arrow; otherwise it shows the collapse text with an up arrow.
                mCategoryAdapter.setLimit(!mCategoryAdapter.isLimit());
                Drawable drawable = null;
                if (mCategoryAdapter.isLimit()) {
                    tvAll.setText("展开更多");
                    drawable = ContextCompat.getDrawable(tvAll.getContext(), R.mipmap.ic_down_arrow_2);
                } else {
                    tvAll.setText("收起");
                    drawable = ContextCompat.getDrawable(tvAll.getContext(), R.mipmap.ic_up_arrow_2);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAll.setCompoundDrawables(null, null, drawable, null);
            }
        });
        mCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                // Grid items are FirstSortBean, including the placeholder children with parent id
                // -1.
                if (listener != null) listener.onCategoryClick((FirstSortBean) adapter.getItem(pos));
            }
        });

        //两个商品图片
        banner = helper.getView(R.id.banner_commodity);
        // The banner starts with data from DataGenerateUtil until setProductBannerData supplies
        // real products.
        ArrayList<HomeProductBean> homeProductBeans = new ArrayList<>();
        mAdapter = new ShopCommodityBannerAdapter(homeProductBeans);
        mAdapter.setDatas(DataGenerateUtil.generateProduct(false));

        int albumSize = mAdapter.getItemCount();
        ConstraintLayout bannerCons = helper.getView(R.id.home_shop_banner_cons);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin is 10dp only when the generated list is empty, otherwise 0; the top
        // margin of 32dp and bottom margin of 26dp always apply.
        params.setMargins(albumSize == 0 ? DensityUtils.dp2px(10) : 0, DensityUtils.dp2px(32), 0, DensityUtils.dp2px(26));
        bannerCons.setLayoutParams(params);

        banner.setAdapter(mAdapter)
                .setIndicator(new VariableIndicator(banner.getContext()))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .isAutoLoop(false)
                .setScrollTime(5)
                .setOnBannerListener(new OnBannerListener<HomeProductBean>() {
                    @Override
                    public void OnBannerClick(HomeProductBean data, int position) {
                        if (listener != null) listener.onProductClick(data);
                    }
                }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change passes the product at that position to setAllCategoryTv.
                HomeProductBean data = mAdapter.getData(position);
                setAllCategoryTv(data);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses the same gallery values that setProductBannerData applies when there is more than
        // one product.
        banner.setBannerGalleryEffect(DensityUtils.dp2px(10), DensityUtils.dp2px(0), 1f);

    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_binder_home_category_all;
    }

    public boolean isScrollToTop() {
        // A negative top means the block's top edge has moved above its container. Before the
        // first bind, parent is null and the result is false.
        return parent == null ? false : parent.getTop() < 0;
    }

    public void setListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    /**
     * With exactly one product, the banner goes full width with a gallery value of 0. With any
     * other count, it wraps its content and restores the 10dp value from convert. The banner then
     * shows the new list, and the first product goes to setAllCategoryTv.
     */
    public void setProductBannerData(List<HomeProductBean> data) {
        ShowLog.showLog("gasfqwerqwrq==000=" + mAdapter);
        if (mAdapter == null) return;
        if (data.size() == 1) {
            //如果只有一张图片 大小全宽
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            banner.setLayoutParams(layoutParams);
            banner.setBannerGalleryEffect(DensityUtils.dp2px(0), 0, 1f);
        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            banner.setLayoutParams(layoutParams);
            banner.setBannerGalleryEffect(DensityUtils.dp2px(10), DensityUtils.dp2px(0), 1f);
        }
        mAdapter.setDatas(data);
        mAdapter.notifyDataSetChanged();
        setAllCategoryTv(data.get(0));
    }

    static class CategoryOnPageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * Every call site checks the listener for null first, so leaving it unset silences all four
     * callbacks.
     */
    public interface CategorySelectListener {
        //商品详情跳转
        void onProductClick(HomeProductBean productBean);

        //一级分类
        void onCategoryClick(FirstSortBean categoryBean);

        //二级分类
        void onChildCategoryClick(FirstSortBean level2Bean, List<FirstSortBean> bean);

        //tab选中监听
        void onFirstCategoryTabChange(FirstSortBean parent, int pageSelectIndex);
    }


}
