/*
 * Pushes a new message badge count into the Me list adapter, redrawing only when the count
 * changes.
 */
package app.me.ui;

import androidx.lifecycle.Observer;

import app.me.adapter.MeAdapter;

public final class BadgeCountObserver implements Observer {
    public final MeFragment fragment;

    public BadgeCountObserver(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        if (o instanceof Integer) {
            int num = (int) o;
            MeAdapter adapter = fragment.adapter;
            // A null adapter or an equal count is ignored. With a stored badge of 3, a 5 updates
            // it and redraws, while another 3 does nothing.
            if (adapter != null && adapter.messageBadgeCount != num) {
                adapter.messageBadgeCount = num;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
