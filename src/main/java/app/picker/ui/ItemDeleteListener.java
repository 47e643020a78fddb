/*
 * Removes the tapped holder's entry from PictureAdapter.mediaList and sends the matching
 * RecyclerView notifications. The position is read at click time, so NO_POSITION and any index
 * past the list, such as the add tile's, are ignored.
 */
package app.picker.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemDeleteListener implements View.OnClickListener {

    public final PictureAdapter.ImageViewHolder viewHolder;
    public final PictureAdapter adapter;

    public ItemDeleteListener(PictureAdapter adapter, PictureAdapter.ImageViewHolder vh) {
        this.adapter = adapter;
        viewHolder = vh;
    }

    @Override
    public final void onClick(View v) {
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION
                && adapter.mediaList.size() > position) {
            // Example: 9 items with maxSelectNum 9 give a count of 9; after removal, 8 items plus
            // the add tile still give 9, so an insert at index 8 follows.
            int count = adapter.getItemCount();
            adapter.mediaList.remove(position);
            adapter.notifyItemRemoved(position);
            // At the cap, or after the only video, the removal brings the add tile back at the end.
            if (adapter.getItemCount() == count) {
                adapter.notifyItemInserted(adapter.mediaList.size());
            }
            // Rebinds every item from the removed index onward.
            adapter.notifyItemRangeChanged(position, adapter.mediaList.size());
        }
    }
}
