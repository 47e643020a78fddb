/*
 * Fragment base that puts a subclass layout inside a SmartRefreshLayout. Pull-to-refresh becomes
 * refreshData(1) and load more becomes loadMoreData(2), with a page counter that refresh resets to
 * 1 and load more increases. Subclasses override those two methods to fetch data, reading page and
 * the inherited action field.
 */
package com.garrario.module_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrario.module_base.R;

/**
 * 带下拉刷新、上拉加载的基类
 *
 * @param <V> mvvm
 */
public abstract class BaseRefreshFragment<V extends AbsViewModel> extends AbsLifecycleFragment<V>
        implements OnRefreshLoadMoreListener {
    private SmartRefreshLayout mSmartRefreshLayout;
    protected int page = 1;

    protected final void autoRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }

    protected final void finishLoadMoreWithNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    protected final void finishRefreshWithNoMoreData() {
        mSmartRefreshLayout.finishRefreshWithNoMoreData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_refresh;
    }

    protected abstract int getRefreshChildLayout();

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mSmartRefreshLayout = (SmartRefreshLayout) getViewById(R.id.refreshLayout);
        // The child is inflated against the refresh layout for its layout params and then added as
        // its content. Load more starts off, so a subclass that pages must call
        // setEnableLoadMore(true).
        mSmartRefreshLayout.addView(LayoutInflater.from(mContext).inflate(getRefreshChildLayout(), mSmartRefreshLayout, false));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        this.setEnableLoadMore(false);
    }

    protected void loadMoreData(int action) {
        this.action = action;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is increased before loadMoreData so the override fetches the next page. The footer
        // is closed straight away.
        page++;
        loadMoreData(2);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page to 1 before refreshData makes the override fetch the first page again.
        page = 1;
        refreshData(1);
        refreshLayout.finishRefresh();
    }

    protected void refreshData(int action) {
        this.action = action;
    }

    protected final void resetNoMoreData() {
        mSmartRefreshLayout.resetNoMoreData();
    }

    protected void setEnableLoadMore(boolean isEnable) {
        mSmartRefreshLayout.setEnableLoadMore(isEnable);
    }

    protected void setEnableRefresh(boolean isEnable) {
        mSmartRefreshLayout.setEnableRefresh(isEnable);
    }

}
