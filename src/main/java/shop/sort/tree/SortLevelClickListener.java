/*
 * A click handler for leaf rows in SortTreeAdapter. When the adapter has a listener, it sets the
 * click flag only on its own position, clearing all the others. It then posts a full refresh and
 * reports the position. With no listener, it does nothing.
 */
package shop.sort.tree;

import android.os.Handler;
import android.view.View;

import com.garrario.module_shop.entity.sort.SortBean;

import java.util.List;

public final class SortLevelClickListener implements View.OnClickListener {
    public final SortTreeAdapter adapter;
    public final int position;

    public SortLevelClickListener(SortTreeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.listener != null) {
            List<SortBean> it = this.adapter.items;
            // Every flag is cleared first, so the earlier selection loses its bold text and
            // divider after the refresh.
            for (SortBean sortBean : it) {
                sortBean.setClick(false);
            }
            this.adapter.items.get(this.position).setClick(true);
            // The refresh is deferred to the looper, because this can run from inside
            // onBindViewHolder, where a direct notifyDataSetChanged would fail.
            Handler handler = new Handler();
            handler.post(() -> this.adapter.notifyDataSetChanged());
            // The position is reported before the refresh, so the callback runs before the rows
            // are rebound.
            this.adapter.listener.onPositionSelected(this.position);
        }

    }
}
