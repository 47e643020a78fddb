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
    public final void onChanged(Object result) {
        String str = (String) result;
        // Removes the row tapped when the delete was requested; if none remain, the empty view is
        // shown.
        fragment.adapter.removeAt(position);
        if (fragment.adapter.getData().isEmpty()) {
            fragment.getStatusView().showEmpty();
        }
    }
}
