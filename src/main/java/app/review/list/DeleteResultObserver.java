package app.review.list;

import androidx.lifecycle.Observer;

public final class DeleteResultObserver implements Observer {
    public final ReviewListFragment fragment;
    public final int position;

    public DeleteResultObserver(ReviewListFragment fragment) {
        this.fragment = fragment;
        this.position = fragment.clickedPosition;
    }

    @Override
    public final void onChanged(Object o) {
        ReviewListFragment reviewListFragment = this.fragment;
        String str = (String) o;
        int i = position;
        // Removes the row tapped when the delete was requested; if none remain, the empty view is
        // shown.
        reviewListFragment.adapter.removeAt(i);
        if (reviewListFragment.adapter.getData().isEmpty()) {
            reviewListFragment.getStatusView().showEmpty();
        }
    }
}
