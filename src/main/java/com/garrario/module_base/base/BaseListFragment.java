/*
 * Base fragment for paged lists. It wires a SmartRefreshLayout and a RecyclerView to an adapter
 * that the subclass supplies. Pull-to-refresh, load more and taps on the empty or error views
 * become refreshData or loadMoreData calls, which record an action code (0 first load or retry, 1
 * refresh, 2 load more) next to a page number. The subclass fetches data and passes it back
 * through setData, which reads the stored action to decide whether to replace or append items,
 * whether to show the empty or content state, and whether to show the no-more-data footer. Click
 * handlers store the tapped position so the item helpers act on that row.
 */
package com.garrario.module_base.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrario.module_base.R;
import com.garrario.module_base.util.EmptyViewUtil;
import com.garrario.module_base.view.widget.GridSectionAverageGapItemDecoration;

import java.util.List;
import java.util.Objects;

/**
 * 列表的基类、带刷新状态、带多状态、支持下拉刷新、上拉加载
 *
 * @param <V> mvvm
 * @param <E> 列表的数据
 */
public abstract class BaseListFragment<V extends AbsViewModel, E> extends AbsLifecycleFragment<V>
        implements OnRefreshLoadMoreListener {
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<E, BaseViewHolder> mAdapter;
    /**
     * Starts at 1. onRefresh and retryData set it back to 1, and onLoadMore adds one before asking
     * for data.
     */
    protected int page = 1;
    /**
     * Starts at 0, so getItemData called before any tap reads the first item.
     */
    protected int currentPosition;//点击的当前位置
    /**
     * Stays -1 until setTotalPage is called, and page never drops below 1, so the page ==
     * totalPage check in setData cannot match before then.
     */
    private int totalPage = -1;
    /**
     * True while load more is off because the first load came back empty.
     */
    private boolean loadMoreOffWhenEmpty;

    /**
     * Turns load more back on only if the empty first load turned it off, so load more that a
     * subclass disabled itself is left alone.
     */
    private void restoreLoadMore() {
        if (loadMoreOffWhenEmpty) {
            loadMoreOffWhenEmpty = false;
            setEnableLoadMore(true);
        }
    }

    private View getErrorView() {
        View errorView = getLayoutInflater().inflate(R.layout.base_error, mRecyclerView, false);
        // Tapping anywhere on the error view asks for a first load again (action 0) and leaves
        // page as it is.
        errorView.setOnClickListener(this::onErrorViewClick);
        return errorView;
    }

    private void loadMoreState(int loadMoreState) {
        // 0 means there are no further pages, so the footer shows no more data. Any other value
        // clears that state so load more works again.
        if (loadMoreState == 0) {
            finishLoadMoreWithNoMoreData();
        } else {
            resetNoMoreData();
        }
    }

    private void onEmptyViewClick(View v) {
        refreshData(0);
    }

    private void onErrorViewClick(View v) {
        refreshData(0);
    }

    private void statusViewState(List<E> list) {
        // Null counts as empty, the same as in setData.
        if (list == null || list.isEmpty()) {
            getStatusView().showEmpty();
        } else {
            getStatusView().showContent();
        }
    }

    /**
     * Defaults to a vertical linear list. initContentView calls it after mRecyclerView is set, so
     * an override may return getGridManager.
     */
    protected RecyclerView.LayoutManager LayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    protected final void autoRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }

    protected int bgColor() {
        return ContextCompat.getColor(mContext, R.color.windowBackground);
    }

    protected int bgGrayColor() {
        return ContextCompat.getColor(mContext, R.color.page_color_FFF0F0F0);
    }

    protected final void finishLoadMoreWithNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    protected final void finishRefreshWithNoMoreData() {
        mSmartRefreshLayout.finishRefreshWithNoMoreData();
    }

    protected abstract BaseQuickAdapter<E, BaseViewHolder> getAdapter();

    /**
     * 空视图
     */
    protected View getEmptyDataView() {
        // Inflated with the RecyclerView as parent but not attached, so its layout params fit the
        // list. A layout from getEmptyViewResId must contain empty_retry_view, or findViewById
        // returns null and setVisibility throws.
        View emptyView = getLayoutInflater().inflate(getEmptyViewResId(), mRecyclerView, false);
        View emptyRetryView = emptyView.findViewById(R.id.empty_retry_view);
        emptyRetryView.setVisibility(View.GONE);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        return emptyView;
    }

    protected int getEmptyViewResId() {
        return R.layout.base_empty;
    }

    /**
     * 网格布局
     */
    protected RecyclerView.LayoutManager getGridManager(int specCount) {
        // Adds a new decoration on every call, so call it once per list, normally from an override
        // of LayoutManager. It uses the fixed values 15, 15, 15, 0.
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(15, 15, 15, 0));
        return new GridLayoutManager(mContext, specCount);
    }

    protected RecyclerView.LayoutManager getGridManager(int specCount, int spaceX, int spaceY) {
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(spaceX, spaceY, 15, 0));
        return new GridLayoutManager(mContext, specCount);
    }

    protected E getItemData() {
        // Throws IndexOutOfBoundsException if currentPosition is past the end of the data, for
        // example after rows were removed.
        return mAdapter.getData().get(currentPosition);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_refresh_status_view;
    }

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mSmartRefreshLayout = (SmartRefreshLayout) getViewById(R.id.refreshLayout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView = (RecyclerView) getViewById(R.id.recyclerView);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Throws if the list has no item animator. A zero change duration makes notifyItemChanged
        // redraw a row without the default cross-fade.
        Objects.requireNonNull(itemAnimator).setChangeDuration(0);
        mRecyclerView.setBackgroundColor(bgColor());
        mRecyclerView.setLayoutManager(LayoutManager());
        // The adapter is created once here and kept in mAdapter, which every item helper below
        // uses.
        mRecyclerView.setAdapter(mAdapter = getAdapter());
        mAdapter.setOnItemChildClickListener(this::itemChildClick);
        mAdapter.setOnItemClickListener(this::itemClick);
        EmptyViewUtil.initEmptyView(getViewById(R.id.status_view), getEmptyViewResId());
    }

    /**
     * Overrides should call super so that currentPosition keeps matching the tapped row.
     */
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.currentPosition = position;
    }

    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        this.currentPosition = position;
    }

    /**
     * Records action 2. A subclass overrides it to fetch the current page and calls super so that
     * setData appends the result.
     */
    protected void loadMoreData(int action) {
        this.action = action;
    }

    protected void notifyCurrentItem() {
        mAdapter.notifyItemChanged(currentPosition);
    }

    protected void notifyCurrentItem(E e) {
        mAdapter.setData(currentPosition, e);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer is closed at once. Whether more pages exist is decided later in setData or
        // setTotalPage.
        page++;
        loadMoreData(2);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page is reset before refreshData so the subclass fetches page 1 and setData(list, state)
        // treats the result as a replacement.
        page = 1;
        refreshData(1);
        refreshLayout.finishRefresh();
    }

    protected void refreshData(int action) {
        this.action = action;
    }

    protected void removeCurrentItem() {
        mAdapter.removeAt(currentPosition);
        // Removing the last row switches the status view to its empty state.
        if (mAdapter.getData().size() == 0) {
            getStatusView().showEmpty();
        }
    }

    protected void removeItem() {
        mAdapter.remove(getItemData());
        if (mAdapter.getData().size() == 0) {
            getStatusView().showEmpty();
        }
    }

    /**
     * 删除当前点击的数据，返回剩余条数
     */
    protected int removeItemSize() {
        // Returns 0 when the list is now empty, after the empty state has been shown.
        mAdapter.remove(getItemData());
        int size = mAdapter.getData().size();
        if (size == 0) {
            getStatusView().showEmpty();
        }
        return size;
    }

    protected final void resetNoMoreData() {
        mSmartRefreshLayout.resetNoMoreData();
    }

    @Override
    protected void retryData() {
        page = 1;
        refreshData(0);
    }

    protected void setData(List<E> list) {
        // Action 1 (pull refresh) replaces the list. An empty result closes the refresh with the
        // no-more-data footer.
        if (action == 1) {
            mAdapter.setList(list);
            if (list == null || list.isEmpty()) {
                finishRefreshWithNoMoreData();
            } else {
                resetNoMoreData();
                restoreLoadMore();
            }
        } else if (action == 2) {
            // Action 2 (load more) appends. For example, after setTotalPage(3), the second load
            // more brings page to 3 and the footer then shows no more data.
            mAdapter.addData(list);
            if (page == totalPage) {
                finishLoadMoreWithNoMoreData();
            }
        } else if (action == 0) {
            // Action 0 (first load or retry). An empty result keeps refresh on, turns load more
            // off and records that, and the adapter keeps whatever items it had. A later non-empty
            // refresh or first load turns load more back on through restoreLoadMore.
            if (list == null || list.isEmpty()) {
                setEnable(true, false);
                loadMoreOffWhenEmpty = true;
                getStatusView().showEmpty();
            } else {
                mAdapter.setList(list);
                getStatusView().showContent();
                restoreLoadMore();
            }
        }
    }

    /**
     * 设置列表数据并更新加载更多状态
     */
    protected void setData(List<E> list, int loadMoreState) {
        // Driven by page rather than action. The footer state is set first. Then page 1 replaces
        // the items and updates the empty or content view, while later pages only append.
        loadMoreState(loadMoreState);
        if (page == 1) {
            statusViewState(list);
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }
    }

    protected void setEnable(boolean isEnable, boolean isLoadMore) {
        mSmartRefreshLayout.setEnableRefresh(isEnable);
        mSmartRefreshLayout.setEnableLoadMore(isLoadMore);
    }

    protected void setEnableLoadMore(boolean isEnable) {
        mSmartRefreshLayout.setEnableLoadMore(isEnable);
    }

    protected void setEnableRefresh(boolean isEnable) {
        mSmartRefreshLayout.setEnableRefresh(isEnable);
    }

    /**
     * 默认设置空视图
     */
    public void setRecyclerViewEmpty() {
        // Uses the adapter's own empty view instead of the status view, and turns load more off
        // while leaving refresh on.
        mAdapter.setEmptyView(getEmptyDataView());
        setEnable(true, false);
    }

    /**
     * 设置总页数
     */
    protected void setTotalPage(int total) {
        this.totalPage = total;
        // A total of 0 means there are no pages, so load more is closed at once. Other totals are
        // only checked when a later page arrives in setData.
        if (totalPage == 0) {
            finishLoadMoreWithNoMoreData();
        }
    }
}
