package news.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.pager.TabPagerAdapter;

import com.garrario.module_news.entity.ZiXunBean;
import com.garrario.module_news.entity.ZiXunType;
import com.xuexiang.xui.widget.tabbar.TabSegment;

/**
 * Rebuilds the tabs and pages from a category payload. Each top-nav entry gets one
 * NewsListFragment, keyed by its navId.
 */
public final class TopNavObserver implements Observer {
    public final NewsTabFragment fragment;

    public TopNavObserver(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        NewsTabFragment f = this.fragment;
        NewsTabFragment tabFragment = f;
        tabFragment.navType = (ZiXunType) t;
        tabFragment.topNavList = tabFragment.navType.getCurrentTopNavCatList();
        // A null or empty list leaves the current tabs and pages untouched.
        if (tabFragment.topNavList != null && !tabFragment.topNavList.isEmpty()) {
            // Created on the first payload only and reused afterwards.
            if (tabFragment.pagerAdapter == null) {
                tabFragment.pagerAdapter = new TabPagerAdapter<>(tabFragment.getChildFragmentManager());
            }
            tabFragment.tabSegment.reset();
            tabFragment.tabSegment.notifyDataChanged();
            // Old pages are cleared and the adapter notified before new ones are added, so no
            // earlier fragment stays among them.
            tabFragment.pagerAdapter.fragments.clear();
            tabFragment.pagerAdapter.notifyDataSetChanged();
            tabFragment.tabSegment.setHasIndicator(true);

            for (ZiXunBean catBean : tabFragment.topNavList) {
                int navId = catBean.getNavId();
                TabPagerAdapter adapter = tabFragment.pagerAdapter;
                Fragment newsListFragment = new NewsListFragment();
                Bundle arrgs = new Bundle();
                // NewsListFragment reads this key in onCreate. If the key is missing, it becomes
                // -1 there.
                arrgs.putInt("navId", navId);
                newsListFragment.setArguments(arrgs);
                adapter.addFragment(newsListFragment, "");
                tabFragment.tabSegment.addTab(new TabSegment.Tab(catBean.getName()));
            }

            tabFragment.viewPager.removeAllViewsInLayout();
            tabFragment.viewPager.removeAllViews();
            tabFragment.viewPager.setAdapter(tabFragment.pagerAdapter);
            tabFragment.tabSegment.selectTab(0, false, false);
            // The limit equals the page count, so every page stays attached. For example, 5
            // categories keep all 5 list fragments alive while tabs switch.
            tabFragment.viewPager.setOffscreenPageLimit(tabFragment.topNavList.size());
        }
    }
}
