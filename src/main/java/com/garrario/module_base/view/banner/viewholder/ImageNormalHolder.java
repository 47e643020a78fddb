/*
 * Binds one banner image in its plain form. The constructor finds the preview image view, and
 * onBindView hands that view and the entry's media URL to PhotoUtil.loadBgDefaultImg, which does
 * the loading. The holder keeps no state between binds apart from the view reference.
 */
package com.garrario.module_base.view.banner.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.util.bussiness.PhotoUtil;

import java.io.File;

public class ImageNormalHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageNormalHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.preview_image);
    }

    private void displayLongPic(Bitmap longBitmap, SubsamplingScaleImageView longImageView) {
        longImageView.setQuickScaleEnabled(true);
        longImageView.setZoomEnabled(true);
        longImageView.setPanEnabled(true);
        longImageView.setDoubleTapZoomDuration(100);
        longImageView.setMinimumScaleType(2);
        longImageView.setDoubleTapZoomDpi(2);
        longImageView.setImage(ImageSource.bitmap(longBitmap), new ImageViewState(0, new PointF(0, 0), 0));

    }

    /**
     * Every Context-dependent step in this holder uses the image view's context, which is the
     * context the item view was inflated with.
     */
    private Context getContext() {
        return imageView.getContext();
    }

    private void toSystemPic(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getContext().sendBroadcast(intent);
    }

    public void onBindView(MediaEntry mediaEntry) {
        // Nothing is cleared here before loading, so a recycled holder gets its new picture only
        // through this call.
        PhotoUtil.loadBgDefaultImg(imageView, mediaEntry.getMediaUrl());
    }

}
