package com.garrario.module_base.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.ImageBean;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.imageview.RadiusImageNumView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images (ImageBean) of a nine-cell grid. With preview on, a tap opens the images in
 * the full-screen preview. With setMaxNum, the last shown cell carries "+N" for the images not
 * shown.
 */
public class GridImageViewAdapter extends NineGridImageViewAdapter<ImageBean> {

    private final boolean preview;
    /**
     * Cells shown at most, -1 (the default) for no "+N" cell.
     */
    private int maxNum = -1;
    /**
     * The N of "+N".
     */
    private int moreNum;

    public GridImageViewAdapter() {
        this(false);
    }

    /**
     * @param preview whether a tap opens the full-screen preview
     */
    public GridImageViewAdapter(boolean preview) {
        this.preview = preview;
    }

    /**
     * The cell at index max - 1 shows "+moreNum" over its image.
     */
    public void setMaxNum(int max, int moreNum) {
        this.maxNum = max;
        this.moreNum = moreNum;
    }

    @Override
    protected ImageView generateImageView(Context context) {
        RadiusImageNumView imageView = new RadiusImageNumView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, ImageBean imageBean) {
        String url = imageBean.getImageUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.bg_default_new_origin)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
        if (maxNum > 0 && imageView instanceof RadiusImageNumView && imageView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) imageView.getParent();
            RadiusImageNumView numView = (RadiusImageNumView) imageView;
            View lastShown = parent.getChildCount() >= maxNum ? parent.getChildAt(maxNum - 1) : null;
            if (lastShown == imageView && moreNum > 0) {
                numView.setShowText(moreNum);
            } else {
                numView.mShowText = false;
            }
        }
    }

    @Override
    protected void onItemImageClick(ImageView imageView, int index, List<ImageBean> list) {
        if (!preview || !(imageView.getContext() instanceof Activity)) {
            return;
        }
        List<LocalMedia> medias = new ArrayList<>();
        for (ImageBean imageBean : list) {
            LocalMedia media = new LocalMedia();
            media.setPath(imageBean.getImageUrl());
            medias.add(media);
        }
        PictureSelectorUtils.externalPreview((Activity) imageView.getContext(), index, medias);
    }
}
