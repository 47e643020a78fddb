/*
 * Binds a news item with one image: title, date part of its time, comment count and the image
 * loaded through PhotoUtil. An optional shadow style adjusts margins and backgrounds. onClick
 * opens the article page when the article flag is set and the publish-details page otherwise. host
 * and orgId, given by constructor or setters, switch the article route to its four-argument form.
 */
package com.garrario.module_news.adapter.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_news.R;
import com.garrario.module_news.entity.ZiXuSingleItemBean;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 资讯列表单图类型适配器
 */
public class ZiXuSingleItemBinder extends QuickItemBinder<ZiXuSingleItemBean> {
    /**
     * Read on every bind; setShadow sets it fluently before the binder is registered.
     */
    public boolean hasShadow=false;

    public ZiXuSingleItemBinder(String host) {
       this.host=host;
    }

    public ZiXuSingleItemBinder() {
    }

    private String host;

    @Override
    public void convert(@NotNull BaseViewHolder holder, ZiXuSingleItemBean data) {
        // Only the text before the first space of the time is shown; a null or empty time shows an
        // empty date.
        String time = "";
        if (!TextUtils.isEmpty(data.getTime())) {
            String[] split = data.getTime().split(" ");
            time = split[0];
        }
        TextView tv=holder.getView(R.id.tv_single_comment);
        String discussNumber = data.getDiscussNumber();
        // Both branches make the comment view visible, so an empty count shows just "评论" with no
        // number; the count must not be null, since isEmpty is called on it.
        if (discussNumber.isEmpty()) {
            discussNumber = "";
            tv.setVisibility(View.VISIBLE);
            tv.setText(discussNumber + "评论");
        }else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(discussNumber + "评论");
        }
        holder.setText(R.id.tv_single_title, data.getTitle())
                .setText(R.id.tv_single_time, time);
        ImageView ivCover = holder.getView(R.id.iv_single_img);
        PhotoUtil.loadBgDefaultImg(ivCover, data.getImg());
        // Shadow mode gives the content 10 dp margins on every side, the inner layout 5 dp start
        // and end margins with a shadow drawable, and the outer layout the window background
        // colour.
        if (hasShadow) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dp2px(10), DensityUtils.dp2px(10), DensityUtils.dp2px(10), DensityUtils.dp2px(10));
            holder.getView(R.id.layout_content).setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMarginStart(DensityUtils.dp2px(5));
            layoutParams2.setMarginEnd(DensityUtils.dp2px(5));
            holder.getView(R.id.layout_single).setBackgroundResource(R.drawable.shop_rectangle_all_shadow_2);
            holder.getView(R.id.layout_single).setLayoutParams(layoutParams2);

            holder.getView(R.id.ll_single).setBackgroundColor(getContext().getResources().getColor(R.color.windowBackground));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_list_item_single;
    }

    public ZiXuSingleItemBinder setShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        return this;
    }
    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ZiXuSingleItemBean data, int position) {
        super.onClick(holder, view, data, position);
        if (data.getIsArticel()){
            // An empty host picks the two-argument article route; otherwise host and orgId are
            // passed to the four-argument one.
            if (TextUtils.isEmpty(host)) RouterUtil.navArticleActivity(data.getId(),"");
            else RouterUtil.navArticleActivity(data.getId(),"",host,orgId);
        }else {
            RouterUtil.navStrActivity("/publishziXu/details",data.getId());
        }
    }

    public ZiXuSingleItemBinder setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public ZiXuSingleItemBinder setHost(String host) {
        this.host = host;
        return this;
    }

    /**
     * Starts as an empty string, so the four-argument route gets a non-null orgId unless setOrgId
     * passes null.
     */
    private String orgId="";

    public String getOrgId() {
        return orgId;
    }
}
