/*
 * Builds a tabbed overview for one organisation from a server response. getContentTitle reads the
 * title from the OrgParam's map and caches that map. initData takes menuType from the map, and
 * requestData sends type, menuType, title and orgId to the view model. When the data arrives,
 * dataObserver adds tabs and pages in matching order and links the tab strip and ViewPager in both
 * directions.
 */
package com.garrario.module_home.activity;

import android.os.Bundle;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.web.RichTextFragment;
import com.garrario.module_base.widget.MenuTab;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.SchoolOverviewBean;
import com.garrario.module_home.vm.OrgViewModel;
import com.xuexiang.xui.adapter.FragmentAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Tabbed overview with one tab and one page for each entry the server returns. Each page is either
 * an org tree/lead fragment or a rich-text page.
 */
// Route /home/org_introduction belongs to the main version, OrgOverviewActivity.
public class OrgSummaryActivity extends AbsLifecycleActivity<OrgViewModel> {

    private HorizontalScrollView mScrollView;
    private MenuTab mMenuTab;
    private ViewPager mViewPager;
    private String mTitle;
    /**
     * Cached by getContentTitle and read by initData, so its value depends on the title having
     * been requested first.
     */
    private HashMap<String, Object> mMap;
    private List<SchoolOverviewBean.AllDataBean> mMenuList;
    private String mMenuType;
    public final String RICH = "rich";
    /**
     * Entry types that get the org fragment instead of a rich-text page.
     */
    public final static String TREE = "tree";
    public final static String LEAD = "lead";

    @Autowired
    OrgParam parameter;

    /**
     * mTitle and mMenuType must already be set, which getContentTitle and initData do; parameter
     * is dereferenced without a check.
     */
    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", getType());
        map.put("menuType", mMenuType);
        map.put("title", mTitle);
        map.put("orgId", parameter.getOrgId());
        mViewModel.getOverviewOrIntroduction(map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getOverviewLiveData().observe(this, allDataBean -> {
            mMenuList = allDataBean.getAllData();
            // A null or empty list returns before any tab or adapter is created, leaving the pager
            // empty.
            if (mMenuList == null || mMenuList.isEmpty()) return;
            int size = mMenuList.size();
            // Columns are capped at four: 2 entries give 2 columns, 6 entries give 4.
            mMenuTab.setColumn(size < 4 ? size : 4);
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
            for (int i = 0; i < size; i++) {
                SchoolOverviewBean.AllDataBean childListBean = mMenuList.get(i);
                String type = childListBean.getType();
                mMenuTab.addRadio(childListBean.getName());
                SupportFragment fragment;
                // Calling equals on the constant tolerates a null type, which falls through to the
                // rich-text branch like any other unknown value.
                if (TREE.equals(type) || LEAD.equals(type)) {
                    fragment = getSchoolOrgFragment(childListBean);
                } else {
                    SchoolOverviewBean.AllDataBean.RichBean childListBeanRich = childListBean.getRich();
                    // A missing rich block still yields a page, with an empty title and body.
                    String contentTitle = "", richContent = "";
                    if (childListBeanRich != null) {
                        contentTitle = childListBeanRich.getTitle();
                        richContent = childListBeanRich.getContent();
                    }
                    fragment = RichTextFragment.getInstance(contentTitle, richContent);
                }
                // Pages are added in the same order as the tabs, so tab i and page i describe the
                // same entry.
                adapter.addFragment(fragment, "");
            }
            // Setting the limit to the page count keeps every page alive while the user switches
            // tabs.
            mViewPager.setOffscreenPageLimit(size);
            mViewPager.setAdapter(adapter);
            mMenuTab.selectTab(0);
            // Tab checks move the pager, while the page listener from initContentView moves the
            // tab back, keeping both in step.
            mMenuTab.setCheckedListener((tab, position) -> mViewPager.setCurrentItem(position));
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.base_toolbar_tab_viewpager;
    }

    @Override
    protected String getContentTitle() {
        // Also caches mMap and mTitle for initData and requestData; it throws if parameter or its
        // map is null, or if "title" is not a String.
        mMap = parameter.getMapParam();
        mTitle = (String) mMap.get("title");
        return mTitle;
    }

    /**
     * ARouter's navigation returns the fragment instance registered for /home/SchoolOrg, carrying
     * the entry as "allDataBean"; the cast assumes that route yields a SupportFragment.
     */
    public SupportFragment getSchoolOrgFragment(SchoolOverviewBean.AllDataBean allDataBean) {
        return (SupportFragment) ARouter.getInstance().build("/home/SchoolOrg")
                .withObject("allDataBean", allDataBean).navigation();
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mScrollView = findViewById(R.id.hsScrollView);
        mMenuTab = findViewById(R.id.MyTab);
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab highlight so it matches the visible page.
                mMenuTab.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mMap comes from getContentTitle, so this throws if the title was not requested before
        // initData.
        mMenuType = (String) mMap.get("menuType");
        requestData();
    }

    @Override
    protected void retryData() {
        requestData();
    }

}
