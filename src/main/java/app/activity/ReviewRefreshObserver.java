/*
 * Reloads a ReviewListFragment from its first page when a refresh event carries that fragment's
 * value.
 */
package app.activity;

import androidx.lifecycle.Observer;

public final class ReviewRefreshObserver implements Observer {
    public final ReviewListFragment owner;

    public ReviewRefreshObserver(ReviewListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object payload) {
        // Compares with equals, so a null payload throws, and a payload naming another fragment's
        // value is ignored.
        if (payload.equals(owner.value)) {
            owner.pageIndex = 1;
            owner.loadReviewList();
        }
    }
}
