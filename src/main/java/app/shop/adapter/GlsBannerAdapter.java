/*
 * Banner adapter that draws each GlsBanner in one of seven layouts chosen by style. onCreateHolder
 * inflates the layout for the current style and passes the same style to BannerViewHolder, which
 * looks up only the image views that layout has. onBindView then fills those views and sets their
 * click listeners according to style. Styles 1, 3 and 5 show one, two and three entries from
 * getProductList beside the main image; other styles bind the main image alone.
 */
package app.shop.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.home.HomeGlsProductBean;

import java.util.List;

import app.attrs.AppUtils;

/**
 * Banner 广告适配器
 */
public class GlsBannerAdapter extends com.youth.banner.adapter.BannerAdapter {

    public BannerListener listener;

    /**
     * 布局样式，取值 1-7
     */
    public int style = 1;

    public interface BannerListener{



    }


    /**
     * datas goes to BannerAdapter as the banner list. style must be settled before holders are
     * made: onBindView reads the adapter's current style, while each holder found its views under
     * the style it was built with, and a mismatch leaves the needed image fields null.
     */
    public GlsBannerAdapter(List<HomeGlsProductBean.GlsBanner> datas,
                            int style){
        super(datas);
        this.style = style;
    }



    /***
     * 加载banner布局
     */
    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        // Layout 1 is the fallback. A style outside 1–7, such as 9, inflates
        // shop_item_gls_banner_1, and the holder finds only goodsImage for it.
        int layoutId = R.layout.shop_item_gls_banner_1;
        if(style == 1){
            layoutId = R.layout.shop_item_gls_banner_1;
        }else if(style == 2){
            layoutId = R.layout.shop_item_gls_banner_2;
        }else if(style == 3){
            layoutId = R.layout.shop_item_gls_banner_3;
        }else  if(style == 4){
            layoutId = R.layout.shop_item_gls_banner_4;
        }else  if(style == 5){
            layoutId = R.layout.shop_item_gls_banner_5;
        }else  if(style == 6){
            layoutId = R.layout.shop_item_gls_banner_6;
        }else if(style == 7){
            layoutId = R.layout.shop_item_gls_banner_7;
        }


        return new BannerViewHolder(com.youth.banner.util.BannerUtils.getView(parent,layoutId),style);
    }

    /***
     * 将数据设置到布局中
     */
    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        // Holder and data arrive untyped; they must be a BannerViewHolder and a
        // HomeGlsProductBean.GlsBanner or these casts throw.
        BannerViewHolder bannerHolder = (BannerViewHolder) holder;

        HomeGlsProductBean.GlsBanner glsBanner = (HomeGlsProductBean.GlsBanner) data;

        // The main picture loads only when its URL is non-empty, with bg_default_new_origin as the
        // placeholder; the click listener below is set either way.
        if(!TextUtils.isEmpty(glsBanner.getProductPic())){
            //加载大图
            AppUtils.loadImageWithPlaceholder(bannerHolder.goodsImage.getContext(),
                    bannerHolder.goodsImage, glsBanner.getProductPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        }
        // Each bind replaces the listener with one built for this banner, so a recycled view gets
        // the current banner's listener.
        bannerHolder.goodsImage.setOnClickListener(new BannerClickListener(this,glsBanner));

        // Product slots are filled by index, and a size check guards each get. With two products
        // under style 5, the left and center images load and the right one does not, yet every
        // slot still gets its click listener.
        if(style == 1){
            if(glsBanner.getProductList() != null && !glsBanner.getProductList().isEmpty()){
                if(!TextUtils.isEmpty(glsBanner.getProductList().get(0).getProductPic())){
                    AppUtils.loadImageWithPlaceholder(bannerHolder.detailImage.getContext(), bannerHolder.detailImage, glsBanner.getProductList().get(0).getProductPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                }
            }
            bannerHolder.detailImage.setOnClickListener(new BannerFirstProductClick(this,glsBanner));
        }else  if(style == 3){
            if(glsBanner.getProductList() != null && !glsBanner.getProductList().isEmpty()){
                if(!TextUtils.isEmpty(glsBanner.getProductList().get(0).getProductPic())){
                    AppUtils.loadImageWithPlaceholder(bannerHolder.leftImage.getContext(),
                            bannerHolder.leftImage, glsBanner.getProductList().get(0).getProductPic(),
                            cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                }
            }
            bannerHolder.leftImage.setOnClickListener(new BannerHeadProductClick(this,glsBanner));

            if(glsBanner.getProductList() != null && glsBanner.getProductList().size() > 1){
                if(!TextUtils.isEmpty(glsBanner.getProductList().get(1).getProductPic())){
                    AppUtils.loadImageWithPlaceholder(bannerHolder.rightImage.getContext(), bannerHolder.rightImage, glsBanner.getProductList().get(1).getProductPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                }
            }
            bannerHolder.rightImage.setOnClickListener(new BannerSecondProductClick(this,glsBanner));
        } else if(style == 5){
            if(glsBanner.getProductList() != null && !glsBanner.getProductList().isEmpty()){
                if(!TextUtils.isEmpty(glsBanner.getProductList().get(0).getProductPic())){
                    AppUtils.loadImageWithPlaceholder(bannerHolder.leftImage.getContext(), bannerHolder.leftImage, glsBanner.getProductList().get(0).getProductPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                }
            }
            bannerHolder.leftImage.setOnClickListener(new BannerLeadProductClick(this,glsBanner));

            if(glsBanner.getProductList() != null && glsBanner.getProductList().size() > 1){
                if(!TextUtils.isEmpty(glsBanner.getProductList().get(1).getProductPic())){
                    AppUtils.loadImageWithPlaceholder(bannerHolder.centerImage.getContext(), bannerHolder.centerImage, glsBanner.getProductList().get(1).getProductPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                }
            }
            bannerHolder.centerImage.setOnClickListener(new BannerSecondProductTapClick(this,glsBanner));

            if(glsBanner.getProductList() != null && glsBanner.getProductList().size() > 2){
                if(!TextUtils.isEmpty(glsBanner.getProductList().get(2).getProductPic())) {
                    AppUtils.loadImageWithPlaceholder(bannerHolder.rightImage.getContext(), bannerHolder.rightImage, glsBanner.getProductList().get(2).getProductPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                }
            }
            bannerHolder.rightImage.setOnClickListener(new BannerThirdProductClick(this,glsBanner));
        }
    }

    /**
     * Holds the image views a banner layout may contain; fields that the layout's style does not
     * use stay null.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView goodsImage;//商品大图

        public ImageView detailImage;//商品详情图标

        public ImageView leftImage;
        public ImageView rightImage;
        public ImageView centerImage;


        /**
         * Finds views by style to match onBindView: 1 finds detailImage, 3 finds left and right,
         * and 5 finds left, right and center. goodsImage is looked up for every style.
         */
        @SuppressLint("WrongViewCast")
        public BannerViewHolder(View itemView, int style) {
            super(itemView);

            goodsImage = itemView.findViewById(R.id.iv_goods);

            if(style == 1){
                detailImage = itemView.findViewById(R.id.iv_good_detail);
            } else if(style == 2){
                RecyclerView mRecyclerView = itemView.findViewById(R.id.recycler_view);
                FrameLayout mLayoutScrollBar = itemView
                        .findViewById(R.id.recycler_view_scrollbar);
            } else if(style == 3){
                leftImage = itemView.findViewById(R.id.iv_good_left);
                rightImage = itemView.findViewById(R.id.iv_good_right);
            } else if(style == 5){
                leftImage = itemView.findViewById(R.id.iv_good_left);
                rightImage = itemView.findViewById(R.id.iv_good_right);
                centerImage = itemView.findViewById(R.id.iv_good_center);
            }
        }
    }
}
