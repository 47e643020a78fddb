/*
 * Adapts ImageBean items for a nine-grid image widget, drawing each cell as a RadiusImageNumView
 * that Glide fills from the bean's URL. Each loaded view is tagged with that URL under
 * R.id.view_tag. When maxCount is positive, only the view at index maxCount - 1 of a full parent
 * shows badgeNumber, and every other view has its text turned off. Taps open a preview of the
 * whole list rebuilt as LocalMedia, but only when deletable is set.
 */
package app.picker.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.rongcloud.im.R;

import com.luck.picture.lib.entity.LocalMedia;
import com.garrario.module_base.entity.ImageBean;
import com.xuexiang.xui.widget.imageview.RadiusImageNumView;

import app.ui.widget.PictureSelectorHelper;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter {
    /**
     * Gates onItemImageClick; while false, taps on images do nothing.
     */
    public boolean deletable = false;
    /**
     * Reused across taps and passed to the preview, so it always holds the beans of the latest
     * tap.
     */
    public final List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Only read when maxCount is positive, and then only by the view at index maxCount - 1.
     */
    public int badgeNumber;

    /**
     * Any value of zero or below, including this -1 default, skips the badge handling in
     * onDisplayImage.
     */
    public int maxCount = -1;

    public ImageGridAdapter() {

    }

    public ImageGridAdapter(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public void onItemImageClick(ImageView imageView, int position, List imageBeanList) {
        if (deletable) {
            // The LocalMedia list is rebuilt from the current bean list on every tap.
            selectedMedia.clear();
            // Unchecked cast of the widget's raw list; an element that is not an ImageBean throws
            // ClassCastException here.
            for (ImageBean imageBean : (List<ImageBean>) imageBeanList) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imageBean.getImageUrl());
                selectedMedia.add(localMedia);
            }
            // The view's context is cast to Activity, so the grid must be inflated with an
            // Activity context or this throws.
            PictureSelectorHelper.openPreview((Activity) imageView.getContext(), position, selectedMedia);
        }
    }

    @NonNull
    @Override
    public ImageView generateImageView(Context context) {
        return new RadiusImageNumView(context);
    }

    @Override
    public void onDisplayImage(Context context, ImageView imageView, Object imageBean) {
        ImageBean iBean = (ImageBean) imageBean;
        String url = iBean.getImageUrl();
        // A null or empty URL returns before loading, tagging and badge handling, leaving the view
        // as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        com.blankj.utilcode.util.LogUtils.log(3, "GridImageViewAdapter", "onDisplayImage:" + iBean.getImageUrl());
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.mipmap.bg_default_new_origin)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
        imageView.setTag(R.id.view_tag, iBean.getImageUrl());

        // Relies on generateImageView so that the view is a RadiusImageNumView and its parent is a ViewGroup.
        if (maxCount > 0) {
            ViewGroup vg = (ViewGroup) imageView.getParent();
            RadiusImageNumView radiusImageNumView = (RadiusImageNumView) imageView;
            // With maxCount 9 and at least 9 children, only the child at index 8 shows
            // badgeNumber. Every other view, and every view when there are fewer children, gets
            // mShowText set to false.
            if (vg.getChildCount() >= maxCount) {
                int indexOfSecondEnd = maxCount - 1;
                // Identity check, so the badge follows the view at that index rather than any
                // particular bean.
                View v = vg.getChildAt(indexOfSecondEnd);
                if (v == imageView) {
                    radiusImageNumView.setShowText(badgeNumber);
                } else {
                    radiusImageNumView.mShowText = false;
                }
            } else {
                radiusImageNumView.mShowText = false;
            }
        }
    }

}
