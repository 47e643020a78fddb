package app.review.list;

import androidx.lifecycle.Observer;

public final class ReloadObserver implements Observer {
    public final ReviewListFragment fragment;

    public ReloadObserver(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ReviewListFragment reviewListFragment = this.fragment;
        String str = (String) o;
        // The delete result string is ignored; refreshState goes to 0, then every domain is
        // fetched again.
        reviewListFragment.PageState = 0;
        reviewListFragment.reloadData();
    }
}
