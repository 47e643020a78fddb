/*
 * Shows an organization's activities in two tabs, each backed by an OrgActivityFragment in a
 * ViewPager, and keeps tab and page in step through two mirrored listeners. The screen title comes
 * from the @Autowired OrgParam, with a fixed fallback when it is null. That same parameter is
 * handed to every fragment. The right-hand title button opens the publish route, but only when the
 * currently selected organization is the user's own; otherwise it shows a toast.
 */
package com.garrario.module_publish.activity.act;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.base.BaseActivity;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.fragment.OrgActivityFragment;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理
 */
// Route "/publish/act_list" belongs to ActivityListActivity, the main version of this screen.
public class ActListActivity extends BaseActivity {

    /**
     * Tab bar looked up in initData; the local tabSegment there is found by the same id, so both
     * names refer to one view.
     */
    private TabSegment mTabSegment;
    /**
     * Index of the fragment that replace last showed; it starts at 0, matching the tab selected
     * first.
     */
    private int lastIndex;
    /**
     * Holds the fragments in tab order, so adapter position i always matches tab index i.
     */
    private FragmentAdapter<SupportFragment> mAdapter;

    /**
     * May be null; getContentTitle falls back to a default, and the value is passed unchanged to
     * each fragment.
     */
    @Autowired
    OrgParam parameter;


    /**
     * Parses the tag as an int index and swaps visibility only when it differs from lastIndex: tag
     * "1" with lastIndex 0 shows fragment 1, hides fragment 0 and sets lastIndex to 1. A
     * non-numeric tag throws NumberFormatException.
     */
    private void replace(SupportFragment[] mFragments, String tag) {
        int index = Integer.valueOf(tag);
        if (index == lastIndex) {
            return;
        }
        showHideFragment(mFragments[index], mFragments[lastIndex]);
        lastIndex = index;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.publish_act_list_tab;
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_title;
    }

    @Override
    protected String getContentTitle() {
        return parameter != null ? parameter.getTitle() : "我的活动";
    }

    @Override
    protected String getRightTitle() {
        // Turning on the right title view is a side effect of this getter, so the button appears
        // only once the base class asks for its text.
        showRitTitle(true);
        return "发布";
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final TabSegment tabSegment = findViewById(R.id.tabSegment);
        // Each entry pairs a tab label with a tag string, and the tag equals the entry's position
        // ("0", "1").
        List<String[]> args = new ArrayList<>();
        args.add(new String[]{getString(R.string.activity_title), "0"});
        args.add(new String[]{getString(R.string.review_title), "1"});

        String titles[] = new String[args.size()];
        String tags[] = new String[args.size()];
        for (int i = 0; i < args.size(); i++) {
            String[] arg = args.get(i);
            titles[i] = arg[0];
            tags[i] = arg[1];
        }
        // Any exception during setup is printed and swallowed, so a failure part-way leaves the
        // tabs or pager only partly built.
        try {
            mTabSegment = findViewById(R.id.tabSegment);
            // 18sp is converted to pixels; selected and normal text get the same color, so the
            // indicator enabled below is what marks the current tab.
            tabSegment.setTabTextSize(DensityUtils.sp2px(18));/*设置字体大小*/
            tabSegment.setDefaultSelectedColor(getCompatColor(R.color.black));
            tabSegment.setDefaultNormalColor(getCompatColor(R.color.black));
            mTabSegment.addTab(new TabSegment.Tab(getString(R.string.activity_title)));
            mTabSegment.addTab(new TabSegment.Tab(getString(R.string.review_title)));
            WidgetUtil.intTabSegment(tabSegment, true);
            WidgetUtil.intTabSegment(mTabSegment, 19, true, true, true);
            mTabSegment.setMode(1);
            mTabSegment.setHasIndicator(true);
            // Tabs added above are only drawn after this refresh.
            mTabSegment.notifyDataChanged();

            // Fragment i is created with index i and the label and tag from args entry i, which
            // keeps fragments, adapter positions and tab indexes aligned.
            final SupportFragment[] mFragments = new SupportFragment[args.size()];
            mAdapter = new FragmentAdapter<>(getSupportFragmentManager());
            for (int i = 0; i < args.size(); i++) {
                String[] arg = args.get(i);
                mFragments[i] = OrgActivityFragment.getInstance(i, arg[0], arg[1], parameter);
                mAdapter.addFragment(mFragments[i], "");
            }
            // Selected before either listener is registered, so no listener reacts to this first
            // selection.
            mTabSegment.selectTab(0);

            //滑动联动tab
            final ViewPager viewPager = findViewById(R.id.container_viewpager);
            viewPager.setAdapter(mAdapter);
            // A swipe selects the matching tab here, and a tab tap moves the pager in the listener
            // below, so the two stay in sync whichever one the user drives.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mTabSegment.selectTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            //点击联动viewpager
            mTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    viewPager.setCurrentItem(index);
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
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    protected void rightClickL() {
        super.rightClickL();
        // Compares the currently selected organization's id with the user's own org id; only an
        // equal match navigates to the publish screen.
        String myOrgId = UserNManager.getUserNManager().getMyOrgId();
        if (UserNManager.getUserNManager().getCurrentOrg().getOrgId().equals(myOrgId)) {
            RouterUtil.navActivity("/publish/ACT");
        } else {
            ToastUtils.showShort(com.garrario.module_base.R.string.main_activity_publish_no);
        }
    }

}
