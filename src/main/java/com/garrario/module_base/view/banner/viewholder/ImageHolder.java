/*
 * Binds one banner image. onBindView makes sure the shared picture-selector image engine exists,
 * creating a Glide-based one on first use. It then asks that engine to load the entry's media URL
 * into the normal image view, passing the long-image view alongside. The constructor looks up all
 * three views and hides the progress bar before any bind.
 */
package com.garrario.module_base.view.banner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.image.GlideEngine;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    ProgressBar progress;

    private final SubsamplingScaleImageView longImageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.preview_image);
        longImageView = itemView.findViewById(R.id.longImg);
        progress = itemView.findViewById(R.id.progress);
        progress.setVisibility(View.GONE);
    }

    public void onBindView(MediaEntry mediaEntry) {
        // The engine is a static field on PictureSelectionConfig, so the Glide engine set here is
        // seen by every other user of that config. Later binds reuse it instead of creating
        // another.
        if (PictureSelectionConfig.imageEngine == null) {
            PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
        }
        PictureSelectionConfig.imageEngine.loadImage(imageView.getContext(), mediaEntry.getMediaUrl(), imageView, longImageView, new OnImageCompleteCallback() {
            // Both loading callbacks leave every view untouched, so the progress bar keeps the
            // GONE state set in the constructor.
            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHideLoading() {
            }
        });
    }

}
