package news.ui;

import androidx.lifecycle.Observer;

public final class ZiXunRefreshObserver implements Observer {
    public final NewsListFragment fragment;

    public ZiXunRefreshObserver(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // Resets PageState before reloading. pageIndex and keyword stay as they are.
        fragment.PageState = 0;
        fragment.reloadData();
    }
}
