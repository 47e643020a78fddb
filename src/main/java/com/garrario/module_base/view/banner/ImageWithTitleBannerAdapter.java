/*
 * Supplies image-and-title pages for BannerUtilBuilder.buildWithTitle, where rounding and a
 * gallery effect are added. Each BannerBean becomes one page inflated from
 * common_banner_title_item, showing its picture in image_bg and its title in tv_banner_title.
 * Holders are created once by onCreateHolder and refilled by onBindView.
 */
package com.garrario.module_base.view.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.R;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageWithTitleBannerAdapter extends BannerAdapter<BannerBean, ImageWithTitleBannerAdapter.BannerViewHolder> {

    public ImageWithTitleBannerAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as ImageTitleCountBannerAdapter, so changes to it affect both
        // carousels.
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.common_banner_title_item));
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // Loads the picture with disk cache strategy ALL through PhotoUtil's default-image path.
        PhotoUtil.loadBgDefaultImg(holder.image_bg, data.getPicUrl(), DiskCacheStrategyEnum.ALL);
        // A null title clears the text, so a recycled view does not keep an older title.
        if (data.getTitle() != null) {
            holder.tvTitle.setText(data.getTitle());
        } else {
            // A null text leaves the TextView empty, the same visible result as the empty string
            // that ImageTitleCountBannerAdapter sets.
            holder.tvTitle.setText(null);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image_bg;
        TextView tvTitle;
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image_bg = itemView.findViewById(R.id.image_bg);
            tvTitle = itemView.findViewById(R.id.tv_banner_title);
        }
    }
}
