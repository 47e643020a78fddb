/*
 * Screen showing alumni organization totals and a tabbed list of organization-structure menus for
 * one organization. initData and retryData both call requestData, which sends type, orgId and
 * userId to OrgViewModel. dataObserver listens on the menu-structure LiveData, writes the three
 * totals into text views and passes the menu list to initMenus. initMenus builds one MenuTab radio
 * and one XyOrgListFragment per menu, and two listeners keep the tab bar and the ViewPager on the
 * same index.
 */
package com.garrario.module_home.activity;

import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.widget.MenuTab;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.MenuStructureBean;
import com.garrario.module_home.fragment.XyOrgListFragment;
import com.garrario.module_home.vm.OrgViewModel;
import com.xuexiang.xui.adapter.FragmentAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 校友组织
 */
@Route(path = "/home/alumni_org")
public class XyOrgActivity extends AbsLifecycleActivity<OrgViewModel> {
    private TextView mTvOrganizationalNum;
    private TextView mTvCityNum;
    private TextView mTvMemberNum;
    private MenuTab mMenuTab;
    private ViewPager mViewPager;
    private HorizontalScrollView mScrollView;
    /**
     * Filled by ARouter injection from the intent; requestData and initMenus dereference it, so it
     * must be set before initData runs.
     */
    @Autowired
    OrgParam parameter;

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_alumni_organization;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.home_alumni_organization);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        mScrollView = (HorizontalScrollView) findViewById(R.id.hsScrollView);
        mTvOrganizationalNum = (TextView) findViewById(R.id.tv_organizational_num);
        mTvCityNum = (TextView) findViewById(R.id.tv_city_num);
        mTvMemberNum = (TextView) findViewById(R.id.tv_member_num);

        mMenuTab = (MenuTab) findViewById(R.id.MyTab);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                    }

                    // Swipes move the tab highlight here, and the checked listener set in
                    // initMenus does the reverse, so both stay on the same index.
                    @Override
                    public void onPageSelected(int position) {
                        mMenuTab.selectTab(position);
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getMenuStructureNavLiveData().observe(this, liveData -> {
            //校友组织数、城市拓展数、校友总数、组织架构菜单
            mTvOrganizationalNum.setText(liveData.getTotalOrganizationalNum());
            mTvCityNum.setText(liveData.getTotalCityNum());
            mTvMemberNum.setText(liveData.getTotalMemberNum());

            initMenus(liveData.getOrganizationalStructureMenus());
        });
    }

    /**
     * 数据重试
     */
    @Override
    protected void retryData() {
        requestData();
    }

    private void initMenus(List<MenuStructureBean.OrganizationalStructureMenusBean> bean) {
        // A null or empty list returns early, leaving the pager without an adapter and the tab bar
        // without radios.
        if (bean == null || bean.isEmpty()) {
            return;
        }
        int size = bean.size();
        // Fewer than four menus get three columns, otherwise four; for example 2 menus give 3
        // columns and 6 menus give 4.
        mMenuTab.setColumn(size < 4 ? 3 : 4);
        FragmentAdapter adapter = new FragmentAdapter<>(getSupportFragmentManager());
        for (int i = 0; i < size; i++) {
            MenuStructureBean.OrganizationalStructureMenusBean item = bean.get(i);
            int id = item.getMenuId();
            int type = item.getMenuType();
            mMenuTab.addRadio(item.getName());
            // Every fragment gets the same orgId from parameter plus that menu's type and id; the
            // empty string is the page title.
            adapter.addFragment(XyOrgListFragment.getInstance(type, id, parameter.getOrgId()), "");
        }
        // A limit equal to the page count keeps every menu fragment alive rather than recreating
        // pages as the user moves away.
        mViewPager.setOffscreenPageLimit(size);
        mViewPager.setAdapter(adapter);
        mMenuTab.selectTab(0);
        mMenuTab.setCheckedListener((button, position) -> {
            int scrollX = mScrollView.getScrollX();
            int left = button.getLeft();
            // Scrolls so the tapped button's left edge lands getScreenHalf() pixels from the
            // visible left edge; for example left 500, scrollX 100 and half 300 give 500 - 100 -
            // 300 = 100, a 100 px scroll right.
            int scrollT = (left - scrollX) - mMenuTab.getScreenHalf();
            mScrollView.smoothScrollBy(scrollT, 0);
            mViewPager.setCurrentItem(position);
        });
    }

    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", getType());
        map.put("orgId", parameter.getOrgId());
        map.put("userId", getUserId());
        mViewModel.getMenuStructureNav(map);
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }
}
