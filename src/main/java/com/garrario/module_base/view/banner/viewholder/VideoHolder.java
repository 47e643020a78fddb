/*
 * Binds one banner video. onBindView configures the SampleCoverVideo player with the entry's media
 * and thumbnail URLs. When no thumbnail URL is present, it falls back to the entry's thumbnail
 * object as the cover. It then installs a fresh player callback, replacing the one set on any
 * earlier bind.
 */
package com.garrario.module_base.view.banner.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.widget.SampleCoverVideo;

public class VideoHolder extends RecyclerView.ViewHolder {

    public SampleCoverVideo coverVideo;
    private View ivClose;

    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        coverVideo = itemView.findViewById(R.id.player);
        ivClose = itemView.findViewById(R.id.iv_close);
    }

    public void onBindView(MediaEntry mediaEntry) {
        // The view's context is cast to Activity, so the item must be inflated from an Activity
        // context; any other context throws ClassCastException here.
        coverVideo.initVideoPlayer(((Activity) coverVideo.getContext()), true, mediaEntry.getMediaUrl(), mediaEntry.getThumbnailUrl(), null, false, false, true);
        // For example, an empty thumbnail URL with a thumbnail object set loads that object as the
        // cover. A non-empty URL skips this and leaves the cover to initVideoPlayer.
        if (TextUtils.isEmpty(mediaEntry.getThumbnailUrl()) && mediaEntry.getThumbnail() != null) {
            coverVideo.loadCoverImage(mediaEntry.getThumbnail());
        }
        coverVideo.setVideoAllCallBack(new GSYSampleCallBack(){
            @Override
            public void onClickBlank(String url, Object... objects) {
                // Only delegates to the sample callback, so a blank tap keeps the library's
                // default handling.
                super.onClickBlank(url, objects);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                super.onClickStartThumb(url, objects);
                ToastUtils.showShort("onClickStartThumb");
            }
        });
    }
}
