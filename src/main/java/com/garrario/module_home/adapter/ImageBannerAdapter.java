/*
 * Feeds a banner carousel from NavPageBean items. It inflates one image item per page, and on each
 * bind it loads that bean's picture URL into the cached image view through PhotoUtil's
 * default-background loader.
 */
package com.garrario.module_home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_home.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * @页面描述：ImageBannerAdapter
 *
 */


public class  ImageBannerAdapter extends BannerAdapter<NavPageBean, ImageBannerAdapter.BannerViewHolder> {

    public ImageBannerAdapter(List<NavPageBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each page uses the same single item layout, whatever the viewType is.
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.home_list_fragment_head_banner_item));
    }

    @Override
    public void onBindView(BannerViewHolder holder, NavPageBean data, int position, int size) {
        // Only the picture URL is bound; the page's position and the total size play no part.
        PhotoUtil.loadBgDefaultImg(holder.image_bg,data.getPicUrl());
    }

    /**
     * An inner, non-static holder that keeps the image view, so binding skips the id lookup on
     * reuse.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image_bg;
        public BannerViewHolder(@NonNull View view) {
            super(view);
            image_bg = view.findViewById(R.id.image_bg);
        }
    }
}
