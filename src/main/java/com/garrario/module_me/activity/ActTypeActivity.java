/*
 * Hosts four activity pages (published, joined, comments and shares) behind a tab bar, with a
 * search bar that replaces the normal title when the right icon is tapped. Tab titles and types
 * are listed in pagesList, initTab turns them into fragments, and lastIndex tracks the visible
 * page. Search input, from the keyboard key or from debounced text changes, is forwarded to the
 * visible page only when that page implements Searchable.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.widget.MenuTab;
import com.garrario.module_base.widget.RegexEditText;
import com.garrario.module_me.R;
import com.garrario.module_me.fragment.CommentFragment;
import com.garrario.module_me.fragment.ParticipateActFragment;
import com.garrario.module_me.fragment.ReleaseActFragment;
import com.garrario.module_me.fragment.ShareFragment;
import com.garrario.module_me.impl.Searchable;
import com.garrario.module_me.vm.PersonalCenterViewModel;
import com.xuexiang.xui.utils.KeyboardUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/me/Act")
public class ActTypeActivity extends AbsLifecycleActivity<PersonalCenterViewModel> {
    private MenuTab mMenuTab;
    private View mllNormalTitle;
    private View mllSearchTitle;
    private RegexEditText mEditText;
    private SupportFragment[] fragments;
    /**
     * Each entry is a title and a type code: list order sets the tab order, and the type picks the
     * fragment class.
     */
    private List<Object[]> pagesList = new ArrayList<>();
    private Disposable mDisposable;

    @Override
    public int getContentLayout() {
        return R.layout.base_toolbar_tab_segment_fragment;
    }

    @Override
    protected String getContentTitle() {
        return "活动";
    }

    @Override
    protected int getRightImgId() {
        return R.mipmap.ic_nove_search;
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_title_search;
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected void initContentView(Bundle saved) {
        super.initContentView(saved);
        mllNormalTitle = findViewById(R.id.ll_normal_title);
        mllSearchTitle = findViewById(R.id.ll_search_title);
        mEditText = findViewById(R.id.edit_search);
        mMenuTab = findViewById(R.id.MyTab);
        // Four columns, one for each entry added to pagesList in initData.
        mMenuTab.setColumn(4);
    }

    @Override
    protected void rightClickL() {

        showSearch();

    }

    @Override
    protected void initData(Bundle bundle) {
        mEditText.setHint("输入活动关键字");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> hideSearch());
        // Must be filled before initTab and textChanges run, since both read the pages or the
        // fragments built from it.
        pagesList.add(new Object[]{"我的发布", 0});
        pagesList.add(new Object[]{"我的参与", 1});
        pagesList.add(new Object[]{"评论", 2});
        pagesList.add(new Object[]{"分享", 3});
        initTab();
        textChanges();
    }

    /**
     * Types 0 to 3 map to the four fragment classes; any other type would leave a null slot in the
     * array handed to loadMultipleRootFragment.
     */
    private void initTab() {
        fragments = new SupportFragment[pagesList.size()];
        for (int i = 0; i < fragments.length; i++) {
            Object[] objects = pagesList.get(i);
            String title = (String) objects[0];
            mMenuTab.addRadio(title);
            int type = (Integer) objects[1];
            if (type == 0) {
                ReleaseActFragment fragment = ReleaseActFragment.getInstance(type);
                fragments[i] = fragment;
            } else if (type == 1) {
                ParticipateActFragment fragment = ParticipateActFragment.getInstance(type);
                fragments[i] = fragment;
            } else if (type == 2) {
                CommentFragment fragment = CommentFragment.getInstance(type);
                fragments[i] = fragment;
            } else if (type == 3) {
                ShareFragment fragment = ShareFragment.getInstance(type);
                fragments[i] = fragment;
            }
        }
        mMenuTab.selectTab(0);
        mMenuTab.setCheckedListener((button, index) -> showHide(fragments, index));
        loadMultipleRootFragment(R.id.container_fragment, 0, fragments);
    }

    private int lastIndex = 0;

    /**
     * The right icon is shown only on the first two tabs, so index 2 or 3 hides it. lastIndex is
     * read before it is overwritten, so the previously visible page is the one hidden.
     */
    private void showHide(SupportFragment[] fragments, int index) {
        boolean b = index == 0 || index == 1;
        showRitImg(b);
        showHideFragment(fragments[index], fragments[lastIndex]);
        lastIndex = index;
    }

    /**
     * The focusable flags are set before requestFocus, since requestFocus fails on a view that
     * cannot take focus.
     */
    private void showSearch() {
        mllNormalTitle.setVisibility(View.GONE);
        mllSearchTitle.setVisibility(View.VISIBLE);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        KeyboardUtil.toggleSoftInput();
    }

    /**
     * Clears the filter on the visible page before restoring the normal title; the text in the
     * field is left as it is.
     */
    private void hideSearch() {
        search("");
        mllNormalTitle.setVisibility(View.VISIBLE);
        mllSearchTitle.setVisibility(View.GONE);
    }


    private void textChanges() {
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String extra = mEditText.getText().toString().trim();
                // Blank input on the search key is not consumed; other actions return true.
                if (TextUtils.isEmpty(extra)) {
                    return false;
                }
                search(extra);
            }
            return true;
        });
        // Debounced by 300 ms and moved to the main thread, so rapid typing sends one search for
        // the final text, and erasing the text sends an empty title.
        mDisposable = RxTextView.textChanges(mEditText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(extra -> {
                    String s = TextUtils.isEmpty(extra) ? "" : extra;
                    search(s);
                });
    }

    // 只有支持搜索的当前页才按标题过滤
    private void search(String extra) {
        // lastIndex is the visible page; pages that do not implement Searchable ignore the text.
        SupportFragment fragment = fragments[lastIndex];
        if (!(fragment instanceof Searchable)) return;
        ((Searchable) fragment).searchByTitle(extra);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the text-change subscription so search no longer runs against this activity's
        // fragments.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
