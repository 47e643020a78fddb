/*
 * Builds a tabbed news screen from the category list the view model returns, and keeps the tab
 * strip, the pager and the current fragment and category in step. requestMenuData asks for
 * categories, and showNewsClassList builds one radio and one fragment per category, clears
 * fragments left from an earlier adapter and selects index 0. Tab clicks and pager swipes both go
 * through getCurrent, which sets mCurrentFragment and mCatListBean; search and showListInfo read
 * these. Typed text is debounced and searched within the current category, and results go to the
 * current fragment. Returning from the category manager with a change clears everything and
 * reloads.
 */
package com.garrario.module_publish.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.widget.MenuTab;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.NewsClassList;
import com.garrario.module_publish.fragment.NewsTypeFragment;
import com.garrario.module_publish.vm.NewsViewModel;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.KeyboardUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lists news by top navigation category. Each category gets one NewsTypeFragment in the ViewPager
 * and one radio in MenuTab, and both are kept at the same index. A search bar can replace the
 * title bar.
 */
// Route "/publish/news_type_list" belongs to CompanyNewsActivity, the main version of this screen.
public class NewsTypeActivity extends AbsLifecycleActivity<NewsViewModel> implements View.OnClickListener {

    private LinearLayout mLayoutTitle, mLayoutSearch;
    private MenuTab mMenuTab;
    private HorizontalScrollView mScrollView;
    private NewsClassList.CurrentTopNavCatListBean mCatListBean;
    private NewsClassList mNewsClassList;
    private ViewPager mViewPager;
    private FragmentAdapter<NewsTypeFragment> mFragmentAdapter;
    /**
     * Sent as pageIndex in every search; it starts at 1 and is not changed in this class.
     */
    private int page = 1;
    private EditText mEditText;
    private Disposable mDisposable;
    private List<NewsClassList.CurrentTopNavCatListBean> mCurrentTopNavCatList;
    private NewsTypeFragment mCurrentFragment;
    /**
     * Annotated for ARouter injection; it supplies the private host, org id and community id used
     * by every request and by each fragment.
     */
    @Autowired
    OrgParam parameter;
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // A swipe updates the current fragment and category first, then checks the matching radio
        // so the strip follows the page.
        @Override
        public void onPageSelected(int position) {
            getCurrent(position);
            mMenuTab.selectTab(position);
        }
    };

    /**
     * Non-empty text searches the current category and hands the text to the current fragment.
     * Empty text only clears the fragment's search. Nothing is searched until getCurrent sets
     * mCatListBean, because getSearchMap reads its navId.
     */
    private void search(String text) throws Exception {
        if (!TextUtils.isEmpty(text)) {
            if (mCatListBean == null)
                return;
            HashMap<String, Object> map = getSearchMap();
            map.put("value", text);
            // Results come back on listInfoMutableLiveData and reach the fragment through
            // showListInfo.
            mViewModel.requestSearch(parameter.getPrivateHost(), map);
            if (mCurrentFragment != null)
                mCurrentFragment.requestSearch(text);
        } else {
            if (mCurrentFragment != null)
                mCurrentFragment.cleanSearch();
        }
    }

    public String getSearchKeyWord() {
        return mEditText.getText().toString();
    }


    /**
     * One index serves the adapter's fragment list, the category list and the pager, because
     * showNewsClassList fills both lists in the same loop. A position at or past the category
     * count throws IndexOutOfBoundsException.
     */
    private void getCurrent(int position) {
        mCurrentFragment = mFragmentAdapter.getFragmentList().get(position);
        mCatListBean = mCurrentTopNavCatList.get(position);
        mViewPager.setCurrentItem(position);
    }

    /**
     * Builds each list fragment through its ARouter route, with the category bean and host as
     * extras; the cast assumes the route resolves to a NewsTypeFragment.
     */
    private NewsTypeFragment getInstance(NewsClassList.CurrentTopNavCatListBean catListBean, String token) {
        return (NewsTypeFragment) ARouter.getInstance().build("/publish/news_list")
                .withObject("newsNavType", catListBean)
                .withString("host", token)
                .navigation();
    }


    /**
     * Needs mCatListBean to be set, or reading navId throws NullPointerException; search checks
     * this before calling. pageSize is sent as a string while pageIndex is an int.
     */
    private HashMap<String, Object> getSearchMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId_2());
        map.put("type", getType());
        map.put("orgId", parameter.getOrgId());
        map.put("communityId", parameter.getCommunityId());
        map.put("navId", mCatListBean.getNavId());
        map.put("pageIndex", page);
        map.put("pageSize", "20");
        return map;
    }


    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_news_main;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.news_title);
    }

    @Override
    protected int getRightImgId() {
        return R.drawable.ic_news_search;
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.newsTypeMenuLiveData().observe(this, data -> showNewsClassList(data));
        mViewModel.listInfoMutableLiveData().observe(this, list -> {
            showListInfo(list);
        });
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mScrollView = findViewById(R.id.hsScrollView);
        mMenuTab = findViewById(R.id.MyTab);
        // Gives MenuTab the screen width less 50dp; for example, a 1080px-wide screen at density 3
        // gives 1080 - 150 = 930px.
        mMenuTab.mMeasuredWidth = DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dp2px(50f);
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        findViewById(R.id.iv_tab_multiple).setOnClickListener(this);
        searchTextChanges();//初始化搜索
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Tabs and fragments are not built here; that happens when the category response reaches
        // showNewsClassList.
        requestMenuData();
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.publish_activity_new_list_title;
    }

    @Override
    protected void initStatusBar(View mRefTitleView) {
        super.initStatusBar(mRefTitleView);
        mLayoutTitle = mRefTitleView.findViewById(R.id.title_layout);
        mLayoutSearch = mRefTitleView.findViewById(R.id.layout_search);
        mRefTitleView.findViewById(R.id.edit_search);
        mRefTitleView.findViewById(R.id.tv_cancel).setOnClickListener(v -> onSearchCancel(v));
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    protected void retryData() {
        // A retry re-requests only the category menu, and the tabs are rebuilt from the response.
        requestMenuData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code onClick uses to open the category manager, and 102 with change
        // set to true means categories were edited. Nulling mNewsClassList makes the manager
        // button do nothing until the new list arrives.
        if (requestCode == 101 && resultCode == 102 && data != null) {
            boolean isChanged = data.getBooleanExtra("change", false);
            if (isChanged) {
                mMenuTab.removeAllViews();
                if (mFragmentAdapter != null && mFragmentAdapter.getFragmentList() != null) {
                    mFragmentAdapter.getFragmentList().clear();
                    mFragmentAdapter.notifyDataSetChanged();
                }
                mNewsClassList = null;
                requestMenuData();
            }
        }
    }

    @Override
    protected void rightClickL() {
        // Using INVISIBLE rather than GONE keeps the title layout's space reserved while the
        // search bar shows.
        mLayoutTitle.setVisibility(View.INVISIBLE);
        mLayoutSearch.setVisibility(View.VISIBLE);
        // Focus is enabled before requestFocus, which has no effect on a view that is not
        // focusable.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        KeyboardUtil.toggleSoftInput();//弹出键盘
    }

    //渠道分类菜单
    private void requestMenuData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId_2());
        map.put("orgId", parameter.getOrgId());
        map.put("type", getType());
        mViewModel.requestClassList(parameter.getPrivateHost(), map);
    }

    //初始化 单项勾选菜单
    private void showNewsClassList(NewsClassList bean) {
        // The org id is stamped on the list and on each category, so it travels with the list to
        // the manager screen and with each bean to its fragment.
        mNewsClassList = bean;
        mNewsClassList.setOrgId(parameter.getOrgId());
        mCurrentTopNavCatList = mNewsClassList.getCurrentTopNavCatList();
        // A null or empty list returns early and leaves any earlier tabs and adapter as they were.
        if (mCurrentTopNavCatList == null || mCurrentTopNavCatList.isEmpty())
            return;
        int size = mCurrentTopNavCatList.size();
        // For example, 2 categories give 2 columns and 5 categories give 3.
        mMenuTab.setColumn(size < 3 ? size : 3);//屏幕可以显示的条目 ，最多为3
        mFragmentAdapter = new FragmentAdapter<>(getSupportFragmentManager());
        for (int i = 0; i < size; i++) {
            NewsClassList.CurrentTopNavCatListBean catListBean = mCurrentTopNavCatList.get(i);
            catListBean.setOrgId(parameter.getOrgId());
            catListBean.setCommunityId(parameter.getCommunityId());
            mMenuTab.addRadio(catListBean.getName());
            mFragmentAdapter.addFragment(getInstance(catListBean, parameter.getPrivateHost()), "");
        }
        // Before the new adapter is attached, fragments left under the pager's default tags
        // (android:switcher:<pagerId>:<index>) are removed, so the fragment manager does not
        // return old fragments at those indices. Only indices below the new size are checked.
        // commitNowAllowingStateLoss runs the removal at once, before setAdapter creates pages,
        // and does not throw if state was already saved.
        mViewPager.removeAllViewsInLayout();
        mViewPager.removeAllViews();
        mViewPager.setAdapter(null);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < size; i++) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + i);
            if (f != null) ft.remove(f);
        }
        ft.commitNowAllowingStateLoss();
        mViewPager.setAdapter(mFragmentAdapter);
        // Sets the first category explicitly, because onPageSelected is not dispatched for the
        // page shown when the adapter is set.
        getCurrent(0);
        mMenuTab.selectTab(0);
        // Tab checks go through onTabChecked, which also scrolls the strip.
        mMenuTab.setCheckedListener((button, index) -> onTabChecked(button, index));
    }

    private void searchTextChanges() {
        mEditText = findViewById(R.id.edit_search);
        mEditText.setHint(R.string.publish_input_keyword_news);
        // Emits the current text on subscription and on every change. debounce waits for 300 ms
        // without input, so typing "abc" quickly sends one search for "abc". Results are moved to
        // the main thread because search touches views and the view model.
        mDisposable = RxTextView.textChanges(mEditText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(charSequence -> {
                    // Empty text becomes "", so search takes its clearing branch.
                    if (charSequence.length() == 0) {
                        return "";
                    }
                    return charSequence.toString();
                })
                .subscribe(s -> {
                    // search declares Exception, and subscribe has no error consumer, so a thrown
                    // exception goes to RxJava's global error handler and ends the stream.
                    search(s);
                });
    }


    private void replace(int index) {
    }

    /**
     * Records go to whichever fragment is current when the response arrives.
     */
    private void showListInfo(PageRecordList list) {
        if (mCurrentFragment != null)
            mCurrentFragment.setDataList(list.getRecordList());
    }

    private void onSearchCancel(View v) {
        mLayoutSearch.setVisibility(View.INVISIBLE);
        mLayoutTitle.setVisibility(View.VISIBLE);
        // Clearing the text also clears the fragment's search, because the text stream passes ""
        // to search after the debounce.
        mEditText.setText("");
    }

    /**
     * Scrolls the strip so the checked radio lands near MenuTab's screen half. For example, a
     * radio at left 900 with scrollX 100 and a half of 400 gives needMoveX 800 and a scroll of 800
     * - 400 = 400.
     */
    private void onTabChecked(RadioButton button, int index) {
        getCurrent(index);
        int scrollViewX = mScrollView.getScrollX();
        int selectX = button.getLeft();
        int needMoveX = selectX - scrollViewX;
        mScrollView.smoothScrollBy(needMoveX - mMenuTab.getScreenHalf(), 0);
    }

    @Override
    public void onClick(View v) {
        // The manager opens only after a category list has loaded, and its result comes back to
        // onActivityResult with code 101.
        if (mNewsClassList == null)
            return;
        RouterUtil.navActivity("/publish/news_nav_manager", mNewsClassList, parameter.getPrivateHost(), this, 101);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the text subscription from calling search after the activity is
        // destroyed.
        super.onDestroy();
        if (mDisposable != null)
            this.mDisposable.dispose();
        if (mViewPager != null)
            this.mViewPager.removeOnPageChangeListener(mPageChangeListener);
    }
}
