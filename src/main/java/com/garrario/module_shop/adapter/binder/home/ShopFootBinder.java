/*
 * Binds a full-width footer row of the shop home list in one of two modes chosen by the bean's
 * ftype: ftype 2 shows one scaled banner picture, and any other value shows a logo plus up to
 * three text lines. The "more" link appears only when the bean is an index item and routes to the
 * topic list with the shared shop parameters. A click on the logo, or on a text view styled
 * through setView, builds a NavPageBean carrying the shop's organisation id and hands it to
 * RouterUtil.bannerNavActivity together with the top activity.
 */
package com.garrario.module_shop.adapter.binder.home;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.ShopFootBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_publish.widget.dragtoplayout.Logger;
import com.garrario.module_base.view.widget.HeightFixWidthWrapImageView;
import com.garrario.module_shop.R;
import com.garrario.module_shop.util.ViewUtil;

import org.jetbrains.annotations.NotNull;

public class ShopFootBinder extends QuickItemBinder<ShopFootBean> {
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, final ShopFootBean data) {
        // Makes the item span every column of a staggered grid so the footer is not squeezed into
        // a single column.
        ViewUtil.setStaggeredFullScreen(baseViewHolder.itemView);
        if (!data.isIndex()) {
            baseViewHolder.setGone(R.id.tv_more_category, true);
        } else {
            baseViewHolder.setGone(R.id.tv_more_category, false);
            baseViewHolder.getView(R.id.tv_more_category).setOnClickListener(view -> RouterUtil.navActivity("/shop/topiclist", ShopParameterUtil.getShopParam()));
        }
        LinearLayout view = baseViewHolder.getView(R.id.ll_txt_mode);
        HeightFixWidthWrapImageView iv_pic_mode = baseViewHolder.getView(R.id.iv_pic_mode);
        // Cancels whatever Glide request was last tied to this recycled image view, so a picture
        // from an earlier row cannot land here after rebinding.
        Glide.with(iv_pic_mode.getContext()).clear(iv_pic_mode);
        if (data.getFtype() == 2) {
            iv_pic_mode.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            // Uses the full device width and a 750:364 aspect ratio. With a width of 1080 the
            // height is 1080 * 364 / 750 = 393120 / 750 = 524 after integer division. Multiplying
            // before dividing keeps the fraction from being truncated to zero.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Constants.myDeviceWith, Constants.myDeviceWith * 364 / 750);
            iv_pic_mode.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv_pic_mode.setLayoutParams(params);
            Logger.e("iv_pic_mode", "Constants.myDeviceWith::" + Constants.myDeviceWith);
            Logger.e("iv_pic_mode", "bean.getPic()::" + data.getPic());
            // A null or empty picture URL skips loading and shows the default image directly.
            if (TextUtils.isEmpty(data.getPic())) {
                iv_pic_mode.setImageResource(R.mipmap.ic_default_company);
            } else {
                // The target sets the bitmap itself, so a failure must put the fallback image
                // in place explicitly in onLoadFailed.
                Glide.with(iv_pic_mode.getContext()).asBitmap().load(data.getPic()).into(new BitmapImageViewTarget(iv_pic_mode) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        iv_pic_mode.setImageResource(R.mipmap.ic_default_company);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Puts the decoded bitmap straight onto the view instead of using the
                        // target's default handling.
                        iv_pic_mode.setImageBitmap(resource);
                    }
                });
            }
        } else {
            iv_pic_mode.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            // In text mode the logo also falls back to the default image when no URL is given.
            final ImageView tv_logo = baseViewHolder.getView(R.id.iv_logo);
            if (TextUtils.isEmpty(data.getLogo())) {
                tv_logo.setImageResource(R.mipmap.ic_default_company);
            } else {
                // A SimpleTarget is not bound to the view, so both the success and failure
                // callbacks set the image themselves.
                Glide.with(tv_logo.getContext()).asBitmap().load(data.getLogo()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        tv_logo.setImageResource(R.mipmap.ic_default_company);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        tv_logo.setImageBitmap(resource);
                    }
                });
                // The listener is attached only when a logo URL exists. The link type comes from
                // pjType, and no resource id is set.
                tv_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavPageBean bean = new NavPageBean();
                        bean.setOrgId(ShopParameterUtil.getShopParam().getOrgId());
                        bean.setLinkType(data.getPjType());
                        RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), bean, null);
                    }
                });
            }
                // Each of the three lines is shown only when its text is non-null and non-empty.
                // Its bold and underline flags come from the ContentBean at the same index of
                // contentList (0, 1, 2). A missing or shorter list falls back to the normal
                // typeface with no underline. For example, with content2 set and a list of size 1,
                // the second line is shown in the default typeface.
                String content1 = data.getContent1();
                TextView tv_content1 = baseViewHolder.getView(R.id.tv_content1);
                if (content1 != null && !content1.equals("")) {
                    tv_content1.setVisibility(View.VISIBLE);
                    // The size check runs before get(0), so a shorter list never throws.
                    tv_content1.setTypeface(data.getContentList() != null && data.getContentList().size() > 0 && data.getContentList().get(0).isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    tv_content1.setText(content1);
                    if (data.getContentList() != null && data.getContentList().size() > 0 && data.getContentList().get(0).underline) {
                        WidgetUtil.addUnderLine(tv_content1);
                    }
                } else {
                    tv_content1.setVisibility(View.GONE);
                }
                String content2 = data.getContent2();
                TextView tv_content2 = baseViewHolder.getView(R.id.tv_content2);
                if (content2 != null && !content2.equals("")) {
                    tv_content2.setVisibility(View.VISIBLE);
                    tv_content2.setTypeface(data.getContentList() != null && data.getContentList().size() > 1 && data.getContentList().get(1).isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    tv_content2.setText(content2);
                    if (data.getContentList() != null && data.getContentList().size() > 1 && data.getContentList().get(1).underline) {
                        WidgetUtil.addUnderLine(tv_content2);
                    }
                } else {
                    tv_content2.setVisibility(View.GONE);
                }
                String content3 = data.getContent3();
                TextView tv_content3 = baseViewHolder.getView(R.id.tv_content3);
                if (content3 != null && !content3.equals("")) {
                    tv_content3.setVisibility(View.VISIBLE);
                    tv_content3.setTypeface(data.getContentList() != null && data.getContentList().size() > 2 && data.getContentList().get(2).isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    tv_content3.setText(content3);
                    if (data.getContentList() != null && data.getContentList().size() > 2 && data.getContentList().get(2).underline) {
                        WidgetUtil.addUnderLine(tv_content3);
                    }
                } else {
                    tv_content3.setVisibility(View.GONE);
                }
        }
    }

    /**
     * Applies one ContentBean's style and link to a text view, and a null bean leaves the view
     * untouched. The text is replaced only when content is non-empty; otherwise the view keeps its
     * current text but still gets the typeface and underline.
     */
    public void setView(TextView view, final ShopFootBean.ContentBean contentBean) {
        if (contentBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(contentBean.content)) {
            view.setText(contentBean.content);
        }
        view.setTypeface(contentBean.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (contentBean.underline) {
            WidgetUtil.addUnderLine(view);
        }
        // A jtype that is empty or "0" means no link, so no listener is installed. Otherwise a
        // click routes with jtype as the link type and jid as the resource id.
        if (!TextUtils.isEmpty(contentBean.jtype) && !"0".equals(contentBean.jtype)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavPageBean bean = new NavPageBean();
                    bean.setOrgId(ShopParameterUtil.getShopParam().getOrgId());
                    bean.setLinkType(contentBean.jtype);
                    bean.setResourcesId(contentBean.jid);
                    RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), bean, null);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_binder_foot;
    }
}
