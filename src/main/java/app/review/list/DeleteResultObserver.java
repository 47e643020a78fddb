package app.review.list;

import androidx.lifecycle.Observer;

public final class DeleteResultObserver implements Observer {
    public final ReviewListFragment fragment;

    public DeleteResultObserver(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ReviewListFragment reviewListFragment = this.fragment;
        String str = (String) o;
        int i = reviewListFragment.clickedPosition;
        // Removes the row at the saved tap position; if none remain, the empty view is shown.
        reviewListFragment.adapter.removeAt(i);
        if (reviewListFragment.adapter.getData().isEmpty()) {
            reviewListFragment.getStatusView().showEmpty();
        }
    }
}
