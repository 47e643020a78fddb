/*
 * Searches the current user's own novelty posts and shows the results in one fixed, non-clickable
 * tab backed by NoveltySearchReleaseFragment. initData builds a shared query map with the user id,
 * category, state, page and count, then wires the search box. Two paths add a keyword and query:
 * the keyboard search action and debounced text changes. Both push the results into the fragment.
 * The text-change subscription is held in mDisposable and disposed in onDestroy.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.widget.MenuTab;
import com.garrario.module_me.R;
import com.garrario.module_me.fragment.NoveltySearchReleaseFragment;
import com.garrario.module_me.vm.NoveltyViewModel;
import com.xuexiang.xui.utils.KeyboardUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NoveltySearchActivity extends AbsLifecycleActivity<NoveltyViewModel> {
    /**
     * Query parameters shared by both search paths; each search overwrites "keyword", and the
     * other entries stay fixed after initData.
     */
    private HashMap<String, Object> mMap;
    private EditText mEditText;
    private NoveltySearchReleaseFragment mReleaseFragment;
    private Disposable mDisposable;
    private MenuTab mMenuTab;

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_search_title;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.base_toolbar_tab_segment_fragment;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mEditText = findViewById(R.id.edit_search);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        mMenuTab = findViewById(R.id.MyTab);
        // One column with a single label, disabled, so the tab acts only as a header.
        mMenuTab.setColumn(1);
        mMenuTab.setIsEnabled(false);
        mMenuTab.addRadio("我的发布");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The fragment must exist before textChanges runs, because both listeners call into it.
        mReleaseFragment = NoveltySearchReleaseFragment.getInstance();
        loadRootFragment(R.id.container_fragment, mReleaseFragment);
        // The page is fixed at 1 with 10 per request, so a search fetches only the first page.
        mMap = new HashMap<>();
        mMap.put("userId", getUserId_2());
        mMap.put("category", 5);
        mMap.put("state", 4);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mEditText.setHint("输入新鲜事关键字");
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        KeyboardUtil.toggleSoftInput();
        // Wires listeners last, after the map and fragment are ready.
        textChanges();
    }

    @Override
    protected void retryData() {

    }


    private void textChanges() {
        // The IME search key queries only when the text is non-empty and the fragment holds no
        // rows; otherwise it returns false. It stores the typed text as "keyword" in mMap before
        // sending it.
        mEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String trim = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) return false;
                int dataSize = mReleaseFragment.getDataSize();
                if (dataSize != 0) return false;

                mMap.put("keyword", trim);
                mViewModel.getSearchNovelty(mMap).observe(NoveltySearchActivity.this, e -> {
                    mReleaseFragment.setDataList(new ArrayList<>(e.getList()));
                });
            }
            // Other editor actions also return true, so they count as handled.
            return true;
        });

        // Search once typing pauses; clear results when the box is emptied
        mDisposable = RxTextView.textChanges(mEditText)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    // An emptied box hides the keyboard and clears the results instead of
                    // querying.
                    if (TextUtils.isEmpty(s)) {
                        mEditText.clearFocus();
                        KeyboardUtils.hideSoftInput(mEditText);
                        mReleaseFragment.setDataList(new ArrayList<>());
                    } else {
                        mMap.put("keyword", s);
                        mViewModel.getSearchNovelty(mMap).observe(NoveltySearchActivity.this, e -> {
                            // Drops a response that arrives after the box was emptied, so it
                            // cannot refill the list cleared just above.
                            if (TextUtils.isEmpty(mEditText.getText().toString())) return;
                            mReleaseFragment.setDataList(new ArrayList<>(e.getList()));
                        });
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the debounced subscription so it cannot reach the views or fragment after
        // destruction.
        if (mDisposable != null) mDisposable.dispose();
    }
}
