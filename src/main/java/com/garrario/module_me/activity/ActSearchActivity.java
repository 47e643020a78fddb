/*
 * Searches activities by title under two tabs, my published and my joined, each shown by an
 * ActSearchFragment. One shared parameter map carries the user id, paging, the tab type and the
 * latest title. Tab switches update its type, and every search reads the map and pushes the
 * returned records into whichever fragment is current. Searches start from the keyboard search key
 * or from text changes after a 300 ms pause.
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
import com.garrario.module_me.fragment.ActSearchFragment;
import com.garrario.module_me.vm.NoveltyViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/*
 * 搜索活动结果界面
 * */
public class ActSearchActivity extends AbsLifecycleActivity<NoveltyViewModel> {
    private MenuTab mMenuTab;
    private ActSearchFragment mCurrentFragment;
    private EditText mEditText;
    private Disposable mDisposable;
    /**
     * Built once in initContentView, so it exists before initData wires the listeners that read
     * it.
     */
    private HashMap<String, Object> map;


    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_search_title;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.base_toolbar_tab_segment_fragment;
    }

    @Override
    protected void retryData() {
    }


    @Override
    protected void initContentView(Bundle bundle) {
        super.initContentView(bundle);
        mEditText = findViewById(R.id.edit_search);
        mEditText.setHint("输入活动关键字");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        mMenuTab = findViewById(R.id.MyTab);

        getMap();
    }

    /**
     * Type starts at 0 to match the first tab selected in initTab. pageNum 1 and pageSize 10 never
     * change, so only the first ten matches are shown.
     */
    private void getMap() {
        map = new HashMap<>();
        map.put("userId", getUserId_2());
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        map.put("type", 0);
    }


    @Override
    protected void initData(Bundle bundle) {
        textChanges();
        initTab();
    }

    private void initTab() {
        ActSearchFragment fragment1 = ActSearchFragment.getInstance(0);
        ActSearchFragment fragment2 = ActSearchFragment.getInstance(1);
        ActSearchFragment[] fragments = {fragment1, fragment2};

        mCurrentFragment = fragment1;
        mMenuTab.setColumn(2);
        mMenuTab.addRadio("我的发布");
        mMenuTab.addRadio("我参与的");
        mMenuTab.selectTab(0);
        mMenuTab.setCheckedListener((button, index) -> showHide(fragments, index));
        loadMultipleRootFragment(R.id.container_fragment, 0, fragments);

    }


    private int lastIndex = 0;

    /**
     * Only the type for the next search changes here; the newly shown fragment keeps its old list
     * until another search runs.
     */
    private void showHide(ActSearchFragment[] fragments, int index) {
        mCurrentFragment = fragments[index];
        map.put("type", mCurrentFragment.getTypeNumber());
        showHideFragment(mCurrentFragment, fragments[lastIndex]);
        lastIndex = index;
    }

    /**
     * 搜索键和输入变化时按标题查询活动，并刷新当前页
     */
    private void textChanges() {
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String extra = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(extra)) {
                    // Returning false for blank input leaves the key to the default handling;
                    // every other action is reported as consumed.
                    return false;
                }
                // The search key stores the typed text as the title before searching.
                map.put("title", extra);
                mViewModel.getSearchActivity(map).observe(this, groupListBeanBaseResponse ->
                        mCurrentFragment.setDataList(new ArrayList<>(groupListBeanBaseResponse.getRecordList()))
                );
            }
            return true;
        });
        // debounce emits only after 300 ms without edits, so quickly typing abc sends one query
        // for abc. Because it emits off the main thread, observeOn is needed before touching
        // views.
        mDisposable = RxTextView.textChanges(mEditText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(extra -> {
                    // Clearing the text hides the keyboard and empties the current page instead of
                    // querying with a blank title.
                    if (TextUtils.isEmpty(extra)) {
                        //代表关闭搜索
                        mEditText.clearFocus();
                        KeyboardUtils.hideSoftInput(mEditText);
                        mCurrentFragment.setDataList(new ArrayList<>());
                    } else {
                        map.put("title", extra);
                        mViewModel.getSearchActivity(map).observe(this, groupListBeanBaseResponse ->
                                mCurrentFragment.setDataList(new ArrayList<>(groupListBeanBaseResponse.getRecordList()))
                        );
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the text-change subscription so it no longer reaches the view model after the
        // activity is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
