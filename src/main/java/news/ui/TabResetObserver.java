/*
 * On a true "savaTab" event, clears the tabs, navType and pager pages, then requests categories
 * again with false so that TopNavObserver rebuilds the pager. A false value does nothing.
 */
package news.ui;

import androidx.lifecycle.Observer;

public final class TabResetObserver implements Observer {
    public final NewsTabFragment fragment;

    public TabResetObserver(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        if ((Boolean) t) {
            fragment.tabSegment.reset();
            fragment.navType = null;
            fragment.pagerAdapter.fragments.clear();
            fragment.pagerAdapter.notifyDataSetChanged();
            fragment.viewModel.loadCategories(false);
        }
    }
}
