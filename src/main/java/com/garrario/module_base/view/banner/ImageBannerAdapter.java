/*
 * Supplies image-only pages for BannerUtilBuilder.build. Each BannerBean in the list becomes one
 * page inflated from common_banner_item, and the page's image_bg view is filled from the bean's
 * picture URL.
 */
package com.garrario.module_base.view.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.R;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<BannerBean, ImageBannerAdapter.BannerViewHolder> {

    public ImageBannerAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.common_banner_item));
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // Loads through PhotoUtil's default-image variant with disk cache strategy ALL, so the
        // picture can be cached on disk.
        PhotoUtil.loadBgDefaultImg(holder.image_bg, data.getPicUrl(), DiskCacheStrategyEnum.ALL);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image_bg;
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree again.
            image_bg = itemView.findViewById(R.id.image_bg);
        }
    }
}
