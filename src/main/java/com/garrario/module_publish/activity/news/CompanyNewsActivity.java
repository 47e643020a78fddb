/*
 * Shows an organisation's news as a tab strip over a ViewPager, with category data requested from
 * the server through the view model. initData calls loadCategories, whose result is delivered to
 * viewModel.categoryTabList. That LiveData is observed by the CompanyNewsTabsObserver registered
 * in onViewModelInitialized. Two listeners keep the tab strip and the pager pointing at the same
 * index. The right icon opens the search route. A result of 101/102 with "change" set clears the
 * current tabs and requests the categories again.
 */
package com.garrario.module_publish.activity.news;

import com.blankj.utilcode.util.GsonUtils;
import app.org.OrgParamHolder;
import app.org.UserSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.web.CommonUtils;
import news.ui.listener.CompanyNewsTabsObserver;
import app.news.viewmodel2.CategoryTabCallback;
import app.news.viewmodel2.NewsViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_publish.entity.NewsCategoryTabList;
import com.garrario.module_publish.fragment.CompanyNewsTabFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.HashMap;
import java.util.Objects;

/**
 * 资讯首页
 */
@Route(path = "/publish/news_type_list")
public class CompanyNewsActivity extends BaseMvpFragment<NewsViewModel> implements View.OnClickListener
{
    /**
     * Injected by ARouter from the route extras and restored from saved JSON. It supplies the org
     * id and the private domain for the request URL, plus an optional title. loadCategories
     * dereferences it without a null check.
     */
    @Autowired
    public OrgParam parameter;
    /**
     * Reset to null before a reload in onActivityResult; nothing else in this class assigns it.
     */
    public NewsCategoryTabList categoryTabList;
    public TabSegment tabSegment;
    public ViewPager viewPager;
    /**
     * onActivityResult clears its fragment list when categories change; while it is null, a reload
     * is skipped.
     */
    public com.xuexiang.xui.adapter.FragmentAdapter<CompanyNewsTabFragment> fragmentAdapter;

    /**
     * Mirrors swipes on the pager onto the tab strip; only onPageSelected does anything.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            // Empty Content
        }

        @Override
        public void onPageSelected(int position)
        {
            viewPager.setCurrentItem(position);
            // Highlights the tab at the swiped position so the strip matches the visible page.
            tabSegment.selectTab(position, true, false);
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
            // Empty Content
        }
    };

    /**
     * Drives the pager from tab taps; unselect, reselect and double-tap are ignored.
     */
    public final TabSegment.OnTabSelectedListener tabSelectedListener = new TabSegment.OnTabSelectedListener
            ()
    {
        @Override
        public void onTabSelected(int index)
        {
            viewPager.setCurrentItem(index);
        }

        @Override
        public void onTabUnselected(int index)
        {
            // Empty Content
        }

        @Override
        public void onTabReselected(int index)
        {
            // Empty Content
        }

        @Override
        public void onDoubleTap(int index)
        {
            // Empty Content
        }
    };

    @Override
    public int getContentLayout()
    {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_news_main;
    }

    @Override
    public int getTitleBarLayoutId()
    {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_new_list_title;
    }

    @Override
    public String getCenterTitleText()
    {
        // Uses the string resource when parameter is null or its title is empty, so a parameter
        // with title "" still shows the default; rightClickL forwards the same text.
        return null == parameter || TextUtils.isEmpty(parameter.getTitle()) ?
                getString(cn.rongcloud.im.R.string.news_title) : parameter.getTitle();
    }

    @Override
    public int getRightImgId()
    {
        // Besides returning the icon, this call makes the right icon visible.
        showRightImg(true);
        return cn.rongcloud.im.R.drawable.ic_news_search;
    }

    @Override
    public void initStatusBar(View statusBar)
    {
        super.initStatusBar(statusBar);
    }

    @Override
    public void initContentView(Bundle savedInstanceState)
    {
        if (null != mStatusView)
        {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
        CommonUtils.initTabSegmentStyle(tabSegment, 19, true, true);
        tabSegment.addOnTabSelectedListener(tabSelectedListener);
        viewPager = findViewById(cn.rongcloud.im.R.id.viewPager);
        // Both listeners are attached before any categories arrive, so tabs added later are
        // already synced with pages.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // viewModel must already exist here, since loadCategories reads viewModel.repository.
        loadCategories();
    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public void rightClickL()
    {
        // Passes the title and the same OrgParam as "orgParam", which are the names
        // NewsSearchActivity injects.
        ARouter.getInstance().build("/publish/search").withString("title", getCenterTitleText())
                .withObject("orgParam", parameter).navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 paired with result code 102 triggers a reload; any other result is
        // ignored.
        if (requestCode == 101 && resultCode == 102)
        {
            if (null != data)
            {
                boolean isChanged = data.getBooleanExtra("change", false);
                if (isChanged)
                {
                    tabSegment.removeAllViews();
                    // Tabs are cleared in every changed case, but the request is repeated only
                    // when the adapter and its list are non-null.
                    if (null != fragmentAdapter && null != fragmentAdapter.getFragmentList())
                    {
                        fragmentAdapter.getFragmentList().clear();
                        fragmentAdapter.notifyDataSetChanged();
                        categoryTabList = null; // 清空分类
                        // 重新加载分类与内容
                        loadCategories();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (null != viewPager)
        {
            // Detaches the page listener so the pager no longer calls into this fragment after
            // destroy.
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (null != parameter)
        {
            // Stored as JSON under "parameter"; restoreSavedData reads the same key back.
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState)
    {
        super.restoreSavedData(savedInstanceState);
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), OrgParam.class);
    }

    @Override
    public void onViewModelInitialized()
    {
        // Creates the LiveData if the view model has none, then observes it with this page as
        // lifecycle owner, so updates stop once the page is destroyed.
        if (null == viewModel.categoryTabList)
        {
            viewModel.categoryTabList = new MutableLiveData<>();
        }
        viewModel.categoryTabList.observe(this, new CompanyNewsTabsObserver(this));
    }

    public void onRetry()
    {
        // A retry simply repeats the category request.
        loadCategories();
    }

    /**
     * Requests the category list for this org. parameter must be non-null. The org type comes from
     * OrgParamHolder, not from parameter. The callback goes both to the request and to
     * addDisposable.
     */
    public final void loadCategories()
    {
        HashMap params = new HashMap<>();
        // Fails fast with a NullPointerException when the repository is missing, before any
        // parameter is read.
        Objects.requireNonNull(viewModel.repository);
        params.put("userId", UserSession.Holder.INSTANCE.userId);
        params.put("orgId", parameter.getOrgId());
        params.put("type", OrgParamHolder.loadOrgParam().getType());
        // Each org's private domain is prefixed to the fixed path, so the request goes to that
        // org's own host.
        String url = parameter.getPrivateDomain() + "/yzn/api/v2/cms/newsCategory/list";
        io.reactivex.Flowable request = app.util.AppUtils.applySchedulers(viewModel.repository.api.getNewsCategoryTabs(url, params));
        CategoryTabCallback callback = new CategoryTabCallback(viewModel, 0, viewModel);
        request.subscribe(callback);
        viewModel.addDisposable(callback);
    }
}
