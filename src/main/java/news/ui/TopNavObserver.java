/*
 * Builds the channel pager from category data. When the current top navigation list is non-empty,
 * it creates the pager adapter once and clears the existing tabs and pages. It then adds one
 * NewsListFragment per channel, with that channel's navId in its arguments, plus a tab named after
 * the channel, and finally attaches the adapter and selects the first tab. An empty or null list
 * leaves the existing tabs as they are, although navType and topNavList are still replaced.
 */
package news.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.pager.TabPagerAdapter;

import com.garrario.module_news.entity.ZiXunBean;
import com.garrario.module_news.entity.ZiXunType;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class TopNavObserver implements Observer {
    public final NewsTabFragment fragment;

    public TopNavObserver(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // A null value throws here, because getCurrentTopNavCatList is called on it.
        fragment.navType = (ZiXunType) t;
        fragment.topNavList = fragment.navType.getCurrentTopNavCatList();
        if (fragment.topNavList != null && !fragment.topNavList.isEmpty()) {
            if (fragment.pagerAdapter == null) {
                fragment.pagerAdapter = new TabPagerAdapter<>(fragment.getChildFragmentManager());
            }
            fragment.tabSegment.reset();
            fragment.tabSegment.notifyDataChanged();
            // Old pages are cleared and the adapter notified before new fragments are added, so
            // entries from an earlier load do not remain next to the new ones.
            fragment.pagerAdapter.fragments.clear();
            fragment.pagerAdapter.notifyDataSetChanged();
            fragment.tabSegment.setHasIndicator(true);

            for (ZiXunBean catBean : fragment.topNavList) {
                int navId = catBean.getNavId();
                TabPagerAdapter adapter = fragment.pagerAdapter;
                Fragment newsListFragment = new NewsListFragment();
                Bundle args = new Bundle();
                args.putInt("navId", navId);
                newsListFragment.setArguments(args);
                // Pages get empty titles, and the labels come from the tabs added in the same
                // loop. This keeps each tab index equal to its page index.
                adapter.addFragment(newsListFragment, "");
                fragment.tabSegment.addTab(new TabSegment.Tab(catBean.getName()));
            }

            fragment.viewPager.removeAllViewsInLayout();
            fragment.viewPager.removeAllViews();
            fragment.viewPager.setAdapter(fragment.pagerAdapter);
            fragment.tabSegment.selectTab(0, false, false);
            // The offscreen limit equals the channel count, so every created page is kept. For
            // example, 6 channels keep all 6 list fragments alive.
            fragment.viewPager.setOffscreenPageLimit(fragment.topNavList.size());
        }
    }
}
