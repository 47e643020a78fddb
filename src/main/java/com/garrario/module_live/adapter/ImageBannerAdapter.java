/*
 * Feeds a banner carousel: each NavPageBean becomes one page inflated from
 * home_list_fragment_head_banner_item, and its image_bg shows the bean's picture URL.
 */
package com.garrario.module_live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_live.R;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<NavPageBean, ImageBannerAdapter.BannerViewHolder> {

    public ImageBannerAdapter(List<NavPageBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerUtils.getView inflates the page layout for parent, and the holder keeps its image
        // view.
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.home_list_fragment_head_banner_item));
    }


    @Override
    public void onBindView(BannerViewHolder holder, NavPageBean data, int position, int size) {
        // Only the bean's picture URL is used, not position or size, and the load requests disk
        // cache strategy ALL.
        PhotoUtil.loadBgDefaultImg(holder.image_bg, data.getPicUrl(),DiskCacheStrategyEnum.ALL);

    }

    /**
     * Looks up image_bg once at creation so that each bind does not repeat findViewById.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image_bg;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image_bg = view.findViewById(R.id.image_bg);
        }
    }
}
