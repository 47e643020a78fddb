package com.garrario.module_base.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Drag-to-reorder for a channel grid (the user's own entries and the other entries, under
 * headers). A drag is started by the adapter through OnChannelDragListener.onStarDrag, not by a
 * long press; an item can only be dropped over items of its own view type, and the listener is
 * told every step as onItemMove. Swiping is off.
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {

    private final OnChannelDragListener mListener;

    public ItemDragHelperCallBack(OnChannelDragListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Items only change places with items of the same kind; headers and the other section stay.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (mListener != null) {
            mListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Told about the moves of a channel grid.
     */
    public interface OnChannelDragListener {

        /**
         * A dragged item passed over another: it moves from starPos to endPos.
         */
        void onItemMove(int starPos, int endPos);

        /**
         * An item of the other section joins the user's own section at endPos.
         */
        void onMoveToMyChannel(int starPos, int endPos);

        /**
         * An item of the user's own section goes to the other section at endPos.
         */
        void onMoveToOtherChannel(int starPos, int endPos);

        /**
         * The adapter asks for a drag of this item to start.
         */
        void onStarDrag(BaseViewHolder baseViewHolder);
    }
}
