package news.ui;

import androidx.lifecycle.Observer;

public final class ShareRefreshObserver implements Observer {
    public final NewsListFragment fragment;

    public ShareRefreshObserver(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        NewsListFragment f = this.fragment;
        NewsListFragment listFragment = f;
        listFragment.PageState = 0;
        listFragment.reloadData();
    }
}
