/*
 * Forwards a tile tap to the adapter's itemClickListener with the position read at click time;
 * that listener must be non-null when the tap happens.
 */
package app.picker.ui;

import android.view.View;

public final class PreviewClickListener implements View.OnClickListener {

    public final PictureAdapter.ImageViewHolder viewHolder;
    public final PictureAdapter adapter;

    public PreviewClickListener(PictureAdapter adapter, PictureAdapter.ImageViewHolder vh) {
        this.adapter = adapter;
        viewHolder = vh;
    }

    @Override
    public final void onClick(View v) {
        adapter.itemClickListener.onItemClick(v, viewHolder.getAdapterPosition());
    }
}
