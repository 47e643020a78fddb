package app.activity;

import androidx.lifecycle.Observer;

public final class ReviewRefreshObserver implements Observer {
    public final ReviewListFragment owner;

    public ReviewRefreshObserver(ReviewListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        ReviewListFragment reviewListFragment = this.owner;
        // Shares its event with the activity list, so only a payload equal to this fragment's
        // value reloads the reviews.
        if (obj.equals(reviewListFragment.value)) {
            // Restarts from the first page before loading.
            reviewListFragment.pageIndex = 1;
            reviewListFragment.loadReviewList();
        }
    }
}
