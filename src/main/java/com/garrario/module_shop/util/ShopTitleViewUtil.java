/*
 * Styles a shop page's title bar from a ShopTitleBean and lets callers switch its title between
 * text and a logo image. initView must run first. It stores the bean, picks white or dark title
 * text and system-bar icon darkness from the bean's text type, then fills the background with a
 * parsed color or a Glide-loaded image. setColor reads the stored bean to redo the bar icons and
 * reload the image background. setTitle writes the new text back into the bean as the brand name.
 * setLogo and setTitle toggle the same two views, so whichever runs last decides what is shown.
 */
package com.garrario.module_shop.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.home.ShopTitleBean;

public class ShopTitleViewUtil {
    /**
     * The inflated title bar; each method looks up its child views from it on every call instead
     * of caching them.
     */
    private final View titleView;
    /**
     * Set by initView. setColor reads it without a null check, so setColor must not run before
     * initView.
     */
    private ShopTitleBean shopTitleBean;
    private String color_2;

    public ShopTitleViewUtil(View titleView) {
        this.titleView = titleView;
    }

    public void initView(ShopTitleBean shopTitleBean) {
        this.shopTitleBean = shopTitleBean;
        Context context = titleView.getContext();
        ImageView ivBg = titleView.findViewById(R.id.iv_bg);
        TextView tvTitle = titleView.findViewById(R.id.tv_title);
        ImageView iv_title = titleView.findViewById(R.id.iv_title);
        ImageView iv_moreToolbar = titleView.findViewById(R.id.iv_toolbar_more);
        // Text type 2 selects white title text with light bar icons; any other value, including 0,
        // takes the dark-text branch.
        boolean isLightText = shopTitleBean.getTextType() == 2;
        ImmersionBar immersionBar = ImmersionBar.with((Activity) context);
        if (isLightText) {
            immersionBar.statusBarDarkFont(false).navigationBarDarkIcon(false).titleBar(titleView);
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            // This black or white fill is only a base: the background-type step below either
            // overwrites it with a parsed color or replaces it once the image callback fires.
            titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        } else {
            immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).titleBar(titleView);
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            // Only the dark-text branch swaps in this more icon; the light branch keeps whatever
            // the layout declares.
            iv_moreToolbar.setImageResource(R.mipmap.ic_more_toolbar);
        }

        if (shopTitleBean.getBackgroundType() == 1) {//纯色
            try {
                // Color.parseColor takes "#RRGGBB" or "#AARRGGBB", e.g. "#FF5500" becomes
                // 0xFFFF5500 with full alpha added. A null or malformed string throws and is
                // caught here, leaving the black or white fill from above.
                titleView.setBackgroundColor(Color.parseColor(shopTitleBean.getBackgroundContent()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any background type other than 1 treats the content as an image source for Glide,
            // and the status bar is made transparent for that case.
            immersionBar.transparentStatusBar();
            // The load is asynchronous, so the fill set above stays visible until one of the
            // callbacks below replaces it.
            Glide.with(ivBg.getContext()).asBitmap().load(shopTitleBean.getBackgroundContent()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure the bundled default artwork replaces the fill.
                    titleView.setBackgroundResource(R.mipmap.bg_default_new_vertitle);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    titleView.setBackground(new BitmapDrawable(context.getResources(), resource));
                }
            });
        }
    }

    /**
     * Reapplies only the bar-icon darkness and, for image backgrounds, reloads the image. Title
     * color and solid colors stay as initView left them. context is cast to Activity, so it must
     * be one.
     */
    public void setColor(Context context) {
        boolean isLightText = shopTitleBean.getTextType() == 2;
        ImmersionBar immersionBar = ImmersionBar.with((Activity) context);
        if (isLightText) {
            immersionBar.statusBarDarkFont(false).navigationBarDarkIcon(false).titleBar(titleView);
        } else {
            immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).titleBar(titleView);
        }
        if (shopTitleBean.getBackgroundType() != 1) {
            immersionBar.transparentStatusBar();
            Glide.with(titleView.getContext()).asBitmap().load(shopTitleBean.getBackgroundContent()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    titleView.setBackgroundResource(R.mipmap.bg_default_new_vertitle);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    titleView.setBackground(new BitmapDrawable(context.getResources(), resource));
                }
            });
        }
    }

    public void setLogo(String logo) {
        // A null or empty logo changes nothing, so a text title set earlier stays visible.
        if (TextUtils.isEmpty(logo)) {
            return;
        }
        TextView tv_title = titleView.findViewById(R.id.tv_title);
        ImageView iv_title = titleView.findViewById(R.id.iv_title);
        iv_title.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.GONE);
        Glide.with(iv_title.getContext()).asBitmap().load(logo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Failure sets the view's background, not its image, so a bitmap shown earlier
                // stays on top of the placeholder.
                iv_title.setBackgroundResource(R.mipmap.bg_default_new_origin);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                iv_title.setImageBitmap(resource);
            }
        });
    }

    public void setSubTitle(String subTitle) {
        // A null or empty value leaves the subtitle view in whatever visibility the layout gave
        // it.
        if (TextUtils.isEmpty(subTitle)) {
            return;
        }
        TextView tvShopName = titleView.findViewById(R.id.tv_shop_name);
        tvShopName.setVisibility(View.VISIBLE);
        tvShopName.setText(subTitle);
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Writing the title back keeps the bean's brand name in step with the shown text; skipped
        // when initView has not run yet.
        if (shopTitleBean != null) {
            shopTitleBean.setBrandName(title);
        }
        TextView tv_title = titleView.findViewById(R.id.tv_title);
        ImageView iv_title = titleView.findViewById(R.id.iv_title);
        iv_title.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);
    }
}
