/*
 * Activity base for paged lists. It finds the refresh layout and RecyclerView in a fixed layout
 * and installs the adapter that the subclass supplies. Pull-to-refresh and load more become action
 * codes 1 and 2, together with a page number, before refreshData or loadMoreData is called. The
 * subclass fetches data and returns it through setData, which uses the stored action to replace or
 * append items and to set the empty, content and no-more-data states. Tap handlers keep the tapped
 * position for the item helpers.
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
import com.garrario.module_base.view.widget.GridSectionAverageGapItemDecoration;

import java.util.List;

/**
 * 列表的基类、支持下拉刷新、上拉加载
 *
 * @param <V> mvvm
 * @param <E> 列表的数据
 */
public abstract class BaseListLifecycleActivity<V extends AbsViewModel, E> extends AbsLifecycleActivity<V>
        implements OnRefreshLoadMoreListener {
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<E, BaseViewHolder> mAdapter;
    protected int page = 1;
    /**
     * Stays 0 until setTotalPage is called, and page starts at 1, so the page == totalPage check
     * in setData stays false until then.
     */
    private int totalPage = 0;// 总页数
    /**
     * -1 means nothing has been tapped yet, so getCurrentItemData throws IndexOutOfBoundsException
     * before the first tap.
     */
    protected int currentPosition = -1;//点击的当前位置

    private void listEmpty() {
        if (mAdapter.getData().size() == 0) {
            getStatusView().showEmpty();
        }
    }

    private void loadMoreState(int loadMoreState) {
        // 0 here uses the refresh variant of the no-more-data call, because this helper runs only
        // from setData after a first load or a refresh.
        if (loadMoreState == 0) {
            finishRefreshWithNoMoreData();
        } else {
            resetNoMoreData();
        }
    }

    private void statusViewState(List<E> datas) {
        if (datas == null || datas.isEmpty()) {
            // On a pull refresh (action 1), an empty result leaves the status view as it is. Only
            // a first load (action 0) shows the empty state.
            if (action == 0) {
                getStatusView().showEmpty();
            }
        } else {
            getStatusView().showContent();
        }
    }

    protected RecyclerView.LayoutManager LayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    protected void addItemData(E e) {
        mAdapter.addData(e);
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
        // Closes the footer after a 500 ms delay, marks the load as successful and sets the
        // no-more-data state.
        mSmartRefreshLayout.finishLoadMore(500, true, true);
    }

    protected final void finishRefreshWithNoMoreData() {
        mSmartRefreshLayout.finishRefreshWithNoMoreData();
    }

    protected abstract BaseQuickAdapter<E, BaseViewHolder> getAdapter();

    @Override
    protected int getContentLayout() {
        return R.layout.base_refresh_list;
    }

    /**
     * 初始化列表前调用，子类可重写
     */
    public void getContentLayouts() {

    }

    protected E getCurrentItemData() {
        return mAdapter.getData().get(currentPosition);
    }

    protected List<E> getData() {
        return mAdapter.getData();
    }

    /**
     * 网格布局
     */

    protected RecyclerView.LayoutManager getGridManager(int specCount, int spaceX, int spaceY) {
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(spaceX, spaceY, 15, 0));
        return new GridLayoutManager(mContext, specCount);
    }

    protected int getItemCount() {
        return mAdapter.getData().size();
    }

    protected E getItemData(int position) {
        return mAdapter.getData().get(position);
    }


    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        getContentLayouts();
        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        // The change animation is turned off only when an animator exists, so rows updated through
        // notifyItem redraw without a cross-fade.
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setChangeDuration(0);
        }
        mRecyclerView.setBackgroundColor(bgColor());
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates do
        // not trigger a relayout of the list itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(LayoutManager());
        mRecyclerView.setAdapter(mAdapter = getAdapter());
        mAdapter.setOnItemChildClickListener(this::itemChildClick);
        mAdapter.setOnItemClickListener(this::itemClick);
    }

    protected void itemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        this.currentPosition = position;
    }
    protected void itemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        this.currentPosition = position;
    }

    protected void loadMoreData(int action) {
        this.action = action;
    }

    protected void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    protected void notifyItem(int position, E e) {
        mAdapter.setData(position, e);
    }

    protected void notifyItem(E e) {
        mAdapter.setData(currentPosition, e);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        // action is set here directly as well as through loadMoreData, so an override that skips
        // super still leaves setData on the append path. The footer is closed before any data
        // arrives.
        action = 2;
        loadMoreData(2);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Same pattern as onLoadMore: page returns to 1 and action is set directly before
        // refreshData runs.
        action = 1;
        refreshData(1);
        refreshLayout.finishRefresh();
    }

    protected void refreshData(int action) {
        this.action = action;
    }

    protected void removeItem() {
        mAdapter.removeAt(currentPosition);
        listEmpty();
    }

    protected void removeItem(E e) {
        mAdapter.remove(e);
        listEmpty();
    }

    protected final void resetNoMoreData() {
        mSmartRefreshLayout.resetNoMoreData();
    }

    @Override
    protected void retryData() {
        // Repeats the last action without touching page, so a failed load more asks for the same
        // page again.
        refreshData(action);
    }

    protected void setData(List<E> datas) {
        // Action 1 shows content and replaces the list even when the result is empty, then clears
        // no-more-data.
        if (action == 1) {
            getStatusView().showContent();
            mAdapter.setList(datas);
            resetNoMoreData();
        } else if (action == 2) {
            // Action 2 skips null or empty pages. For example, after setTotalPage(4), the footer
            // closes once page reaches 4.
            if (datas != null && !datas.isEmpty()) {
                mAdapter.addData(datas);
            }
            if (page == totalPage) {
                finishLoadMoreWithNoMoreData();
            }
        } else if (action == 0) {
            // Action 0 shows content only when the first load returns rows, and otherwise shows
            // the empty state.
            if (datas != null && !datas.isEmpty()) {
                getStatusView().showContent();
                mAdapter.setList(datas);
            } else {
                getStatusView().showEmpty();
            }
        }
    }

    /**
     * 设置列表数据并更新加载更多状态
     */
    protected void setData(List<E> datas, int loadMoreState) {
        // The status view is set first from the incoming list. For action 0 or 1 the old items are
        // cleared and replaced, and loadMoreState sets the footer. Action 2 appends, and only a
        // state of 0 closes the footer.
        statusViewState(datas);
        if (action == 0 || action == 1) {
            mAdapter.getData().clear();
            mAdapter.setList(datas);
            loadMoreState(loadMoreState);
        } else if (action == 2) {
            mAdapter.addData(datas);
            if (loadMoreState == 0) {
                finishLoadMoreWithNoMoreData();
            }
        }
    }

    protected void setEnable(boolean isEnable, boolean isLoadMore) {
        mSmartRefreshLayout.setEnableRefresh(isEnable);
        mSmartRefreshLayout.setEnableLoadMore(isLoadMore);
    }

    protected void setTotalPage(int total) {
        this.totalPage = total;
        // A total of 0 closes load more at once.
        if (totalPage == 0) {
            finishLoadMoreWithNoMoreData();
        }
    }
}
