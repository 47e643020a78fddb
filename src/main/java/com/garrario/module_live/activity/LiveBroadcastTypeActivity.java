/*
 * A screen with three LiveBroadcastFragment tabs chosen through a MenuTab, and a title bar that
 * switches into search mode. initData builds one fragment for each pagesList entry and loads all
 * of them into the container. showHide swaps their visibility and tracks the shown one in
 * lastIndex. Tapping the right icon opens search. The first time, it also hooks the keyboard
 * search action and a debounced text stream, and both pass the keyword to the visible fragment if
 * it implements Search. onDestroy disposes the text subscription.
 */
package com.garrario.module_live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.garrario.module_base.base.BaseActivity;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.widget.MenuTab;
import com.garrario.module_base.view.widget.RegexEditText;
import com.garrario.module_live.R;
import com.garrario.module_live.Search;
import com.garrario.module_live.fragment.LiveBroadcastFragment;
import com.xuexiang.xui.utils.KeyboardUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/live/broadcast_type")
public class LiveBroadcastTypeActivity extends BaseActivity {
    private MenuTab mMenuTab;
    /**
     * Each entry is {tab label, type int for LiveBroadcastFragment.getInstance}. List order gives
     * the tab index.
     */
    private List<Object[]> pagesList = new ArrayList<>();
    private SupportFragment[] fragments;
    /**
     * Index of the fragment on screen. It starts at 0 to match selectTab(0) and the 0 passed to
     * loadMultipleRootFragment.
     */
    private int lastIndex = 0;
    private View mllNormalTitle, mllSearchTitle;
    private Disposable mDisposable;
    private RegexEditText mEditText;

    @Override
    protected String getContentTitle() {
        return "直播";
    }


    @Override
    protected int getContentLayout() {
        return R.layout.base_toolbar_tab_segment_fragment;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        mMenuTab = findViewById(R.id.MyTab);
        findViewById(R.id.hsScrollView).setVisibility(View.GONE);
        mllNormalTitle = findViewById(R.id.ll_normal_title);
        mllSearchTitle = findViewById(R.id.ll_search_title);
        mEditText = findViewById(R.id.edit_search);
        mEditText.setHint("输入直播关键字");
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelSearchClick);
    }

    /**
     * Only swaps which title bar is visible. The typed text and the subscription stay in place, so
     * opening search again reuses them.
     */
    private void hideSearch() {
        mllNormalTitle.setVisibility(View.VISIBLE);
        mllSearchTitle.setVisibility(View.GONE);
    }

    private void onCancelSearchClick(View view) {
        hideSearch();
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_title_search;
    }

    @Override
    protected int getRightImgId() {
        return R.mipmap.ic_nove_search;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The types are 0, 2, 1, so the tab index is not the type. For example, tab index 1
        // creates a fragment of type 2.
        pagesList.add(new Object[]{"我的发布", 0});
        pagesList.add(new Object[]{"我的参与", 2});
        pagesList.add(new Object[]{"分享", 1});
        int size = pagesList.size();
        fragments = new SupportFragment[size];
        for (int i = 0; i < size; i++) {
            Object[] params = pagesList.get(i);
            fragments[i] = LiveBroadcastFragment.getInstance((Integer) params[1]);
            mMenuTab.addRadio((String) params[0]);
        }
        // No listener is attached yet when tab 0 is selected here, so this first selection does
        // not go through onTabChecked.
        mMenuTab.selectTab(0);
        mMenuTab.setCheckedListener(this::onTabChecked);
        loadMultipleRootFragment(R.id.container_fragment, 0,
                fragments);
    }

    private void onTabChecked(RadioButton radioButton, int index) {
        showHide(index);
    }

    @Override
    protected void rightClickL() {
        showSearch();
        textChanges();
    }

    private void showSearch() {
        mllNormalTitle.setVisibility(View.GONE);
        mllSearchTitle.setVisibility(View.VISIBLE);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        KeyboardUtil.toggleSoftInput();
    }

    /**
     * Makes sure the listeners are set up only once. Without it, each tap on the search icon would
     * subscribe again and overwrite mDisposable, and the older subscription would never be
     * disposed.
     */
    private boolean isListener = false;

    private void textChanges() {
        if (!isListener) {
            isListener = true;
            mEditText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
            // textChanges emits the current text as soon as it is subscribed, then each edit.
            // debounce waits 300 ms of quiet, so typing "abc" quickly gives one search("abc").
            // debounce runs on a background scheduler, so results are moved back to the main
            // thread. Unlike the keyboard action, this path also sends empty text.
            mDisposable = RxTextView.textChanges(mEditText)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(CharSequence::toString)
                    .subscribe(s -> search(s));
        }
    }

    /**
     * 切换显示
     */
    private void showHide(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == lastIndex) {
            return;
        }
        // Shows the new fragment and hides the old one before lastIndex is updated, because the
        // old one is found through lastIndex.
        showHideFragment(fragments[index], fragments[lastIndex]);
        lastIndex = index;
    }

    /**
     * 点击搜索按钮
     */
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any action other than search returns true, which consumes it. An empty keyword returns
        // false, so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            search(key);
        }
        return true;
    }

    private void search(String key) {
        // A visible fragment that does not implement Search ignores the keyword.
        if (fragments[lastIndex] instanceof Search)
            ((Search) fragments[lastIndex]).searchTitle(key);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposable is still null if search was never opened.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
