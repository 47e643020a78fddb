/*
 * Builds footer views for shop, organization and home pages, either by inflating a shared footer
 * layout and filling it in, or by building one entirely in code. The three inflating methods
 * follow one pattern: a type code picks picture mode (one wide banner image) or text mode (a logo
 * plus up to three text lines). Images are fetched as bitmaps through Glide, with a default
 * company image when the URL is empty or loading fails. In text mode a logo that has a URL also
 * opens a navigation page when tapped. getFooterView builds a divider, a logo and any number of
 * text lines in code, and addFooterView appends that result to a caller's container.
 */
package com.garrario.module_base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrario.module_base.R;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.HomeFooterVo;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.entity.ShopFootBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_base.view.widget.HeightFixWidthWrapImageView;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

/**
 * Holds only static factory methods and no fields, so each call returns new views that share no
 * state; all of them create and change views, so they belong on the main thread.
 */
public class AddFooter {

    /**
     * @param mRootView 需要添加footer的根ViewGroup
     */
    public static ViewGroup addFooterView(Context context, HomeFooterVo vo, ViewGroup mRootView) {
        // Appends the footer as the last child of mRootView and returns mRootView itself, so calls
        // can be chained. The footer carries its own LayoutParams from getFooterView: full width,
        // wrapped height and a 10dp bottom margin.
        mRootView.addView(getFooterView(context, vo));
        return mRootView;
    }

    /**
     * Shop variant of the inflated footer: ftype 2 selects picture mode, and every other value,
     * including 0, selects text mode. vo is read straight away, so callers must pass a non-null
     * bean.
     */
    public static View addFooterView1(Context context, ShopFootBean vo) {
        // Inflated with no parent, so layout_* attributes on the layout's root are ignored; the
        // view takes its sizing from whichever parent it is later added to.
        View rootView = LayoutInflater.from(context).inflate(R.layout.shop_footer_public, null);
        int ftype = vo.getFtype();
        // Views for both modes are looked up first; each branch below shows one group and hides
        // the other, so only one mode is ever visible.
        final HeightFixWidthWrapImageView iv_pic_mode = rootView.findViewById(R.id.iv_pic_mode);
        LinearLayout ll_txt_mode = rootView.findViewById(R.id.ll_txt_mode);
        final HeightFixWidthWrapImageView tv_logo = rootView.findViewById(R.id.iv_logo);
        final TextView tv_content1 = rootView.findViewById(R.id.tv_content1);
        final TextView tv_content2 = rootView.findViewById(R.id.tv_content2);
        final TextView tv_content3 = rootView.findViewById(R.id.tv_content3);

        if (ftype == 2) {
            //图片模块
            iv_pic_mode.setVisibility(View.VISIBLE);
            ll_txt_mode.setVisibility(View.GONE);
            // Width is the device width kept in Constants, and the height keeps a 750:364 ratio
            // using integer division; for example, a width of 1080 px gives 1080 * 364 / 750 = 524
            // px.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(Constants.myDeviceWith, Constants.myDeviceWith * 364 / 750);
            // FIT_CENTER scales the whole picture to fit inside the fixed box and keeps its aspect
            // ratio, scaling up if needed.
            iv_pic_mode.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_pic_mode.setLayoutParams(ll);
            // A null or empty URL shows the default company image at once and starts no request.
            if (TextUtils.isEmpty(vo.getPic())) {
                iv_pic_mode.setImageResource(R.mipmap.ic_default_company);
            } else {
                // Glide decodes the URL into a Bitmap and hands it to this target; a failed load
                // swaps in the default company image.
                Glide.with(iv_pic_mode.getContext()).asBitmap().load(vo.getPic()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        iv_pic_mode.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        iv_pic_mode.setImageResource(R.mipmap.ic_default_company);
                    }
                });
            }
        } else {
//  文本模块
            iv_pic_mode.setVisibility(View.GONE);
            ll_txt_mode.setVisibility(View.VISIBLE);
            //加载默认logo
            if (TextUtils.isEmpty(vo.getLogo())) {
                tv_logo.setImageResource(R.mipmap.ic_default_company);
            } else {
                Glide.with(tv_logo.getContext()).asBitmap().load(vo.getLogo()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        tv_logo.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        tv_logo.setImageResource(R.mipmap.ic_default_company);
                    }
                });
                tv_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On tap, a navigation bean is built from the current shop parameter's org
                        // id and this footer's pjType as its link type. It is routed from whatever
                        // activity is on top at tap time, and that activity must be a
                        // FragmentActivity for the cast to succeed.
                        NavPageBean navBean = new NavPageBean();
                        navBean.setOrgId(ShopParameterUtil.getShopParam().getOrgId());
                        navBean.setLinkType(vo.getPjType());
                        RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), navBean, null);
                    }
                });
            }

                // Up to three content entries map by index to the three fixed text views; entries
                // past the third are not shown, and slots with no entry are hidden. A null or
                // empty list hides all three. For example, a two-item list shows tv_content1 and
                // tv_content2 and hides tv_content3.
                List<ShopFootBean.ContentBean> contentList = vo.getContentList();
                if (null != contentList && contentList.size() > 0) {
                    tv_content1.setVisibility(View.VISIBLE);
                    ShopFootBean.ContentBean temp = contentList.get(0);
                    tv_content1.setEllipsize(TextUtils.TruncateAt.END);
                    // The one-argument setTextSize uses sp, so each line is 17sp black text, cut
                    // with an ellipsis at the end when too long.
                    tv_content1.setTextSize(17);
                    tv_content1.setTextColor(Color.BLACK);
                    tv_content1.setTypeface(temp.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    // Underlined entries pass their content to WidgetUtil.addUnderLine instead of
                    // setText; plain entries are set directly.
                    if (temp.isUnderline()) {
                        WidgetUtil.addUnderLine(tv_content1, temp.getContent());
                    } else {
                        tv_content1.setText(temp.getContent());
                    }

                } else {
                    tv_content1.setVisibility(View.GONE);
                }
                if (null != contentList && contentList.size() > 1) {
                    tv_content2.setVisibility(View.VISIBLE);
                    ShopFootBean.ContentBean temp = contentList.get(1);
                    tv_content2.setEllipsize(TextUtils.TruncateAt.END);
                    tv_content2.setTextSize(17);
                    tv_content2.setTextColor(Color.BLACK);
                    tv_content2.setTypeface(temp.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    if (temp.isUnderline()) {
                        WidgetUtil.addUnderLine(tv_content2, temp.getContent());
                    } else {
                        tv_content2.setText(temp.getContent());
                    }
                } else {
                    tv_content2.setVisibility(View.GONE);
                }
                // Third and last slot; a list of four or more entries still stops here.
                if (null != contentList && contentList.size() > 2) {
                    tv_content3.setVisibility(View.VISIBLE);
                    ShopFootBean.ContentBean temp = contentList.get(2);
                    tv_content3.setEllipsize(TextUtils.TruncateAt.END);
                    tv_content3.setTextSize(17);
                    tv_content3.setTextColor(Color.BLACK);
                    tv_content3.setTypeface(temp.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    if (temp.isUnderline()) {
                        WidgetUtil.addUnderLine(tv_content3, temp.getContent());
                    } else {
                        tv_content3.setText(temp.getContent());
                    }
                } else {
                    tv_content3.setVisibility(View.GONE);
                }
        }
        return rootView;
    }

    /**
     * Organization variant of the same layout. A null vo returns the inflated layout as defined in
     * XML, and ftype 1, not 2, selects picture mode here.
     */
    public static View addFooterView2(Context context, OrgFootBean vo) {
        // Logs an entry marker at error level on every call.
        LogUtils.e("addFooterView2","addFooterView2::::::::::::::::");
        View rootView = LayoutInflater.from(context).inflate(R.layout.shop_footer_public, null);
        if(vo == null){
            return rootView;
        }
        int ftype = vo.getFtype();
        final HeightFixWidthWrapImageView iv_pic_mode = rootView.findViewById(R.id.iv_pic_mode);
        LinearLayout ll_txt_mode = rootView.findViewById(R.id.ll_txt_mode);
        final HeightFixWidthWrapImageView tv_logo = rootView.findViewById(R.id.iv_logo);
        final TextView tv_content1 = rootView.findViewById(R.id.tv_content1);
        final TextView tv_content2 = rootView.findViewById(R.id.tv_content2);
        final TextView tv_content3 = rootView.findViewById(R.id.tv_content3);
        // Any ftype other than 1, including 0 and 2, falls to text mode.
        if (ftype == 1) {
            //图片模块
            iv_pic_mode.setVisibility(View.VISIBLE);
            ll_txt_mode.setVisibility(View.GONE);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(Constants.myDeviceWith, Constants.myDeviceWith * 364 / 750);
            // CENTER_INSIDE keeps the aspect ratio and only scales down, so a picture smaller than
            // the 750:364 box stays at its natural size, centred.
            iv_pic_mode.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv_pic_mode.setLayoutParams(ll);
            if (TextUtils.isEmpty(vo.getPic())) {
                iv_pic_mode.setImageResource(R.mipmap.ic_default_company);
            } else {
                Glide.with(iv_pic_mode.getContext()).asBitmap().load(vo.getPic()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        iv_pic_mode.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        iv_pic_mode.setImageResource(R.mipmap.ic_default_company);
                    }
                });
            }
        } else {
//  文本模块
            iv_pic_mode.setVisibility(View.GONE);
            ll_txt_mode.setVisibility(View.VISIBLE);
            //加载默认logo
            if (TextUtils.isEmpty(vo.getLogo())) {
                tv_logo.setImageResource(R.mipmap.ic_default_company);
            } else {
                Glide.with(tv_logo.getContext()).asBitmap().load(vo.getLogo()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        tv_logo.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        tv_logo.setImageResource(R.mipmap.ic_default_company);
                    }
                });
                tv_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavPageBean navBean = new NavPageBean();
                        navBean.setOrgId(ShopParameterUtil.getShopParam().getOrgId());
                        navBean.setLinkType(vo.getPjType());
                        RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), navBean, null);
                    }
                });
            }

                // These text lines get no explicit size, so the size from the layout XML applies.
                // Otherwise the slots match the shop variant: indexes 0, 1 and 2 go to the three
                // views, and missing slots are hidden.
                List<OrgFootBean.ContentBean> contentList = vo.getContentList();
                if (null != contentList && contentList.size() > 0) {
                    tv_content1.setVisibility(View.VISIBLE);
                    OrgFootBean.ContentBean temp = contentList.get(0);
                    tv_content1.setEllipsize(TextUtils.TruncateAt.END);
                    tv_content1.setTextColor(Color.BLACK);
                    tv_content1.setTypeface(temp.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    if (temp.isUnderline()) {
                        WidgetUtil.addUnderLine(tv_content1, temp.getContent());
                    }else {
                        tv_content1.setText(temp.getContent());
                    }
                } else {
                    tv_content1.setVisibility(View.GONE);
                }
                if (null != contentList && contentList.size() > 1) {
                    tv_content2.setVisibility(View.VISIBLE);
                    OrgFootBean.ContentBean temp = contentList.get(1);
                    tv_content2.setEllipsize(TextUtils.TruncateAt.END);
                    tv_content2.setTextColor(Color.BLACK);
                    tv_content2.setTypeface(temp.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    if (temp.isUnderline()) {
                        WidgetUtil.addUnderLine(tv_content2, temp.getContent());
                    }else {
                        tv_content2.setText(temp.getContent());
                    }
                } else {
                    tv_content2.setVisibility(View.GONE);
                }
                if (null != contentList && contentList.size() > 2) {
                    tv_content3.setVisibility(View.VISIBLE);
                    OrgFootBean.ContentBean temp = contentList.get(2);
                    tv_content3.setEllipsize(TextUtils.TruncateAt.END);
                    tv_content3.setTextColor(Color.BLACK);
                    tv_content3.setTypeface(temp.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    if (temp.isUnderline()) {
                        WidgetUtil.addUnderLine(tv_content3, temp.getContent());
                    }else{
                        tv_content3.setText(temp.getContent());
                    }
                } else {
                    tv_content3.setVisibility(View.GONE);
                }
        }
        return rootView;
    }

    /**
     * Same as the two-argument overload, plus hideLine, which hides the v_divider view. Here
     * underlined lines get their text first and then the one-argument addUnderLine on the view.
     */
    public static View addFooterView2(Context context, OrgFootBean vo, boolean hideLine) {
        LogUtils.e("addFooterView2","addFooterView2::::::::::::::::");
        View rootView = LayoutInflater.from(context).inflate(R.layout.shop_footer_public, null);
        if(hideLine){
            // Runs before the null check, so the divider is hidden even when vo is null and the
            // bare layout is returned.
            rootView.findViewById(R.id.v_divider).setVisibility(View.GONE);
        }
        if(vo == null){
            return rootView;
        }
        int ftype = vo.getFtype();
        final HeightFixWidthWrapImageView iv_pic_mode = rootView.findViewById(R.id.iv_pic_mode);
        LinearLayout ll_txt_mode = rootView.findViewById(R.id.ll_txt_mode);
        final HeightFixWidthWrapImageView tv_logo = rootView.findViewById(R.id.iv_logo);
        final TextView tv_content1 = rootView.findViewById(R.id.tv_content1);
        final TextView tv_content2 = rootView.findViewById(R.id.tv_content2);
        final TextView tv_content3 = rootView.findViewById(R.id.tv_content3);
        if (ftype == 1) {
            //图片模块
            iv_pic_mode.setVisibility(View.VISIBLE);
            ll_txt_mode.setVisibility(View.GONE);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(Constants.myDeviceWith, Constants.myDeviceWith * 364 / 750);
            iv_pic_mode.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv_pic_mode.setLayoutParams(ll);
            if (TextUtils.isEmpty(vo.getPic())) {
                iv_pic_mode.setImageResource(R.mipmap.ic_default_company);
            } else {
                Glide.with(iv_pic_mode.getContext()).asBitmap().load(vo.getPic()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        iv_pic_mode.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        iv_pic_mode.setImageResource(R.mipmap.ic_default_company);
                    }
                });
            }
        } else {
//  文本模块
            iv_pic_mode.setVisibility(View.GONE);
            ll_txt_mode.setVisibility(View.VISIBLE);
            //加载默认logo
            if (TextUtils.isEmpty(vo.getLogo())) {
                tv_logo.setImageResource(R.mipmap.ic_default_company);
            } else {
                Glide.with(tv_logo.getContext()).asBitmap().load(vo.getLogo()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        tv_logo.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        tv_logo.setImageResource(R.mipmap.ic_default_company);
                    }
                });
                tv_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavPageBean navBean = new NavPageBean();
                        navBean.setOrgId(ShopParameterUtil.getShopParam().getOrgId());
                        navBean.setLinkType(vo.getPjType());
                        RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), navBean, null);
                    }
                });
            }

                List<OrgFootBean.ContentBean> contentList = vo.getContentList();
                if (null != contentList && contentList.size() > 0) {
                    tv_content1.setVisibility(View.VISIBLE);
                    OrgFootBean.ContentBean temp = contentList.get(0);
                    tv_content1.setEllipsize(TextUtils.TruncateAt.END);
                    tv_content1.setTextColor(Color.BLACK);
                    tv_content1.setTypeface(temp.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    // Text is set first because the underline call that follows receives only the
                    // view, not the content string.
                    tv_content1.setText(temp.getContent());
                    if (temp.isUnderline()) {
                        WidgetUtil.addUnderLine(tv_content1);
                    }
                } else {
                    tv_content1.setVisibility(View.GONE);
                }
                if (null != contentList && contentList.size() > 1) {
                    tv_content2.setVisibility(View.VISIBLE);
                    OrgFootBean.ContentBean temp = contentList.get(1);
                    tv_content2.setEllipsize(TextUtils.TruncateAt.END);
                    tv_content2.setTextColor(Color.BLACK);
                    tv_content2.setTypeface(temp.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    tv_content2.setText(temp.getContent());
                    if (temp.isUnderline()) {
                        WidgetUtil.addUnderLine(tv_content2);
                    }
                } else {
                    tv_content2.setVisibility(View.GONE);
                }
                if (null != contentList && contentList.size() > 2) {
                    tv_content3.setVisibility(View.VISIBLE);
                    OrgFootBean.ContentBean temp = contentList.get(2);
                    tv_content3.setEllipsize(TextUtils.TruncateAt.END);
                    tv_content3.setTextColor(Color.BLACK);
                    tv_content3.setTypeface(temp.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    tv_content3.setText(temp.getContent());
                    if (temp.isUnderline()) {
                        WidgetUtil.addUnderLine(tv_content3);
                    }
                } else {
                    tv_content3.setVisibility(View.GONE);
                }
        }
        return rootView;
    }


    /**
     * Builds the home footer in code: a vertical, horizontally centred LinearLayout holding, in
     * order, a divider, a logo image and one TextView per content entry. A null vo yields just the
     * divider and an empty logo slot.
     */
    public static LinearLayout getFooterView(Context context, HomeFooterVo vo) {

        LinearLayout footerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // dp2px converts density-independent pixels to device pixels; the 10dp bottom margin
        // spaces the whole footer from whatever follows it.
        footerParams.setMargins(0, 0, 0, DensityUtils.dp2px(10));
        footerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        footerLayout.setOrientation(LinearLayout.VERTICAL);
        footerLayout.setLayoutParams(footerParams);

        //线
        View divider = new View(context);
        // A divider 1dp tall that spans the width, inset 15dp on each side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1));
        lp.setMargins(DensityUtils.dp2px(15), 0, DensityUtils.dp2px(15), 0);
        // A colour resource loaded as a drawable fills the divider with that solid colour.
        divider.setBackground(context.getResources().getDrawable(R.color.home_list_line_d8d8d8));
        divider.setLayoutParams(lp);
        footerLayout.addView(divider);
        //图片
        final ImageView leader_image_company = new ImageView(context);
        // The logo height is fixed at 60dp and its width wraps; FIT_CENTER fits the bitmap to that
        // height and keeps its ratio. The 8dp top margin separates it from the divider.
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(60));
        logoParams.setMargins(0, DensityUtils.dp2px(8), 0, 0);
        leader_image_company.setScaleType(ImageView.ScaleType.FIT_CENTER);
        leader_image_company.setLayoutParams(logoParams);
        footerLayout.addView(leader_image_company);

        if (vo != null) {
            String str = vo.getPicturePath();
            // Only a null path skips loading, and then the ImageView stays blank, not showing the
            // default image; an empty string is still passed to Glide.
            if (str != null)
                Glide.with(context).asBitmap().load(str).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        leader_image_company.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        leader_image_company.setImageResource(R.mipmap.ic_default_company);
                    }
                });

            final List<HomeFooterVo.HomeFooterSettingsQueryContentVosBean> list = vo.getHomeFooterSettingsQueryContentVos();
            // Unlike the inflated footers, each entry gets its own TextView, so there is no
            // three-line limit.
            if (null != list && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HomeFooterVo.HomeFooterSettingsQueryContentVosBean temp = list.get(i);
                    TextView tx = new TextView(context);
                    tx.setEllipsize(TextUtils.TruncateAt.END);
                    tx.setTextSize(17);
                    tx.setTextColor(Color.BLACK);
                    // The flags are ints here: only 1 turns on bold or underline, and any other
                    // value leaves it off.
                    tx.setTypeface(temp.getIsBold() == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    if (temp.getIsUnderline() == 1) {
                        WidgetUtil.addUnderLine(tx, temp.getContent());
                    } else {
                        tx.setText(temp.getContent());
                    }

                    // The raw content string is also stored as the view's tag.
                    tx.setTag(temp.getContent());
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ll.setMargins(0, DensityUtils.dp2px(i == 0 ? 10 : 3), 0, 0);
                    tx.setLayoutParams(ll);
                    footerLayout.addView(tx);
                }
            }
        }
        // Returned with footerParams already set, so adding it to a LinearLayout keeps its full
        // width, wrapped height and 10dp bottom margin.
        return footerLayout;
    }

}
