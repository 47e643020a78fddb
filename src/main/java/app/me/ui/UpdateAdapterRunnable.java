/*
 * Applies an order badge count to the Me adapter, redrawing only when it differs from the stored
 * count.
 */
package app.me.ui;

import app.me.adapter.MeAdapter;

public final class UpdateAdapterRunnable implements Runnable {

    public final MeFragment.UpdateObserver observer;
    public final Integer count;

    public UpdateAdapterRunnable(MeFragment.UpdateObserver observer, Integer count) {
        this.observer = observer;
        this.count = count;
    }

    @Override
    public final void run() {
        MeFragment.UpdateObserver observer = this.observer;
        MeAdapter adapter = observer.fragment.adapter;
        // Unboxing requires a non-null count, and the adapter is used without a null check.
        int num = count;
        if (adapter.orderBadgeCount != num) {
            adapter.orderBadgeCount = num;
            adapter.notifyDataSetChanged();
        }
    }
}
