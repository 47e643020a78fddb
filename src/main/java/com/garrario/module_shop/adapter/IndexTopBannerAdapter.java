/*
 * Binds top banner entries into banner pages. Each page shows a cover image, or an inline video
 * player when the focus type is "2", plus a title and an optional subtitle. The two-argument
 * constructor works out the image size once from the screen width and stores layout params that
 * every bind reuses. The one-argument constructor leaves those params null, so the image keeps its
 * layout size and the default banner layout is inflated. Each bind resets text, visibility and
 * padding, because holders are recycled across pages.
 */
package com.garrario.module_shop.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.R;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class IndexTopBannerAdapter extends BannerAdapter<HomeBannerTopicBean, IndexTopBannerAdapter.BannerViewHolder> {

    /**
     * Pixel size of the cover image. Only the two-argument constructor sets these; otherwise they
     * stay 0 and layoutParams stays null.
     */
    int width;
    int height;
    LinearLayout.LayoutParams layoutParams;

    /**
     * -1 means onCreateHolder inflates R.layout.banner_index_top from the base module instead of a
     * caller-supplied layout.
     */
    private int layoutId = -1;

    public IndexTopBannerAdapter(List<HomeBannerTopicBean> mDatas) {
        super(mDatas);
    }

    public IndexTopBannerAdapter(List<HomeBannerTopicBean> mDatas, int layoutId) {
        super(mDatas);
        this.layoutId = layoutId;
        // Width is the screen width minus 30dp, and height keeps a 115:86 ratio. On a 1080px
        // screen at density 3 that gives 1080 - 90 = 990 wide and 990 * 86 / 115 = 740 high, after
        // integer division.
        width = DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dp2px(30);
        height = width * 86 / 115;
        layoutParams = new LinearLayout.LayoutParams(width, height);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBannerTopicBean mBeanCustom, int position, int size) {
        if (layoutParams != null) {
            holder.image_bg.setLayoutParams(layoutParams);
        }
        // The cover is loaded for video entries too, because the video player below also uses it
        // as its cover.
        PhotoUtil.loadBgDefaultImg(holder.image_bg, mBeanCustom.getCover(), DiskCacheStrategyEnum.ALL);
        if (mBeanCustom.getTitle() != null) {
            holder.tvTitle.setText(mBeanCustom.getTitle());
        } else {
            // Cleared explicitly so a recycled holder does not keep the previous page's title.
            holder.tvTitle.setText("");
        }

        if (mBeanCustom.getSubTitle() != null && !TextUtils.isEmpty(mBeanCustom.getSubTitle())) {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            holder.tvSubTitle.setText(mBeanCustom.getSubTitle());
        } else {
            holder.tvSubTitle.setVisibility(View.GONE);
        }

        // Focus type "2" swaps the image for the video player. The player's context is cast to
        // Activity, so this layout must be inflated in an Activity.
        if ("2".equals(mBeanCustom.getFocusType())) {
            holder.image_bg.setVisibility(View.GONE);
            holder.sampleCoverVideo.setVisibility(View.VISIBLE);
            holder.sampleCoverVideo.setUpPlayerWithContext((Activity) holder.sampleCoverVideo.getContext(), true, mBeanCustom.getVideoPath(), mBeanCustom.getCover(), "", true, true, false);
        } else {
            holder.image_bg.setVisibility(View.VISIBLE);
            holder.sampleCoverVideo.setVisibility(View.GONE);
        }

        // Bottom padding is added only when there is more than one entry; a single entry gets
        // none.
        if (mDatas.size() > 1) {
            holder.llContainer.setPadding(0, 0, 0, DensityUtils.dp2px(25));
        } else {
            holder.llContainer.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, layoutId == -1 ? R.layout.banner_index_top : layoutId));
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView image_bg;
        TextView tvTitle;
        TextView tvSubTitle;

        SampleCoverVideo sampleCoverVideo;

        View llContainer;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image_bg = view.findViewById(R.id.image_bg);
            tvTitle = view.findViewById(R.id.tv_banner_title);
            tvSubTitle = view.findViewById(R.id.tv_sub_title);
            sampleCoverVideo = view.findViewById(R.id.video_player);
            llContainer = view.findViewById(R.id.ll_container);
        }
    }
}
