/*
 * Binds the home category block: a scrollable tab strip built from the item's categories, a
 * two-column grid of the selected category's children and a product banner for that category.
 * Every convert binds the first category, and each tab click rebinds the grid and banner for its
 * category through CategoryTabListener, using the same holder. The latest child and banner
 * adapters and the optional category and banner styles live in fields, so styles must be set
 * before binding to take effect. Tapping a child opens the sort search page with that child and
 * its own children.
 */
package app.shop.home.binder;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import common.activity.ActivityHolder;
import app.router.ARouterHelper;
import app.shop.adapter.CategoryAdapter;
import app.shop.adapter.CategoryBannerAdapter;
import app.shop.sku.ShopUtils;
import app.shop.web.TabStyleNormal;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.ui.widget2.GridSpacingItemDecoration;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_shop.entity.home.BinderCategoryBean;
import com.garrario.module_shop.entity.home.CategoryBean;
import com.garrario.module_shop.entity.sort.TypeBean;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryBinder extends QuickItemBinder {

    /**
     * Replaced on every bindChildren call, so it refers to the adapter of the last bound category.
     */
    public CategoryAdapter childAdapter;
    /**
     * Replaced on every bindBanner call that has products; left unchanged when the banner is
     * hidden.
     */
    public CategoryBannerAdapter bannerAdapter;
    /**
     * Optional. When null, the tabs keep their default colours and no block background is loaded;
     * it is also copied into each child adapter.
     */
    public BaseStyleBean categoryStyle;
    /**
     * Optional style copied into each banner adapter and used for the banner background.
     */
    public BaseStyleBean bannerStyle;

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.shop_home_binder_category;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be BinderCategoryBean, and the category list must be non-empty because its
        // first entry is bound unconditionally.
        BinderCategoryBean categoryBean = (BinderCategoryBean) item;
        final List<CategoryBean> categoryBeans = categoryBean.getCategoryBeans();
        TabSegment tabSegment = helper.getView(R.id.tabSegment);
        tabSegment.setChangeTextSize(true);
        tabSegment.setTabTextSize(DisplayUtils.dpToPx(17.0F));
        // 30dp in pixels, used both as the tab spacing and as the right padding of the strip.
        int numberStr = DisplayUtils.dpToPx(30);
        tabSegment.setHasIndicator(false);
        tabSegment.setTypefaceProvider(new TabStyleNormal(true));
        tabSegment.setMode(TabSegment.MODE_SCROLLABLE);
        tabSegment.setItemSpaceInScrollMode(numberStr);
        tabSegment.setPadding(0, 0, numberStr, 0);
        tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(ActivityHolder.getApplication(), R.drawable.shop_home_17_222));
        tabSegment.setHasIndicator(true);
        //设置TabItem
        tabSegment.reset();
        // Tabs are rebuilt from scratch on each bind after reset, in list order, so a tab's index
        // matches its list index.
        for (CategoryBean category : categoryBeans) {
            TabSegment.Tab tabItem = new TabSegment.Tab(category.getName());
            tabSegment.addTab(tabItem);
            if(categoryStyle != null) {
                // Both colours come from the same font colour value.
                int normalColor = ViewBackgroundHelper.parseColor(categoryStyle.getFontColor());
                int selectedColor = ViewBackgroundHelper.parseColor(categoryStyle.getFontColor());
                tabItem.setTextColor(normalColor, selectedColor);
            }
        }

        // The added tabs are applied first, then tab 0 is selected to match the category bound
        // below.
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0, false, false);
        // A new listener on each bind captures this holder and list, so taps rebind the current
        // row's views.
        tabSegment.setOnTabClickListener(new CategoryTabListener(this, helper, categoryBeans));

        //默认绑定第一个分类
        CategoryBean bean = categoryBeans.get(0);
        // Grid first, then banner, the same order CategoryTabListener uses.
        bindChildren(helper, bean);

        bindBanner(helper, bean);

        ShopUtils.setFullSpan(helper.itemView);

        // The background image loads only when a style is set and that style marks a background.
        if (categoryStyle != null && categoryStyle.isBackground()) {
            ViewBackgroundHelper.loadBackgroundImage(helper.getView(R.id.ll_category), categoryStyle.getBackground());
        }

    }

    /**
     * 设置Banner
     *
     * @param helper 当前Holder
     * @param bean   二级分类对象,保存了模型数据
     */
    public final void bindBanner(BaseViewHolder helper, CategoryBean bean) {
        Banner banner = helper.getView(com.pribevel.yunzhiniao.R.id.banner_commodity);
        // A null or empty product list hides the banner and leaves bannerAdapter as it was.
        if (bean.getProduct() == null || bean.getProduct().isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            //banner
            bannerAdapter = new CategoryBannerAdapter(new ArrayList<>());
            bannerAdapter.style = bannerStyle;
            bannerAdapter.setDatas(bean.getProduct());
            banner.setAdapter(bannerAdapter);
            banner.setIndicator(new VariableIndicator(banner.getContext()));
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            banner.isAutoLoop(false);
            banner.setScrollTime(5);
            ProductClickListener listener = new ProductClickListener(this);
            // The listener is attached through the banner's current adapter, which is the one just
            // set.
            if (banner.getAdapter() != null) {
                banner.getAdapter().setOnBannerListener(listener);
            }

            banner.setBannerGalleryEffect(36, 0, 1f);
            if(bannerStyle != null && bannerStyle.isBackground()) {
                ViewBackgroundHelper.loadBackgroundImage(banner, bannerStyle.getBackground());
            }
        }
    }

    /**
     * 设置Child
     *
     * @param helper 当前Holder
     * @param bean   当前分类对象
     */
    public final void bindChildren(BaseViewHolder helper, CategoryBean bean) {
        // Builds a fresh two-column grid of the category's children each time it is called.
        RecyclerView recyclerView = helper.getView(com.pribevel.yunzhiniao.R.id.recycle_commodity);
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.setLayoutManager(manager);
        // Adds the spacing decoration only once. Without this check, every rebind after a tab
        // click would stack another decoration and widen the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtils.dpToPx(7.0F), DisplayUtils.dpToPx(10.0F), false));
        }
        // A new adapter replaces the previous one on every call and carries the category style.
        childAdapter = new CategoryAdapter(bean.getChildren());
        childAdapter.style = this.categoryStyle;
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the tapped child from the adapter's data and copies its id and name into a
                // TypeBean.
                CategoryBean bean = (CategoryBean) adapter.getData().get(position);
                TypeBean typeBean = new TypeBean();
                typeBean.setId(Long.valueOf(bean.getId()));
                typeBean.setCategoryName(bean.getName());
                List<CategoryBean> beans = bean.getChildren();
                // Grandchildren, when present, become a list of TypeBeans with name and id in the
                // same order; otherwise the list is left unset.
                if(ViewBackgroundHelper.isNotEmpty(beans)) {
                    ArrayList<TypeBean> typeBeans = new ArrayList<>();
                    for (CategoryBean categoryBean : beans) {
                        TypeBean beanByCategory = new TypeBean();
                        beanByCategory.setCategoryName(categoryBean.getName());
                        beanByCategory.setId(Long.valueOf(categoryBean.getId()));
                        typeBeans.add(beanByCategory);
                    }
                    typeBean.setList(typeBeans);
                }
                // Opens the sort search page with the built TypeBean under the mSortBean key.
                ARouterHelper.getRouter().build("/shop/sort_search")
                        .withObject("mSortBean", typeBean).navigation();
            }
        });

    }

}
