/*
 * Binds a news item shown as text with a cover image, a video player, or text only. convert fills
 * the footer through text, then sets which of content, cover and player are visible. Video state
 * "2" shows only the player, a non-empty cover shows only the image through img, and otherwise the
 * content text is shown. A title row appears only when a title exists, and an optional shadow
 * style changes margins and backgrounds. onClick routes to an article page or a publish-details
 * page.
 */
package com.garrario.module_news.adapter.binder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_news.R;
import com.garrario.module_news.entity.ZiXuTextImgBean;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import org.jetbrains.annotations.NotNull;

/**
 * 资讯列表文本图片类型适配器
 */
public class ZiXuTextImgItemBinder extends QuickItemBinder<ZiXuTextImgBean> {

    public boolean hasShadow=false;
    private String host;
    private String orgId;

    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    public ZiXuTextImgItemBinder() {
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    public ZiXuTextImgItemBinder(String host) {
        this.host = host;
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ZiXuTextImgBean data) {
        text(holder, data);
        // This first content check is overridden by each branch below, since every branch sets the
        // content view's visibility again.
        if (TextUtils.isEmpty(data.getContent())) {
            holder.setGone(R.id.tv_rich_content, true);
        } else {
            holder.setGone(R.id.tv_rich_content, false).setText(R.id.tv_rich_content, data.getContent());
        }
        // For video items the bean's cover field is passed as the video URL and the frame image as
        // the player cover, matching setVideoPlayer's (cover, url) order.
        if("2".equals(data.getVideoState())){
            holder.setGone(R.id.iv_rich_cover,true)
                    .setGone(R.id.video_player,false)
                    .setGone(R.id.tv_rich_content,true);

            setVideoPlayer(holder, data.getFrameImage(), data.getCover());
        }else {
            // Without a cover, cover and player are hidden and the content view is shown; with a
            // cover, img shows the image and hides the player, and the content is hidden.
            if (TextUtils.isEmpty(data.getCover())){
                holder.setGone(R.id.iv_rich_cover,true)
                        .setGone(R.id.video_player,true)
                        .setGone(R.id.tv_rich_content,false);
            }else {
                img(holder, data.getCover());
                holder.setGone(R.id.tv_rich_content,true);
            }
        }
        if (TextUtils.isEmpty(data.getTitle())) {
            holder.setGone(R.id.tv_rich_title, true);
        } else {
            holder.setGone(R.id.tv_rich_title, false).setText(R.id.tv_rich_title, data.getTitle());

        }
        // Shadow mode gives the content 10 dp margins on every side, the inner layout 5 dp side
        // margins with a shadow drawable, and the outer layout the window background colour.
        if (hasShadow){
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dp2px(10),DensityUtils.dp2px(10),DensityUtils.dp2px(10),DensityUtils.dp2px(10));
            holder.getView(R.id.layout_content).setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins(DensityUtils.dp2px(5),0,DensityUtils.dp2px(5),0);
            layoutParams2.setMarginStart(DensityUtils.dp2px(5));
            layoutParams2.setMarginEnd(DensityUtils.dp2px(5));
            holder.getView(R.id.layout_rich).setBackgroundResource(R.drawable.shop_rectangle_all_shadow_2);
            holder.getView(R.id.layout_rich).setLayoutParams(layoutParams2);

            holder.getView(R.id.ll_rich).setBackgroundColor(getContext().getResources().getColor(R.color.windowBackground));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_list_item_rich_text;
    }
    public ZiXuTextImgItemBinder setShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        return this;
    }

    /**
     * 文章底部标签
     *
     * @param holder ViewHolder
     * @param data   List数据
     */
    public void text(BaseViewHolder holder, ZiXuTextImgBean data) {
        String time = "";
        // Only the text before the first space of the add time is shown as the date; a null or
        // empty time shows nothing.
        if (!TextUtils.isEmpty(data.getAddTime())) {
            String[] split = data.getAddTime().split(" ");
            time = split[0];
        }

        TextView tv=holder.getView(R.id.tv_rich_comment);
        String discuss = data.getDiscussNumber();
        // A null count hides the comment label; an empty string still shows it, as just "评论".
        if (discuss != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(discuss + "评论");
        } else {
            tv.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_rich_source, data.getAddress())
                .setText(R.id.tv_rich_time, time);
    }

    /**
     * 文章列表图片
     *
     * @param holder ViewHolder
     * @param cover  图片
     */
    public void img(BaseViewHolder holder, String cover) {
        // Hides the player before showing the cover, so a recycled row that held a video shows
        // only the image.
        holder.setGone(R.id.video_player, true)
                .setGone(R.id.iv_rich_cover, false);
        RadiusImageView ivCover = holder.getView(R.id.iv_rich_cover);
        PhotoUtil.loadBgDefaultImg(ivCover, cover);
    }

    public void setVideoPlayer(BaseViewHolder holder, String cover, String url) {
        SampleCoverVideo detailPlayer = holder.getView(R.id.video_player);
        // The binder's context is cast to Activity, so this binder must sit in an adapter whose
        // context is an Activity or the cast throws ClassCastException.
        detailPlayer.setUpPlayerWithContext((Activity) getContext(), true, url, cover,"",true,true,false);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ZiXuTextImgBean data, int position) {
        super.onClick(holder, view, data, position);
        // The article page is opened when the flag is set, using host and orgId only when host is
        // non-empty; orgId stays null unless setOrgId was called. Otherwise the publish-details
        // route gets the item id.
        if (data.getIsArticel()){
            if (TextUtils.isEmpty(host)) RouterUtil.navArticleActivity(data.getId(),"");
            else RouterUtil.navArticleActivity(data.getId(),"",host,orgId);
        }else {
            RouterUtil.navStrActivity("/publishziXu/details",data.getId());
        }

    }

    public ZiXuTextImgItemBinder setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public ZiXuTextImgItemBinder setHost(String host) {
        this.host = host;
        return this;
    }
}
