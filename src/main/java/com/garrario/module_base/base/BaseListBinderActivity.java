/*
 * Base activity for a refreshable, paged list. initContentView binds the refresh layout and
 * RecyclerView, creates a BaseBinderAdapter that subclasses fill through addItemBinder, and
 * registers the activity as the refresh and load-more listener. Pull-to-refresh resets page to 1
 * and calls refreshData(1); load-more increments page and calls loadMoreData(2). Subclasses
 * override these two methods to fetch data and then pass the result to one of the setData
 * overloads. The page and totalPage fields and the inherited action field decide whether results
 * replace or extend the list and when the no-more-data footer shows.
 */
package com.garrario.module_base.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrario.module_base.R;
import com.garrario.module_base.util.EmptyViewUtil;
import com.garrario.module_base.view.widget.GridSectionAverageGapItemDecoration;

import java.util.List;
import java.util.Objects;

public abstract class BaseListBinderActivity<V extends AbsViewModel> extends AbsLifecycleActivity<V> implements OnRefreshLoadMoreListener {

    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseBinderAdapter mAdapter;
    /**
     * The 1-based page to request: onRefresh and refreshData reset it to 1, and onLoadMore
     * increments it before fetching.
     */
    protected int page = 1;
    /**
     * Stays 0 until setTotalPage is called; while it is 0, every load-more result passed to
     * setData(List) ends loading.
     */
    private int totalPage = 0;

    protected abstract void addItemBinder(BaseBinderAdapter mAdapter);

    private void loadMoreState(int stats) {
        // stats 0 means there are no further pages; any other value re-enables load more.
        if (stats == 0) {
            finishLoadMoreWithNoMoreData();
        } else {
            resetNoMoreData();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.base_refresh_list;
    }

    protected final void finishLoadMoreWithNoMoreData() {
        // Finishes after 500 ms as a success and sets the no-more-data state, which blocks further
        // load-more until resetNoMoreData.
        mSmartRefreshLayout.finishLoadMore(500,true,true);
    }

    protected final void finishRefreshWithNoMoreData(){
        mSmartRefreshLayout.finishRefreshWithNoMoreData();
    }

    protected final void resetNoMoreData() {
        mSmartRefreshLayout.resetNoMoreData();
    }

    // 获取布局管理器
    protected RecyclerView.LayoutManager LayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    protected RecyclerView.LayoutManager getGridManager(int spanCount, int sizeSX, int padding) {
        // Each call adds another decoration to mRecyclerView. It works from a LayoutManager
        // override because initContentView assigns mRecyclerView before calling LayoutManager().
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(sizeSX, padding, 15, 0));
        return new GridLayoutManager(mContext, spanCount);
    }

    protected int bgGrayColor() {
        //根据需要修改背景色
        return ContextCompat.getColor(mContext, R.color.page_color_FFF0F0F0);
    }

    protected int bgColor() {
        //根据需要修改背景色
        return ContextCompat.getColor(mContext, R.color.windowBackground);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setBackgroundColor(bgColor());
        mRecyclerView.setLayoutManager(LayoutManager());
        mAdapter = new BaseBinderAdapter();
        // Subclasses register their binders on the fresh adapter before it is attached to the
        // RecyclerView.
        addItemBinder(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        // A zero change duration stops the cross-fade on in-place item updates; requireNonNull
        // throws if the item animator was removed.
        Objects.requireNonNull(mRecyclerView.getItemAnimator()).setChangeDuration(0);
        EmptyViewUtil.initEmptyView(this, getEmptyViewResId());
    }

    //处理之后需要的数据
    protected void loadMoreData(int action) {
        // Subclasses override this to fetch the current page; page has already been incremented by
        // onLoadMore.
        this.action = action;
    }

    /**
     *
     * @param refreshLayout   The RefreshLayout of work.
     * @instructions 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after the first page has loaded, page goes from 1 to 2 before loadMoreData
        // runs.
        page++;
        action = 2;
        loadMoreData(2);
        // The loading indicator is closed at once rather than when data arrives; the no-more-data
        // state is set later by setData or setTotalPage.
        refreshLayout.finishLoadMore();
    }

    /**
     *
     * @param refreshLayout   The RefreshLayout of work.
     * @instructions 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        action = 1;
        refreshData(1);
        refreshLayout.finishRefresh();
    }

    //处理数据
    protected void refreshData(int action) {
        // Resetting page here makes retryData and the empty-view click restart from the first
        // page.
        page = 1;
        this.action = action;
    }

    @Override
    protected void retryData() {
        // Repeats the last action, which is 0, 1 or 2, but always from page 1 because refreshData
        // resets page.
        refreshData(action);
    }

    // action: 1 下拉刷新, 2 加载更多, 0 初始化数据
    protected void setData(List<Object> list) {
        if (action == 1) {  // 下拉刷新
            // A null or empty refresh result leaves the previous items on screen and keeps any
            // no-more-data state.
            if (list != null && !list.isEmpty()) {
                mAdapter.setList(list);
                resetNoMoreData();
            }
        } else if (action == 2) {  // 加载更多
            if (list != null && !list.isEmpty()) {
                mAdapter.addData(list);
            }
            // Example: with totalPage 3, the second load-more brings page to 3 and the footer
            // switches to no-more-data. If totalPage was never set (0), the first load-more
            // already does this.
            if (totalPage == 0 || page == totalPage) {
                finishLoadMoreWithNoMoreData();
            }
        } else if (action == 0) {
            if (list != null && !list.isEmpty()) {
                getStatusView().showContent();
                mAdapter.setList(list);
            } else {
                getStatusView().showEmpty();
            }
        }
    }

    // 获取数据
    protected List<Object> getData() {
        return mAdapter.getData();
    }

    protected void setTotalPage(int pages) {
        // A count of 0 ends loading at once, before any load-more.
        this.totalPage = pages;
        if (pages == 0) {
            finishLoadMoreWithNoMoreData();
        }
    }

    protected final void autoRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }

    protected void setEnable(boolean refresh, boolean loadMore) {
        mSmartRefreshLayout.setEnableRefresh(refresh);
        mSmartRefreshLayout.setEnableLoadMore(loadMore);
    }

    /**
     * @instructions 显示数据
     */
    protected void setData(List<Object> list, int stats) {
        // Only action 0 touches the status view here; a refresh of page 1 with an empty list
        // clears the adapter but leaves the status view unchanged.
        if (action == 0) {
            statusViewState(list);
        }
        loadMoreState(stats);
        // Here page, not action, decides the outcome: page 1 replaces the items and any later page
        // appends to them.
        if (page == 1) {
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }
    }
    /**
     * @instructions 请求数据为空的时候
     */
    private void statusViewState(List<Object> list) {
        if (list == null || list.isEmpty()) {//列表为空
            getStatusView().showEmpty();
        } else {//列表不为空
            getStatusView().showContent();

        }
    }

    private void onEmptyViewClick(View view) {
        // Reloads as an initial load (action 0), so the result can switch the status view back to
        // content.
        refreshData(0);
    }

    protected int getEmptyViewResId() {
        return R.layout.base_empty;
    }

    public void removeItem(int index) {
        mAdapter.removeAt(index);
        // Only removing the last item switches to the empty status view; index must be a valid
        // adapter position.
        if (mAdapter.getData().size() == 0) {
            getStatusView().showEmpty();
        }
    }

    public void  setRecyclerViewEmpty(){
        // Shows the adapter's own empty view instead of the status view, and disables load more
        // while keeping pull-to-refresh.
        mAdapter.setEmptyView(getEmptyDataView());
        setEnable(true,false);
    }

    public View getEmptyDataView(){
        View notDataView = getLayoutInflater().inflate(getEmptyViewResId(), mRecyclerView, false);
        notDataView.setOnClickListener(v -> {
           onEmptyViewClick(v);
        });
        return notDataView;
    }
}
