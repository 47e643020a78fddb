/*
 * Binds the product's main info block: an image banner, a formatted price, the product name and an
 * SKU row whose right-hand text can be changed later. Each convert first rebuilds the banner list
 * from the product's pic and showPic strings through setData, then hands that list to a new banner
 * adapter. The last bound SKU view is kept in a field so that refreshSelectAttribute can change
 * its text from outside the adapter. Before any convert has run, refreshSelectAttribute does
 * nothing.
 */
package com.garrario.module_shop.adapter.binder.detail;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.banner.MultipleTypesProductAdapter;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ProductDetailType;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GoodInfoBinder extends QuickItemBinder<ProductDetailType.ProductInfo> {
    /**
     * Media list built by setData. The banner click handler reads this field at click time, so a
     * later setData changes what a click sends.
     */
    private ArrayList<MediaEntry> bannerData;
    private SuperTextView checkSelectTextView;
 
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ProductDetailType.ProductInfo data) {
        ProductDetailBean detail = data.getData();
        if (detail == null) {
            return;
        }
        // setData always stores a list, possibly empty, so the banner is set up on every bind.
        setData(detail);
        if (bannerData != null) {
            Banner view = baseViewHolder.getView(R.id.banner);
            view.setAdapter(new MultipleTypesProductAdapter(getContext(), bannerData))
                    .setIndicator(new VariableIndicator(view.getContext()))
                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    .setScrollTime(5)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            ARouter.getInstance().build("/shop/banner")
                                    .withInt("position", position + 1)
                                    .withObject("parameter", bannerData).navigation();
                        }
                    }).isAutoLoop(false);
        }
        String price = detail.getPrice();
        // The three placeholder values show the label "商品价格" instead of a price.
        if ("商品价格".equals(price) || "价格".equals(price) || "-1".equals(price)) {
            baseViewHolder.setText(R.id.tv_product_sell, "商品价格");
        } else {
            int length = price.length();
            if (price.contains(".")) {
                // This drops the decimal point and every digit after it: "1299.00" gives
                // "1299".
                price = price.substring(0, price.indexOf("."));
            }
            length = price.length();
            if (length > 3) {
                StringBuffer stringBuffer = new StringBuffer(price);
                // A comma is added before every group of three digits: "1299" gives "1,299" and
                // "1234567" gives "1,234,567".
                for (int i = length - 3; i > 0; i -= 3) {
                    stringBuffer.insert(i, ",");
                }
                price = stringBuffer.toString();
            }
            baseViewHolder.setText(R.id.tv_product_sell, "¥" + price);
        }
        checkSelectTextView = baseViewHolder.getView(R.id.stv_sku);
        checkSelectTextView.setBottomDividerLineVisibility(View.GONE);
        baseViewHolder.setText(R.id.tv_product_name, detail.getProductName());

    }


    public void refreshSelectAttribute(String st) {
        if (checkSelectTextView != null) {
            checkSelectTextView.setRightString(st);
        }
    }

    /**
     * 返回对应的Layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_detail_goodinfo;
    }

    /**
     * Builds the banner list from the first comma-separated entry of pic, then one entry per
     * showPic path, all with type 0. For example, pic "a,b" and showPic "c,d" give a, c, d.
     */
    public void setData(ProductDetailBean productDetail) {
        ArrayList<MediaEntry> bannerData = new ArrayList<>();
        String pic = productDetail.getPic();
        // A lone comma is skipped because splitting it gives an empty array, where index 0 would
        // throw.
        if (!TextUtils.isEmpty(pic) && !",".equals(pic)) {
            MediaEntry mediaEntry = new MediaEntry();
            mediaEntry.setMediaUrl(pic.split(",")[0]);
            mediaEntry.setThumbnailUrl(pic.split(",")[0]);
            mediaEntry.setType(0);
            bannerData.add(mediaEntry);
        }

        String showPic = productDetail.getShowPic();
        if (!TextUtils.isEmpty(showPic)) {
            String[] paths = showPic.split(",");
            // A showPic made only of commas, such as ",", splits to an empty array, and two
            // entries with empty URLs are added instead.
            if (paths == null || paths.length <= 0) {
                for (int i = 0; i < 2; i++) {
                    MediaEntry mediaEntry = new MediaEntry();
                    mediaEntry.setMediaUrl("");
                    mediaEntry.setThumbnailUrl("");
                    mediaEntry.setType(0);
                    bannerData.add(mediaEntry);
                }
            } else {
                for (String path : paths) {
                    MediaEntry mediaEntry = new MediaEntry();
                    mediaEntry.setMediaUrl(path);
                    mediaEntry.setThumbnailUrl(path);
                    mediaEntry.setType(0);
                    bannerData.add(mediaEntry);
                }
            }
        }
        this.bannerData = bannerData;
    }
}
