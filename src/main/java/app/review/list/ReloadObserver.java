/*
 * Runs after an activity removal answers: it sets the fragment's PageState to 0 and reloads the
 * records of every domain from a cleared list.
 */
package app.review.list;

import androidx.lifecycle.Observer;

public final class ReloadObserver implements Observer {
    public final ReviewListFragment fragment;

    public ReloadObserver(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        String str = (String) result;
        fragment.PageState = 0;
        fragment.reloadData();
    }
}
