/*
 * Carousel adapter for banner topics. onCreateHolder inflates either a caller-supplied layout or
 * the default index-top layout, and BannerViewHolder looks up its views once per holder.
 * onBindView fills those views for each topic, showing either a cover image or, when the focus
 * type is "2", a video player set up with the video path and cover. Subtitle and deadline lines
 * are hidden when blank, and bottom padding depends on how many topics the list holds.
 */
package com.garrario.module_home.adapter.binder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.R;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_home.entity.HomeBannerTopicBean;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class IndexTopBannerAdapter extends BannerAdapter<HomeBannerTopicBean, IndexTopBannerAdapter.BannerViewHolder> {

    /**
     * A layout passed in must contain every one of these ids, because onBindView uses each field
     * without a null check.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image_bg;
        TextView tvTitle;
        TextView tvSubTitle, tvSubTitleTime;
        SampleCoverVideo sampleCoverVideo;
        View llContainer;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image_bg = view.findViewById(R.id.image_bg);
            tvTitle = view.findViewById(R.id.tv_banner_title);
            tvSubTitle = view.findViewById(R.id.tv_sub_title);
            tvSubTitleTime = view.findViewById(R.id.tv_sub_title_time);
            sampleCoverVideo = view.findViewById(R.id.video_player);
            llContainer =view.findViewById(R.id.ll_container);
        }
    }

    public IndexTopBannerAdapter(List<HomeBannerTopicBean> mDatas) {
        super(mDatas);
    }

    /**
     * -1 means no custom layout, and onCreateHolder then falls back to the default one.
     */
    private int layout_2=-1;

    public IndexTopBannerAdapter(List<HomeBannerTopicBean> mDatas,int layout_2) {
        super(mDatas);
        this.layout_2=layout_2;
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBannerTopicBean data, int position, int size) {
        PhotoUtil.loadBgDefaultImg(holder.image_bg, data.getCover(), DiskCacheStrategyEnum.ALL);
        // A null title is cleared to empty text so that a reused holder never keeps the previous
        // topic's title.
        if (data.getTitle() != null) {
            holder.tvTitle.setText(data.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        // The fixed label prefix is added only when the subtitle is non-empty; otherwise the line
        // is set to GONE and takes no space.
        if (data.getSubTitle() != null && !TextUtils.isEmpty(data.getSubTitle())) {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            holder.tvSubTitle.setText("活动地址：" + data.getSubTitle());
        } else {
            holder.tvSubTitle.setVisibility(View.GONE);
        }
        if (data.getRegistrationDeadline() != null && !TextUtils.isEmpty(data.getRegistrationDeadline())) {
            holder.tvSubTitleTime.setVisibility(View.VISIBLE);
            holder.tvSubTitleTime.setText("截止时间：" + data.getRegistrationDeadline());
        } else {
            holder.tvSubTitleTime.setVisibility(View.GONE);
        }
        // Both branches set the visibility of both views because holders are reused across image
        // and video topics. The cast requires the player's context to be an Activity.
        if ("2".equals(data.getFocusType())) {
            holder.image_bg.setVisibility(View.GONE);
            holder.sampleCoverVideo.setVisibility(View.VISIBLE);
            holder.sampleCoverVideo.initVideoPlayer((Activity) holder.sampleCoverVideo.getContext(), true, data.getVideoPath(), data.getCover(), "", true, true, false);
        } else {
            holder.image_bg.setVisibility(View.VISIBLE);
            holder.sampleCoverVideo.setVisibility(View.GONE);
        }
        // mDatas is the whole list, so every page gets the same padding: with 3 topics each page
        // gets 25dp of bottom padding, and with 1 topic it gets 0.
        int listSize=mDatas.size();
        holder.llContainer.setPadding(0,0,0, DensityUtils.dp2px(listSize > 1? 25.f:0f));
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new BannerViewHolder(BannerUtils.getView(parent, layout_2==-1? R.layout.banner_conver_index_top:layout_2));
    }
}
