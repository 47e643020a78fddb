/*
 * Sends a media-tile tap to the adapter's itemClickListener with the holder's position at click
 * time; PictureAdapter attaches it only when that listener is non-null.
 */
package app.picker.ui;

import android.view.View;

public final class ItemPreviewListener implements View.OnClickListener {

    public final PictureAdapter.ImageViewHolder viewHolder;
    public final PictureAdapter adapter;

    public ItemPreviewListener(PictureAdapter adapter, PictureAdapter.ImageViewHolder vh) {
        this.adapter = adapter;
        viewHolder = vh;
    }

    @Override
    public final void onClick(View v) {
        adapter.itemClickListener.onItemClick(v, viewHolder.getAdapterPosition());
    }
}
