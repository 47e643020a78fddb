/*
 * Shows news categories as a tab strip over a ViewPager, with one ZinXuListFragment page per
 * category. Each ZiXuType arriving on the view model's nav LiveData rebuilds the tabs and pages. A
 * true "savaTab" event clears them and requests the categories again. The tab and page listeners
 * mirror each other's selection and record the chosen category id. initContentView must find the
 * views before any nav data arrives.
 */
package com.garrario.module_news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.garrario.module_base.base.BaseMultipleStatusFragment;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_news.R;
import com.garrario.module_news.entity.ZiXuType;
import com.garrario.module_news.entity.ZiXunBean;
import com.garrario.module_news.vm.ZiXuViewModel;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.List;

/**
 * News home page: a category tab strip over a ViewPager with one ZinXuListFragment page per
 * category.
 */
// Route "/news/News" belongs to news.ui.NewsTabFragment, the main version of this screen.
public class ZinXuFragment extends BaseMultipleStatusFragment<ZiXuViewModel> implements View.OnClickListener {
    private TabSegment mTabSegment;
    private ViewPager mViewPager;
    private List<ZiXunBean> mNavBeanList;
    private FragmentAdapter<ZinXuListFragment> mAdapter;
    private ZiXuType mZiXuType;

    /**
     * Holds the category id of the selected tab; it is updated on each tab or page selection and
     * reset to the first category after every rebuild.
     */
    private int currentNavId;

    private TabSegment.OnTabSelectedListener mOnTabSelectedListener = new TabSegment.OnTabSelectedListener() {
        @Override
        public void onTabSelected(int index) {
            currentNavId = mNavBeanList.get(index).getNavId();
            mViewPager.setCurrentItem(index);
        }

        @Override
        public void onTabUnselected(int index) {

        }

        @Override
        public void onTabReselected(int index) {

        }

        @Override
        public void onDoubleTap(int index) {

        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeCallback = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Indexing mNavBeanList by page position works because tabs and pages are added in the
            // same order.
            currentNavId = mNavBeanList.get(position).getNavId();
            mTabSegment.selectTab(position, true, false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 更新 Tab
     */
    private void updateNavTabs(ZiXuType ziXuType) {
        mZiXuType = ziXuType;
        mNavBeanList = ziXuType.getCurrentTopNavCatList();
        // If the list is null or empty, the old tabs and pages stay on screen even though
        // mZiXuType and mNavBeanList have already been replaced.
        if ((mNavBeanList == null) || mNavBeanList.isEmpty()) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new FragmentAdapter<>(getChildFragmentManager());
        }
        // Tabs and pages are cleared before they are re-added, so a second delivery does not
        // append duplicates.
        mTabSegment.reset();
        mTabSegment.notifyDataChanged();
        mAdapter.getFragmentList().clear();
        mAdapter.notifyDataSetChanged();
        mTabSegment.setHasIndicator(true);
        for (ZiXunBean bean : mNavBeanList) {
            // Page i and tab i both come from category i; the name goes only to the tab, and the
            // adapter title is left empty.
            mAdapter.addFragment(ZinXuListFragment.getInstance(bean.getNavId()), "");
            mTabSegment.addTab(new TabSegment.Tab(bean.getName()));
        }
        mViewPager.removeAllViewsInLayout();
        mViewPager.removeAllViews();
        mViewPager.setAdapter(null);
        // Removes any fragments still registered under the pager's switcher tags for positions 0
        // to size-1, so a tag lookup cannot reattach pages from the previous list. commitNow
        // finishes the removal before the adapter is set again.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mNavBeanList.size(); i++) {
            Fragment f = getChildFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + i);
            if (f != null) ft.remove(f);
        }
        ft.commitNowAllowingStateLoss();
        mViewPager.setAdapter(mAdapter);
        mTabSegment.selectTab(0);
        // Keeps every page alive: with 5 categories the limit is 5, so swiping never drops a
        // loaded list.
        mViewPager.setOffscreenPageLimit(mNavBeanList.size());
        currentNavId = mNavBeanList.get(0).getNavId();
    }

    private void resetOnSaveTab(Object o) {
        // The payload must be a Boolean, because anything else fails the cast; only true triggers
        // the reset.
        if ((boolean) o) {
            mTabSegment.reset();
            // With mZiXuType cleared, the manage button does nothing until the reloaded categories
            // arrive.
            mZiXuType = null;
            if (mAdapter != null) {
                mAdapter.getFragmentList().clear();
                mAdapter.notifyDataSetChanged();
            }
            mViewModel.getNewsNav(false);
        }
    }

    @Override
    protected int getMultipleChildLayout() {
        return R.layout.news_test_fragment;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getNewsNavLiveDat().observe(this, type -> updateNavTabs(type));
        getEventMsg("savaTab", o -> resetOnSaveTab(o));
        mViewModel.getNewsNav(true);
    }

    @Override
    protected boolean isAddTitleView() {
        return false;
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.news_top_title_search;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        getViewById(R.id.iv_tab_manage).setOnClickListener(this);
        mTabSegment = (TabSegment) getViewById(R.id.tabSegment);
        WidgetUtil.intTabSegment(mTabSegment, 19, true, true, true);
        mViewPager = (ViewPager) getViewById(R.id.view_pager);
        mTabSegment.addOnTabSelectedListener(mOnTabSelectedListener);
        mViewPager.addOnPageChangeListener(mOnPageChangeCallback);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        log("onSupportInvisible");
    }

    @Override
    public void onDestroy() {
        // The listeners are only added once initContentView has set the views, so a null pager
        // means there is nothing to remove.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeCallback);
            mTabSegment.removeOnTabSelectedListener(mOnTabSelectedListener);
        }
        super.onDestroy();
        log("onDestroy");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public void onClick(View v) {
        if (mZiXuType == null) {
            return;
        }
        RouterUtil.navActivity("/news/nav_manager", mZiXuType);
    }
}
