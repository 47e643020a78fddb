/*
 * Binds the product detail header. It builds banner media from the first main picture plus every
 * show picture, and sets up a non-looping banner whose taps open the preview through
 * BannerClickListener. It then fills in the price, name, sold-out badge and the look of the sku
 * row. mediaList and skuView are public fields that are replaced on every convert, and the click
 * listener reads mediaList through this binder.
 */
package app.shop.binder.detail;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;

import app.attrs.AppUtils;
import app.ui.home.banner.BannerPreviewAdapter;
import shop.ui.binder.ProductDetailItem;
import com.chad.library.adapter.base.binder.QuickItemBinder;

public class DetailInfoBinder extends QuickItemBinder {

    /**
     * Holds the sku row from the most recent bind.
     */
    public SuperTextView skuView;
    /**
     * Replaced with a fresh list on each bind and read by BannerClickListener when a page is
     * tapped.
     */
    public ArrayList<MediaEntry> mediaList;

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.shop_binder_detail_goodinfo;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        ProductDetailBean item = ((ProductDetailItem) data).getData();
        // A detail item with no data returns early, so the holder keeps whatever an earlier bind
        // set.
        if (item == null) {
            return;
        }
        ArrayList<MediaEntry> medias = new ArrayList<>();
        String pic = item.getPic();
        // A pic of just "," is skipped because splitting it yields no parts. Only the first
        // comma-separated picture is used, so "a.jpg,b.jpg" adds just "a.jpg" as the cover.
        if (!TextUtils.isEmpty(pic) && !",".equals(pic)) {
            MediaEntry media = new MediaEntry();
            String[] mypic = pic.split(",");
            if (mypic.length > 0) {
                media.setMediaUrl(mypic[0]);
                media.setThumbnailUrl(mypic[0]);
            }

            media.setType(0);
            medias.add(media);
        }
        String showPic = item.getShowPic();
        if (!TextUtils.isEmpty(showPic)) {
            // A showPic of "," splits into zero parts and takes the else branch, which adds two
            // entries with empty URLs. "s1,s2" adds one entry for each.
            String[] shows = showPic.split(",");
            if (shows != null && shows.length > 0) {
                for (String show : shows) {
                    MediaEntry media = new MediaEntry();
                    media.setMediaUrl(show);
                    media.setThumbnailUrl(show);
                    media.setType(0);
                    medias.add(media);
                }
            } else {
                for (int i = 0; i < 2; i++) {
                    MediaEntry media = new MediaEntry();
                    media.setMediaUrl("");
                    media.setThumbnailUrl("");
                    media.setType(0);
                    medias.add(media);
                }
            }
        }
        mediaList = medias;

        Banner banner = helper.getView(R.id.banner);
        // The adapter is set here so that getAdapter below returns it and the click listener can
        // be attached.
        banner.setAdapter(new BannerPreviewAdapter(getContext(), mediaList));
        banner.setIndicator(new VariableIndicator(banner.getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setScrollTime(5);
        BannerClickListener listener = new BannerClickListener(this);
        if (banner.getAdapter() != null) {
            banner.getAdapter().setOnBannerListener(listener);
        }
        // Auto-loop is turned off, so the banner changes pages only when swiped.
        banner.isAutoLoop(false);
        String ppp = item.getPrice();
        AppUtils.setNumberPrice((TextView) helper.getView(com.pribevel.yunzhiniao.R.id.tv_product_sell), item.getPrice());
        // A price that matches either price placeholder string, or "-1", shows the placeholder
        // text. Any other value must parse as a double or this throws NumberFormatException; for
        // example, "12.5" is passed to formatPrice and shown with a "¥" prefix.
        if (getContext().getString(R.string.text_product_price).equals(ppp) ||
                getContext().getString(R.string.text_price).equals(ppp) ||
                "-1".equals(ppp)) {
            helper.setText(com.pribevel.yunzhiniao.R.id.tv_product_sell, R.string.text_product_price);
        } else {
            helper.setText(com.pribevel.yunzhiniao.R.id.tv_product_sell, "¥" + AppUtils.formatPrice(Double.parseDouble(item.getPrice())));
        }
        //商品规格
        skuView = helper.getView(com.pribevel.yunzhiniao.R.id.stv_sku);
        skuView.setBottomDividerLineVisibility(View.GONE);

        //商品名字
        helper.setText(com.pribevel.yunzhiniao.R.id.tv_product_name, item.getProductName());

        //售罄
        if (!TextUtils.isEmpty(item.getProductId()) && !"-1".equals(item.getProductId())) {
            // The sold-out badge is shown when stock is below 1 and hidden otherwise. Stock must
            // parse as a long. When the product id is empty or "-1", the badge keeps its earlier
            // visibility.
            helper.getView(com.pribevel.yunzhiniao.R.id.image_sold_out)
                    .setVisibility(Long.parseLong(item.getStock()) < 1 ? View.VISIBLE : View.GONE);
        }
        // Gives the sku row a fully transparent background.
        skuView.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
