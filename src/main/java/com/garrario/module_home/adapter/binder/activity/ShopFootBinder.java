/*
 * Binds one footer item in a staggered-grid list from an OrgFootBean. It first makes the item span
 * every column, then shows one of two layouts: a single picture sized to the device width, or a
 * text block with a shop logo and up to three content lines. Picture and logo load as bitmaps
 * through Glide and fall back to bundled images when the URL is empty or the load fails. Taps on
 * the logo and content lines route through RouterUtil using the current shop parameters. setView
 * then applies per-line ContentBean overrides for text, style and routing on top of the plain
 * content fields.
 */
package com.garrario.module_home.adapter.binder.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_base.util.pure.LoggerUtil;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class ShopFootBinder extends QuickItemBinder<OrgFootBean> {

    /**
     * Only acts when the view is already laid out by a StaggeredGridLayoutManager; any other
     * params type is left untouched. Full span makes the footer cross all columns instead of
     * sitting in one.
     */
    public static void setStaggeredFullScreen(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, OrgFootBean shopFootBean) {
        // Logs the mode at error level on every bind, so it fires each time a recycled footer is
        // rebound.
        LoggerUtil.e("ShopFootBinder","ShopFootBinder::::shopFootBean.isPicMode()::::"+shopFootBean.isPicMode());
        //设置瀑布流全屏
        setStaggeredFullScreen(baseViewHolder.itemView);
       // The "more category" link is gone unless the item is flagged as index; it is underlined on
       // every bind either way.
       baseViewHolder.setGone(R.id.tv_more_category,!shopFootBean.isIndex());
        WidgetUtil.addUnderLine((TextView) baseViewHolder.getView(R.id.tv_more_category));
        ImageView ivPic = baseViewHolder.getView(R.id.iv_pic_mode);
        // Height keeps a 750:364 ratio to the device width, with integer math multiplying before
        // dividing, e.g. width 1080 gives 1080*364/750 = 524 (524.16 truncated).
        FrameLayout.LayoutParams layoutParams =new FrameLayout.LayoutParams(Constants.myDeviceWith,Constants.myDeviceWith*364/750);
        ivPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivPic.setLayoutParams(layoutParams);
        // Cancels any Glide request still bound to this recycled ImageView, so an earlier item's
        // picture cannot arrive after the rebind.
        Glide.with(ivPic.getContext()).clear(ivPic);

        View txtModeView =baseViewHolder.getView(R.id.ll_txt_mode);
        //根据模式展示参数
        if(shopFootBean.isPicMode()){
            ivPic.setVisibility(View.VISIBLE);
            txtModeView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(shopFootBean.getPic())) {
                // An empty picture URL skips the network and shows the default background
                // directly.
                ivPic.setImageResource(R.mipmap.bg_default_new_origin);
            } else {
                Glide.with(ivPic.getContext())
                        .asBitmap()
                        .load(shopFootBean.getPic())
                        .into(new BitmapImageViewTarget(ivPic) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // A failed load shows the same default background used for an
                                // empty URL.
                                ivPic.setImageResource(R.mipmap.bg_default_new_origin);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Sets the bitmap directly without calling super.
                                ivPic.setImageBitmap(resource);
                            }
                        });
            }
        }else {
            ivPic.setVisibility(View.GONE);
            txtModeView.setVisibility(View.VISIBLE);
            //展示默认店铺logo
            ImageView iv  = baseViewHolder.getView(R.id.iv_logo);
            //加载店铺默认头像
            if (TextUtils.isEmpty(shopFootBean.getLogo())) {
                iv.setImageResource(R.mipmap.ic_default_company);
            }
            else{
                // The SimpleTarget is not attached to the view, so both callbacks apply the result
                // to the logo by hand.
                Glide.with(iv.getContext())
                        .asBitmap()
                        .load(shopFootBean.getLogo())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                iv.setImageResource(R.mipmap.ic_default_company);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                iv.setImageBitmap(resource);
                            }
                        });
                // The logo gets a click handler only in the non-empty-logo branch; it routes with
                // the shop's orgId and this bean's pjType as link type, casting the top activity
                // to FragmentActivity.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavPageBean navPageBean = new NavPageBean();
                        navPageBean.setOrgId(ShopParameterUtil.getShopParam().getOrgId());
                        navPageBean.setLinkType(shopFootBean.getPjType());
                        RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), navPageBean,null);
                    }
                });
            }

            // Each of the three content fields shows its line when non-empty; setVisible(false) in
            // this adapter library hides the view but keeps its space, unlike the setGone used
            // above.
            if(!TextUtils.isEmpty(shopFootBean.getContent1())){
                baseViewHolder.setVisible(R.id.tv_content0,true);
                baseViewHolder.setText(R.id.tv_content0,shopFootBean.getContent1());
            } else {
                baseViewHolder.setVisible(R.id.tv_content0,false);
            }

            if(!TextUtils.isEmpty(shopFootBean.getContent2())){
                baseViewHolder.setVisible(R.id.tv_content1,true);
                baseViewHolder.setText(R.id.tv_content1,shopFootBean.getContent2());
            } else {
                baseViewHolder.setVisible(R.id.tv_content1,false);
            }

            if(!TextUtils.isEmpty(shopFootBean.getContent3())){
                baseViewHolder.setVisible(R.id.tv_content2,true);
                // The third line's text is set through the underline helper rather than setText.
                WidgetUtil.addUnderLine((TextView) baseViewHolder.getView(R.id.tv_content2),shopFootBean.getContent3());
            } else {
                baseViewHolder.setVisible(R.id.tv_content2,false);
            }

            // Array order matches content-list indices, so entry 0 styles tv_content0, entry 1
            // tv_content1 and entry 2 tv_content2.
            TextView[] views = {
                    (TextView) baseViewHolder.getView(R.id.tv_content0),
                    (TextView) baseViewHolder.getView(R.id.tv_content1),
                    (TextView) baseViewHolder.getView(R.id.tv_content2)};
            //添加内容点击
            ((TextView)baseViewHolder.getView(R.id.tv_content2)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterUtil.navActivity("/shop/serviceHelp", ShopParameterUtil.getShopParam());
                        }
                    });

            // Runs after the plain content fields, so a ContentBean with non-empty text overrides
            // the matching content1..3 value.
            if(shopFootBean.getContentList()!=null){
                for (int i=0;i<shopFootBean.getContentList().size();i++){
                    setView(views[i],shopFootBean.getContentList().get(i));
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_shop_item_binder_foot_main;
    }


    /**
     * A null entry leaves its TextView as the content fields set it, and empty content keeps the
     * existing text. Typeface is reset to DEFAULT when not bold, so recycled views lose earlier
     * bolding. Underline is only ever added here, never removed.
     */
    public void setView(TextView textView, OrgFootBean.ContentBean contentBean){
        if (contentBean==null)
            return;
        if(!TextUtils.isEmpty(contentBean.getContent())){
            textView. setText(contentBean.getContent());
        }
        textView.setTypeface(contentBean.isBold()?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        if (contentBean.isUnderline()){
            WidgetUtil.addUnderLine(textView);
        }
        // An empty jtype or "0" means no navigation, so no listener is set and any earlier one
        // stays; e.g. entry 2 with jtype "0" keeps the service-help handler.
        if(TextUtils.isEmpty(contentBean.getJtype())||"0".equals(contentBean.getJtype())){
            return;
        }
        //添加内容点击
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the logo route, this one also passes jid as the resource id, alongside
                // the shop orgId and jtype as link type.
                NavPageBean navPageBean = new NavPageBean();
                navPageBean.setOrgId(ShopParameterUtil.getShopParam().getOrgId());
                navPageBean.setLinkType(contentBean.getJtype());
                navPageBean.setResourcesId(contentBean.getJid());
                RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), navPageBean,null);
            }
        });
    }


}
