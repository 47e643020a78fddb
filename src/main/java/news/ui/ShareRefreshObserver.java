/*
 * On the "refresh_for_share" event, sets the fragment's PageState to 0 and reloads the list with
 * its current keyword, page index and channel.
 */
package news.ui;

import androidx.lifecycle.Observer;

public final class ShareRefreshObserver implements Observer {
    public final NewsListFragment fragment;

    public ShareRefreshObserver(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        fragment.PageState = 0;
        fragment.reloadData();
    }
}
