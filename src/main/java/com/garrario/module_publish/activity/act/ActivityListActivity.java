/*
 * Shows a two-tab screen of activities and reviews for the organization passed in as an OrgParam.
 * initData builds the TabSegment and creates an ActivityListFragment and a ReviewListFragment,
 * each given the OrgParam as JSON under "orgParam", and binds both to a ViewPager through
 * TabPagerAdapter. It also observes the preloaded organization list and copies it into the shared
 * UserSession as a list of OrgParam entries. parameter is set by ARouter injection and survives
 * recreation by being written as JSON in onSaveInstanceState and read back in restoreSavedData.
 */
package com.garrario.module_publish.activity.act;

import common.activity.ActivityHolder;
import app.util.CommonHelper;
import app.common.JsonUtils;
import app.base.BaseActivity;
import app.org.UserSession;
import app.api.service.HomePreLoadingServiceProvider;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;
import app.activity.ActivityListFragment;
import app.activity.ReviewListFragment;
import app.resource.util.ResourceUtils;
import app.pager.TabPagerAdapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.JoinOrgBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.PageRecordList;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;

@Route(path = "/publish/act_list")
public class ActivityListActivity extends BaseActivity {

    /**
     * Both getCenterTitleText and initData write this field, so its value depends on which of them
     * ran last.
     */
    public String title;

    @Autowired
    public OrgParam parameter;


    @Override
    public String getCenterTitleText() {
        // Falls back to the default activity title string when no OrgParam was injected or its
        // title is empty. For example, a null parameter or a title of "" both give the default
        // title.
        if (parameter != null && !TextUtils.isEmpty(parameter.getTitle())) {
            title = parameter.getTitle();
        } else {
            title = getString(cn.rongcloud.im.R.string.activity_title);
        }
        return title;

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        showRightTitle(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArrayList<String> list = new ArrayList<>();
        // The first tab's label is always the default activity title, never parameter's title, so
        // the tab label and the centre title can differ.
        title = ResourceUtils.getStringById(cn.rongcloud.im.R.string.activity_title);
        list.add(title);
        list.add(getString(cn.rongcloud.im.R.string.review_title));
        TabSegment tabSegment = (TabSegment) findViewById(cn.rongcloud.im.R.id.tabSegment);

        final TabSegment.Tab activityTab = new TabSegment.Tab(list.get(0));
        tabSegment.addTab(activityTab);

        final TabSegment.Tab reviewTab = new TabSegment.Tab(list.get(1));
        tabSegment.addTab(reviewTab);

        tabSegment.setTabTextSize(DisplayUtils.spToPx(18f));
        tabSegment.setDefaultSelectedColor(ActivityHolder.getColorById(cn.rongcloud.im.R.color.black));
        tabSegment.setDefaultNormalColor(ActivityHolder.getColorById(cn.rongcloud.im.R.color.black));
        CommonUtils.setupIndicatorTabSegment(tabSegment,true);
        tabSegment.setMode(1);
        tabSegment.setHasIndicator(true);
        tabSegment.notifyDataChanged();

        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        String activityTitle = list.get(0);
        Fragment activityFragment = new ActivityListFragment();
        // Each fragment gets its tab position as a string ("0" or "1") under "value" and its label
        // under "title". Only the activity fragment also receives "status" 0.
        Bundle activityArgs = CommonHelper.bundleOf("value", "0", "title", activityTitle);
        activityArgs.putInt("status", 0);
        // parameter may still be null here if the route carried no extra, and it is passed to
        // toJson as is.
        activityArgs.putString("orgParam", JsonUtils.toJson(parameter));
        activityFragment.setArguments(activityArgs);
        String reviewTitle = list.get(1);
        Fragment reviewFragment = new ReviewListFragment();
        Bundle reviewArgs = CommonHelper.bundleOf("value", "1", "title", reviewTitle);
        reviewArgs.putString("orgParam", JsonUtils.toJson(parameter));
        reviewFragment.setArguments(reviewArgs);
        // Fragments are added in the same order as the tabs, so that tab 0 shows activities and
        // tab 1 shows reviews once the segment is linked to the pager.
        adapter.addFragment(activityFragment, list.get(0));
        adapter.addFragment(reviewFragment, list.get(1));
        tabSegment.selectTab(0, false, false);

        ViewPager viewPager = (ViewPager) findViewById(cn.rongcloud.im.R.id.container_viewpager);

        viewPager.setAdapter(adapter);
        // This runs after setAdapter so that the segment is linked to a pager that already has
        // both pages.
        tabSegment.setupWithViewPager(viewPager);

        // Passing this activity as the owner ties the subscription to its lifecycle, and the raw
        // Observer means each value must be cast by hand.
        HomePreLoadingServiceProvider.getHomePreLoadingService().getPreloadedOrgs().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                PageRecordList recordList = (PageRecordList) o;
                // Each record is cast to JoinOrgBean and reduced to its orgId and orgName. For
                // example, three records give a three-entry list. A null list or an empty one sets
                // the session list to null, not to an empty list.
                if (recordList != null && recordList.getRecordList() != null && recordList.getRecordList().size() > 0) {
                    ArrayList<OrgParam> list = new ArrayList<>();
                    for (int i = 0; i < recordList.getRecordList().size(); i++) {
                        OrgParam orgParam = new OrgParam();
                        orgParam.setOrgId(((JoinOrgBean) recordList.getRecordList().get(i)).getOrgId());
                        orgParam.setOrgName(((JoinOrgBean) recordList.getRecordList().get(i)).getOrgName());
                        list.add(orgParam);
                    }
                    // The new list replaces the shared session value as a whole, so any code
                    // reading orgParamList sees the latest emission.
                    UserSession.SessionHolder.INSTANCE.orgParamList=list;
                }else {
                    UserSession.SessionHolder.INSTANCE.orgParamList=null;
                }
            }
        });


    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Only a non-null parameter is saved. When it was null, restoreSavedData reads a missing
        // key.
        if (parameter != null) {
            out.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // This overwrites whatever injection set. If nothing was saved, fromJson receives null for
        // the string.
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), OrgParam.class);
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_act_list_tab;
    }
}
