package news.ui;

import androidx.lifecycle.Observer;

public final class ZiXunRefreshObserver implements Observer {
    public final NewsListFragment fragment;

    public ZiXunRefreshObserver(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        NewsListFragment f = this.fragment;
        NewsListFragment listFragment = f;
        // Resets PageState before reloading. pageIndex and keyword stay as they are.
        listFragment.PageState = 0;
        listFragment.reloadData();
    }
}
