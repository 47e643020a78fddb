/*
 * Binds one home-page product row whose layout depends on the bean's show type. Every type gets a
 * main banner; some also get either a horizontal related-product list with a scrollbar or a
 * three-slot category title row with its own banner. convert picks the branch, sizes views from
 * the screen width and attaches listeners that call back into the two static helpers:
 * openShopDetails for navigation and bindCategoryImages for redrawing the category title row.
 * Per-row scroll offsets live in the static scrollOffsets map, which convert seeds and
 * CategoryScrollListener updates, so a row must be bound before it is scrolled.
 */
package app.shop.home.binder;

import app.common.text.util.StringHelper;
import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import app.shop.web.ShopParamHelper;
import app.shop.adapter.CategoryBannerAdapter2;
import app.shop.adapter.GlsBannerAdapter;
import app.shop.adapter.RelatedProductAdapter;
import app.shop.sku.ShopUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.home.HomeGlsProductBean;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;

/**
 * One instance serves every row of this item type. Per-row state is passed in through the holder
 * and bean, or kept in the static map below.
 */
public class HomeGlsProductBinder extends QuickItemBinder {
    // 各条目横向列表的累计滚动偏移，键为 "tag" + 条目位置
    public static final HashMap<String, Float> scrollOffsets = new HashMap<>();

    /**
     * Loads a ShopParam from ShopParamHelper, sets the product id on it and navigates to the
     * details route. A null or empty id does nothing, which is why both product listeners can pass
     * ids straight through.
     */
    public static void openShopDetails(HomeGlsProductBinder binder, String id) {
        if (!TextUtils.isEmpty(id)) {
            ShopParam shopParam = ShopParamHelper.loadShopParam();
            shopParam.setId(id);
            AppUtils.navigateWithParam("/shop/details", shopParam);
        }
    }

    /**
     * Redraws the left, center and right title slots so that only the slot at the given category
     * index shows its checked picture, with the other two showing their plain pictures. Any index
     * other than 0, 1 or 2 changes nothing.
     */
    public static void bindCategoryImages(HomeGlsProductBinder binder, int position, BaseViewHolder holder, HomeGlsProductBean bean) {
        if (position == 0) {
            // Each branch returns early on a null or empty category list, so index 0 is only read
            // when at least one category exists.
            if (bean.getCategoryProductList() == null || bean.getCategoryProductList().isEmpty()) {
                return;
            }

            // A slot is drawn only when both its plain and checked pictures are non-empty. A slot
            // missing either one keeps whatever image it already had.
            if (!TextUtils.isEmpty(bean.getCategoryProductList().get(0).getCategoryTitlePic()) &&
                    !TextUtils.isEmpty(bean.getCategoryProductList().get(0).getCategoryTitleCheckedPic())) {
                // Category 0 is selected, so the left slot gets its checked picture.
                AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_left).getContext(), holder.getView(R.id.category_left),
                        bean.getCategoryProductList().get(0).getCategoryTitleCheckedPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            }
            // The size check keeps a one-item list from reading index 1. With two categories, for
            // example, the center slot is drawn and the right slot is skipped by the next check.
            if (bean.getCategoryProductList().size() > 1 && !TextUtils.isEmpty(bean.getCategoryProductList().get(1).getCategoryTitlePic()) &&
                    !TextUtils.isEmpty(bean.getCategoryProductList().get(1).getCategoryTitleCheckedPic())) {
                AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_center).getContext(), holder.getView(R.id.category_center),
                        bean.getCategoryProductList().get(1).getCategoryTitlePic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            }
            if (bean.getCategoryProductList().size() > 2 && !TextUtils.isEmpty(bean.getCategoryProductList().get(2).getCategoryTitlePic()) &&
                    !TextUtils.isEmpty(bean.getCategoryProductList().get(2).getCategoryTitleCheckedPic())) {
                AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_right).getContext(), holder.getView(R.id.category_right),
                        bean.getCategoryProductList().get(2).getCategoryTitlePic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            }
        } else if (position == 1) {
            if (bean.getCategoryProductList() == null || bean.getCategoryProductList().isEmpty()) {
                return;
            }

            if (!TextUtils.isEmpty(bean.getCategoryProductList().get(0).getCategoryTitlePic()) &&
                    !TextUtils.isEmpty(bean.getCategoryProductList().get(0).getCategoryTitleCheckedPic())) {
                AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_left).getContext(), holder.getView(R.id.category_left),
                        bean.getCategoryProductList().get(0).getCategoryTitlePic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            }
            if (bean.getCategoryProductList().size() > 1 && !TextUtils.isEmpty(bean.getCategoryProductList().get(1).getCategoryTitlePic()) &&
                    !TextUtils.isEmpty(bean.getCategoryProductList().get(1).getCategoryTitleCheckedPic())) {
                // Category 1 is selected, so the center slot is the only one given its checked
                // picture in this branch.
                AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_center).getContext(), holder.getView(R.id.category_center),
                        bean.getCategoryProductList().get(1).getCategoryTitleCheckedPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            }
            if (bean.getCategoryProductList().size() > 2 && !TextUtils.isEmpty(bean.getCategoryProductList().get(2).getCategoryTitlePic()) &&
                    !TextUtils.isEmpty(bean.getCategoryProductList().get(2).getCategoryTitleCheckedPic())) {
                AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_right).getContext(), holder.getView(R.id.category_right),
                        bean.getCategoryProductList().get(2).getCategoryTitlePic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            }
        } else if (position == 2) {
            if (bean.getCategoryProductList() == null || bean.getCategoryProductList().isEmpty()) {
                return;
            }

            if (!TextUtils.isEmpty(bean.getCategoryProductList().get(0).getCategoryTitlePic()) &&
                    !TextUtils.isEmpty(bean.getCategoryProductList().get(0).getCategoryTitleCheckedPic())) {
                AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_left).getContext(), holder.getView(R.id.category_left),
                        bean.getCategoryProductList().get(0).getCategoryTitlePic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            }
            if (bean.getCategoryProductList().size() > 1 && !TextUtils.isEmpty(bean.getCategoryProductList().get(1).getCategoryTitlePic()) &&
                    !TextUtils.isEmpty(bean.getCategoryProductList().get(1).getCategoryTitleCheckedPic())) {
                AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_center).getContext(), holder.getView(R.id.category_center),
                        bean.getCategoryProductList().get(1).getCategoryTitlePic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            }
            if (bean.getCategoryProductList().size() > 2 && !TextUtils.isEmpty(bean.getCategoryProductList().get(2).getCategoryTitlePic()) &&
                    !TextUtils.isEmpty(bean.getCategoryProductList().get(2).getCategoryTitleCheckedPic())) {
                // Category 2 is selected, so the right slot is the only one given its checked
                // picture here.
                AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_right).getContext(), holder.getView(R.id.category_right),
                        bean.getCategoryProductList().get(2).getCategoryTitleCheckedPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            }
        }
    }

    /**
     * Every call re-sets the visibility and size of the views its branch touches, because the
     * holder may have shown another bean before. The main banner is then set up for every show
     * type.
     */
    @Override
    public void convert(BaseViewHolder holder, Object data) {
        HomeGlsProductBean bean = (HomeGlsProductBean) data;
        ShopUtils.setFullSpan(holder.itemView);
        // Both branches set visibility: GONE collapses the title when there is no picture, and
        // VISIBLE restores it after an earlier bean hid it.
        if (TextUtils.isEmpty(bean.getTitlePic())) {
            holder.getView(R.id.title_pic).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.title_pic).setVisibility(View.VISIBLE);
            AppUtils.loadImageWithPlaceholder(holder.getView(R.id.title_pic).getContext(), holder.getView(R.id.title_pic),
                    bean.getTitlePic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        }
        // Read once and used as the suffix of this row's scrollOffsets key.
        final int adapterPosition = holder.getAdapterPosition();
        List<HomeGlsProductBean.GlsBanner> banners = bean.getBanner();
        Banner banner = holder.getView(cn.rongcloud.im.R.id.banner);
        Banner categoryBanner = holder.getView(R.id.category_banner);
        // Show types 1, 3, 4 and 5 show the banner only, at different heights. Types 2 and 6 add a
        // product list under the banner, and type 7 adds the category area. Any other value
        // changes no visibility or size, so the row keeps what it had before.
        if (bean.getShowType() == 1) {
            holder.getView(R.id.recycler_view).setVisibility(View.GONE);
            holder.getView(R.id.recycler_view_scrollbar).setVisibility(View.GONE);
            holder.getView(R.id.category_area).setVisibility(View.GONE);
            // Height scales a 375-wide design to the screen width, multiplying before the integer
            // divide. On a 1080 px screen, 570/375 gives 1641 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels, DisplayUtils.getDisplayMetrics2().widthPixels * 570 / 375);
            banner.setLayoutParams(layoutParams);
        } else if (bean.getShowType() == 2) {
            holder.getView(R.id.category_area).setVisibility(View.GONE);
            // At 1080 px wide this banner is 440/375 of the width, which is 1267 px.
            LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels, DisplayUtils.getDisplayMetrics2().widthPixels * 440 / 375);
            banner.setLayoutParams(bannerParams);
            // Without related products, both the list and its scrollbar are hidden, leaving only
            // the banner.
            if (bean.getRelatedProductList() != null && !bean.getRelatedProductList().isEmpty()) {
                RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                recyclerView.setVisibility(View.VISIBLE);
                // The list height is 150/375 of the width, which is 432 px at 1080 px.
                LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels, DisplayUtils.getDisplayMetrics2().widthPixels * 150 / 375);
                recyclerView.setLayoutParams(recyclerParams);
                // A single-row horizontal list.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                RelatedProductAdapter relatedProductAdapter = new RelatedProductAdapter(bean.getRelatedProductList(), bean.getShowType());
                recyclerView.setAdapter(relatedProductAdapter);
                relatedProductAdapter.listener = new SearchKeywordListener(this);
                // Seeds this row's offset with 0 every time the row is bound, so the stored offset
                // restarts from zero for the freshly set adapter.
                scrollOffsets.put(StringHelper.concatStringInt("tag", adapterPosition), 0F);
                recyclerView.setOnScrollChangeListener(new ProgressLineScrollListener(this, recyclerView, holder));
                holder.getView(R.id.recycler_view_scrollbar).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.recycler_view).setVisibility(View.GONE);
                holder.getView(R.id.recycler_view_scrollbar).setVisibility(View.GONE);
            }
        } else if (bean.getShowType() == 3) {
            holder.getView(R.id.recycler_view).setVisibility(View.GONE);
            holder.getView(R.id.recycler_view_scrollbar).setVisibility(View.GONE);
            holder.getView(R.id.category_area).setVisibility(View.GONE);
            // At 1080 px wide this banner is 580/375 of the width, which is 1670 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels, DisplayUtils.getDisplayMetrics2().widthPixels * 580 / 375);
            banner.setLayoutParams(layoutParams);
        } else if (bean.getShowType() == 4) {
            holder.getView(R.id.recycler_view).setVisibility(View.GONE);
            holder.getView(R.id.recycler_view_scrollbar).setVisibility(View.GONE);
            holder.getView(R.id.category_area).setVisibility(View.GONE);
            // At 1080 px wide, 660/375 gives a 1900 px banner.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels, DisplayUtils.getDisplayMetrics2().widthPixels * 660 / 375);
            banner.setLayoutParams(layoutParams);
        } else if (bean.getShowType() == 5) {
            holder.getView(R.id.recycler_view).setVisibility(View.GONE);
            holder.getView(R.id.recycler_view_scrollbar).setVisibility(View.GONE);
            holder.getView(R.id.category_area).setVisibility(View.GONE);
            // At 1080 px wide, 625/375 gives exactly 1800 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels, DisplayUtils.getDisplayMetrics2().widthPixels * 625 / 375);
            banner.setLayoutParams(layoutParams);
        } else if (bean.getShowType() == 6) {
            holder.getView(R.id.category_area).setVisibility(View.GONE);
            // The banner and the list below share the same 300/375 height, which is 864 px at 1080
            // px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels, DisplayUtils.getDisplayMetrics2().widthPixels * 300 / 375);
            banner.setLayoutParams(layoutParams);
            if (bean.getRelatedProductList() != null && bean.getRelatedProductList().size() > 0) {
                RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                recyclerView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels, DisplayUtils.getDisplayMetrics2().widthPixels * 300 / 375);
                recyclerView.setLayoutParams(recyclerParams);
                // Two rows laid out horizontally, so items fill column by column and the list
                // scrolls sideways.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, GridLayoutManager.HORIZONTAL, false));
                RelatedProductAdapter relatedProductAdapter = new RelatedProductAdapter(bean.getRelatedProductList(), bean.getShowType());
                recyclerView.setAdapter(relatedProductAdapter);
                relatedProductAdapter.listener = new ShopDetailsClickListener(this);
                // The zero entry must exist before CategoryScrollListener runs, because that
                // listener unboxes the stored value on every scroll change.
                scrollOffsets.put(StringHelper.concatStringInt("tag", adapterPosition), 0F);
                recyclerView.setOnScrollChangeListener(new CategoryScrollListener(this, recyclerView, holder));
                holder.getView(R.id.recycler_view_scrollbar).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.recycler_view).setVisibility(View.GONE);
                holder.getView(R.id.recycler_view_scrollbar).setVisibility(View.GONE);
            }
        } else if (bean.getShowType() == 7) {
            holder.getView(R.id.recycler_view).setVisibility(View.GONE);
            holder.getView(R.id.recycler_view_scrollbar).setVisibility(View.GONE);
            holder.getView(R.id.category_area).setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels, DisplayUtils.getDisplayMetrics2().widthPixels * 502 / 375);
            banner.setLayoutParams(layoutParams);
            // Title images, the category banner adapter, its page listener and its product
            // listener are set only when categories exist. The three tap listeners below are
            // attached in either case.
            if (bean.getCategoryProductList() != null && !bean.getCategoryProductList().isEmpty()) {
                if (!TextUtils.isEmpty(bean.getCategoryProductList().get(0).getCategoryTitlePic()) &&
                        !TextUtils.isEmpty(bean.getCategoryProductList().get(0).getCategoryTitleCheckedPic())) {
                    AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_left).getContext(), holder.getView(R.id.category_left),
                            bean.getCategoryProductList().get(0).getCategoryTitlePic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                    AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_left).getContext(), holder.getView(R.id.category_left),
                            bean.getCategoryProductList().get(0).getCategoryTitleCheckedPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                }
                if (bean.getCategoryProductList().size() > 1 && !TextUtils.isEmpty(bean.getCategoryProductList().get(1).getCategoryTitlePic()) &&
                        !TextUtils.isEmpty(bean.getCategoryProductList().get(1).getCategoryTitleCheckedPic())) {
                    AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_center).getContext(), holder.getView(R.id.category_center),
                            bean.getCategoryProductList().get(1).getCategoryTitleCheckedPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                    AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_center).getContext(), holder.getView(R.id.category_center),
                            bean.getCategoryProductList().get(1).getCategoryTitlePic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                }
                // Same rule as bindCategoryImages: the right slot needs a third category with both
                // pictures present.
                if (bean.getCategoryProductList().size() > 2 && !TextUtils.isEmpty(bean.getCategoryProductList().get(2).getCategoryTitlePic()) &&
                        !TextUtils.isEmpty(bean.getCategoryProductList().get(2).getCategoryTitleCheckedPic())) {
                    AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_right).getContext(), holder.getView(R.id.category_right),
                            bean.getCategoryProductList().get(2).getCategoryTitleCheckedPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                    AppUtils.loadImageWithPlaceholder(holder.getView(R.id.category_right).getContext(), holder.getView(R.id.category_right),
                            bean.getCategoryProductList().get(2).getCategoryTitlePic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                }
                // The category banner advances on its own every 3000 ms. Each page change redraws
                // the title row through CategoryPageChangeListener, and choosing a product opens
                // its details.
                CategoryBannerAdapter2 categoryBannerAdapter = new CategoryBannerAdapter2(bean.getCategoryProductList());
                categoryBanner.setAdapter(categoryBannerAdapter);
                categoryBanner.isAutoLoop(true);
                categoryBanner.setLoopTime(3000L);
                categoryBanner.addOnPageChangeListener(new CategoryPageChangeListener(this, holder, bean));
                categoryBannerAdapter.listener = new CategoryProductSelectListener(this);
            }
            // The tap listeners are rebuilt on each bind, so they hold this bind's holder, bean
            // and category banner.
            holder.getView(R.id.category_left).setOnClickListener(new CategoryLeftClickListener(this, holder, bean, categoryBanner));
            holder.getView(R.id.category_center).setOnClickListener(new CategoryCenterClickListener(this, holder, bean, categoryBanner));
            holder.getView(R.id.category_right).setOnClickListener(new CategoryRightClickListener(this, holder, bean, categoryBanner));
        }

        // Runs for every show type, including values no branch above matched, with the bean's show
        // type passed to the adapter.
        GlsBannerAdapter glsBannerAdapter = new GlsBannerAdapter(banners, bean.getShowType());
        banner.setAdapter(glsBannerAdapter);
        // The main banner loops automatically every 3000 ms, the same interval as the category
        // banner.
        banner.isAutoLoop(true);
        banner.setLoopTime(3000L);
        // Two listeners are attached here: one on the banner's adapter through
        // setOnBannerListener, and one on the GlsBannerAdapter's own listener field.
        NoopItemClickListener noopItemClickListener = new NoopItemClickListener(this);
        if (banner.getAdapter() != null) {
            banner.getAdapter().setOnBannerListener(noopItemClickListener);
        }
        glsBannerAdapter.listener = new HomeCallbackHolder(this);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for each row. convert looks up its title, banner, list, scrollbar and
        // category views by id.
        return R.layout.shop_home_glsbinder_1;
    }
}
