package app.picker.ui;

import android.view.View;

public final class PreviewClickListener implements View.OnClickListener {

    public final ImageListAdapter.ImageViewHolder viewHolder;
    public final ImageListAdapter adapter;

    public PreviewClickListener(ImageListAdapter adapter, ImageListAdapter.ImageViewHolder vh) {
        this.adapter = adapter;
        viewHolder = vh;
    }

    @Override
    public final void onClick(View v) {
        // The position comes from the holder at click time and may be NO_POSITION while a layout
        // change is pending.
        adapter.itemClickListener.b(v,viewHolder.getAdapterPosition());
    }
}
