/*
 * A click handler for plain name rows in SortTreeAdapter. It reports its fixed position to the
 * adapter's listener and changes no selection flags.
 */
package shop.sort.tree;

import android.view.View;

public final class LeafClickListener implements View.OnClickListener {
    public final SortTreeAdapter adapter;
    public final int position;

    public LeafClickListener(SortTreeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set on the adapter after binding is still
        // used.
        SortTreeAdapter.ItemClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onPositionSelected(this.position);
        }

    }
}
