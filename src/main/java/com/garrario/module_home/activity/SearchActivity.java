/*
 * Searches communities by name while the user types, shows past searches as tags, and navigates to
 * a community's home. Debounced text changes call searchCommunity, and the results observer swaps
 * the history section for the result list. A result tap records it in history and navigates once
 * the add succeeds; a history tap navigates at once. Navigation reuses the injected OrgParam,
 * rewriting its orgId and type, and simply finishes if the chosen org is the current one.
 */
package com.garrario.module_home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.SearchResultBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.SearchHistoryAdapters;
import com.garrario.module_home.adapter.SearchResultAdapter;
import com.garrario.module_home.vm.FunctionViewModel;
import com.xuexiang.xui.utils.KeyboardUtil;
import com.xuexiang.xui.widget.dialog.DialogLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/home/Search")
public class SearchActivity extends AbsLifecycleActivity<FunctionViewModel> implements View.OnClickListener {

    private EditText mEditText;
    private LinearLayout mLayoutHistory;
    private RecyclerView mHistoryRecyclerView, mResultRecyclerView;
    private SearchHistoryAdapters mSearchHistoryAdapter;
    private SearchResultAdapter mSearchResultAdapter;
    private Dialog confirmDialog;
    /**
     * Lets the text-change subscriber skip the first empty value it receives once subscribed.
     */
    private boolean initIsChanges = true;
    /**
     * Disposed in onDestroy so debounced text no longer reaches views after the screen is gone.
     */
    private Disposable mDisposable;
    /**
     * The community chosen last, from results or history; toManActivity reads it.
     */
    private SearchResultBean mSearchResultBean;
    /**
     * Mutated in place by setParam before being forwarded, and compared in toManActivity against
     * the selected orgId.
     */
    @Autowired
    OrgParam parameter;

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_search;
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_search_title;
    }

    @Override
    protected boolean isInjectParam() {
        return true;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mEditText = findViewById(R.id.edit_search);
        // Focus and the soft keyboard are raised on entry, so the user can type immediately.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        KeyboardUtil.toggleSoftInput();
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        mLayoutHistory = findViewById(R.id.layout_history);
        mHistoryRecyclerView = findViewById(R.id.history_recycle);
        mResultRecyclerView = findViewById(R.id.result_recycle);
        mHistoryRecyclerView = findViewById(R.id.history_recycle);
        findViewById(R.id.iv_search_history_delete).setOnClickListener(this);
        // History tags flow left to right and wrap onto new rows, centred vertically within each
        // row.
        FlexboxLayoutManager flex = new FlexboxLayoutManager(mContext, FlexDirection.ROW);
        flex.setJustifyContent(JustifyContent.FLEX_START);
        flex.setAlignItems(AlignItems.CENTER);
        mHistoryRecyclerView.setLayoutManager(flex);
        mSearchHistoryAdapter = new SearchHistoryAdapters();
        mHistoryRecyclerView.setAdapter(mSearchHistoryAdapter);
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchResultAdapter = new SearchResultAdapter();
        mResultRecyclerView.setAdapter(mSearchResultAdapter);
        initListener();
    }

    private void initListener() {
        // Only the IME search action does work. Empty trimmed text, or a result list that already
        // has items, returns false and nothing is sent. Otherwise createCommunity is called with
        // the trimmed name, and its result opens that org's home. Any other action returns true.
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String name = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) return false;
                if (mSearchResultAdapter.getData().size() != 0) return false;

                mViewModel.createCommunity(name).observe(this, resultBean -> {
                    setParam(resultBean.getOrgId(),resultBean.getType());
                });

                return true;
            }
            return true;
        });
        // Debounce emits only text that has stayed unchanged for 300 ms, so typing three
        // characters within that window triggers a single search. observeOn returns to the main
        // thread because the subscriber touches views.
        mDisposable = RxTextView.textChanges((TextView) findViewById(R.id.edit_search))
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(value -> {
                    if (TextUtils.isEmpty(value)) {
                        // the first empty emission comes from the initial text, not from the user
                        if (initIsChanges) {
                            initIsChanges = false;
                            return;
                        }
                        // Clearing the box after the first emission brings back the history
                        // section and hides the results.
                        mLayoutHistory.setVisibility(View.VISIBLE);
                        mResultRecyclerView.setVisibility(View.INVISIBLE);
                    } else {
                        log("value:" + value);
                        // Results arrive asynchronously through searchResultLiveData.
                        mViewModel.searchCommunity(value);
                    }
                });
        mSearchHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSearchResultBean = mSearchHistoryAdapter.getData().get(position);
            // History entries navigate directly, without being re-added to history.
            toManActivity();
        });
        mSearchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSearchResultBean = mSearchResultAdapter.getData().get(position);
            // Navigation waits for searchAddResultLiveData, so a failed history add never fires
            // that observer's navigation.
            requestAddSearchHistory(mSearchResultBean.getName(), mSearchResultBean.getCommunityId());
        });

    }

    private void requestAddSearchHistory(String name, String communityId) {
        mViewModel.addSearchHistory(name, communityId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.iv_search_history_delete) {
            confirmDelete();
        }
    }

    private void confirmDelete() {
        // The dialog is kept so requestDeleteHistory can dismiss it after issuing the delete.
        confirmDialog = DialogLoader.getInstance().showConfirmDialog(this,
                "确定删除历史记录",
                "确认",
                (dialog, which) -> requestDeleteHistory(), "取消");
    }

    private void requestDeleteHistory() {
        mViewModel.searchHistoryDelete();
        confirmDialog.dismiss();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mEditText.setHint("请输入学校名称");
        mViewModel.searchHistory();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A null or empty history hides the whole section; otherwise the adapter is filled with
        // the new list.
        mViewModel.searchHisitoryLiveData().observe(this, list -> {
            if (list == null || list.isEmpty()) {
                mLayoutHistory.setVisibility(View.INVISIBLE);
            } else {
                mLayoutHistory.setVisibility(View.VISIBLE);
                mSearchHistoryAdapter.setList(list);
            }
        });
        // Any result emission, even an empty list, hides history and shows the result list.
        mViewModel.searchResultLiveData().observe(this, list -> {
            mLayoutHistory.setVisibility(View.INVISIBLE);
            mResultRecyclerView.setVisibility(View.VISIBLE);
            mSearchResultAdapter.setList(list);
        });
        mViewModel.searchAddResultLiveData().observe(this, o -> {
            toManActivity();
        });

        mViewModel.deleteHisitoryLiveData().observe(this, o -> {
            mLayoutHistory.setVisibility(View.INVISIBLE);
            // The adapter's list is cleared in place and then redrawn, rather than being replaced.
            mSearchHistoryAdapter.getData().clear();
            mSearchHistoryAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Overwrites the injected OrgParam's orgId and type and forwards that same object to
     * /home/SearchHome.
     */
    private void setParam(long orgId,String type) {
        parameter.setOrgId(orgId);
        parameter.setType(type);
        RouterUtil.navActivity("/home/SearchHome",parameter);
    }

    /**
     * If the chosen org is the one already shown, the screen just closes. For example, current
     * orgId 12 with selected 12 finishes, while selected 15 opens the home for 15.
     */
    private void toManActivity() {
        long orgId=mSearchResultBean.getOrgId();
        if(parameter.getOrgId()==orgId){
            finish();
            return;
        }
        setParam(orgId,mSearchResultBean.getType());
    }
}
