/*
 * The fragment counterpart of the paged list base. initContentView finds the refresh layout and
 * RecyclerView in the fragment root, installs a binder adapter that also implements
 * LoadMoreModule, and registers the fragment as the refresh and load-more listener. onRefresh
 * resets page and calls refreshData(1); onLoadMore increments page and calls loadMoreData(2).
 * Subclasses fetch data in those methods and pass the result to a setData overload. setData uses
 * page, totalPage and the inherited action to replace or append items and to toggle the status
 * view and the no-more-data footer.
 */
package com.garrario.module_base.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrario.module_base.R;

import java.util.List;
import java.util.Objects;

/**
 * Unlike the activity version, this class shows the empty status view for an empty first page,
 * whatever the action, and totalPage starts at -1.
 */
public abstract class BaseListBinderFragment<V extends AbsViewModel> extends AbsLifecycleFragment<V> implements OnRefreshLoadMoreListener {
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseBinderAdapter mAdapter;
    protected int page = 1;
    /**
     * page starts at 1 and only grows, so page == totalPage cannot match until setTotalPage stores
     * a real count.
     */
    protected int totalPage = -1;

    protected abstract void addItemBinder(BaseBinderAdapter mAdapter);

    private void loadMoreState(int stats) {
        if (stats == 0) {
            finishLoadMoreWithNoMoreData();
        } else {
            resetNoMoreData();
        }
    }

    @Override
    public int getLayoutResId() {
        // Whatever layout an override returns must contain the refreshLayout and recyclerView ids,
        // which initContentView looks up.
        return R.layout.base_refresh_status_view;
    }

    protected final void finishLoadMoreWithNoMoreData() {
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
        // getViewById searches BaseFragment's rootView, which is set by the time onViewCreated
        // calls initContentView.
        mSmartRefreshLayout = getViewById(R.id.refreshLayout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView = getViewById(R.id.recyclerView);
        Objects.requireNonNull(mRecyclerView.getItemAnimator()).setChangeDuration(0);
        mRecyclerView.setBackgroundColor(bgColor());
        mRecyclerView.setLayoutManager(LayoutManager());
        // The load-more module is added by BaseQuickAdapter's constructor.
        mAdapter = new LoadMoreBinderAdapter();
        // Binders are registered before the adapter is attached to the RecyclerView.
        addItemBinder(mAdapter);
        mRecyclerView.setAdapter(mAdapter);

    }

    //处理之后需要的数据
    protected void loadMoreData(int action) {
        this.action = action;
    }

    /**
     *
     * @param refreshLayout   The RefreshLayout of work.
     * @instructions 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        // loadMoreData leaves page alone, so the subclass sees the incremented value.
        loadMoreData(2);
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
        refreshData(1);
        refreshLayout.finishRefresh();
    }

    /**
     *
     * @param action 处理数据
     */
    protected void refreshData(int action) {
        page = 1;
        this.action = action;
    }

    /**
     *
     * @param list  显示的数据
     */
    protected void setData(List list) {
        if (action == 1) {  // 下拉刷新
            // An empty refresh shows the empty status and sets no-more-data, but keeps the old
            // items in the adapter. Load more stays blocked until a non-empty refresh resets it.
            if (list == null || list.isEmpty()) {
                getStatusView().showEmpty();
                finishRefreshWithNoMoreData();
            } else {
                getStatusView().showContent();
                mAdapter.setList(list);
                resetNoMoreData();
            }
        } else if (action == 2) {  // 加载更多
            if (list != null && !list.isEmpty()) {
                mAdapter.addData(list);
            }
            // There is no zero check here. With totalPage still at -1 this never fires; with
            // totalPage 2 it fires when the second page arrives.
            if (page == totalPage) {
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

    protected void setTotalPage(int pages) {
        this.totalPage = pages;
        // A count of 0 ends loading at once.
        if (pages == 0) {
            finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void retryData() {
        // Because refreshData resets page, a retry always starts from the first page with the last
        // action.
        refreshData(action);
    }

    /**
     * 自动刷新
     */
    protected final void autoRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }
    /**
     *
     * @param refresh  true 是否可以刷新
     * @param loadMore 是否可以加载
     */
    protected void setEnable(boolean refresh, boolean loadMore) {
        mSmartRefreshLayout.setEnableRefresh(refresh);
        mSmartRefreshLayout.setEnableLoadMore(loadMore);
    }

    /**
     * @instructions 显示数据
     */
    protected void setData(List<Object> list, int stats) {
        // The status view is updated for the first page, whatever the action is.
        if (page == 1) {
            statusViewState(list);
        }
        // stats 0 ends load more whatever the page.
        loadMoreState(stats);
        // Page 1 replaces the items and later pages append, independent of action.
        if (page == 1) {
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }
    }

    /**
     * @instructions 请求数据为空的时候
     */
    private void statusViewState(List list) {
        if (list == null || list.isEmpty()) {//列表为空
            getStatusView().showEmpty();
        } else {//列表不为空
            getStatusView().showContent();

        }
    }

    private View getEmptyDataView() {
        // Always inflates base_empty; unlike the activity, there is no overridable layout id here.
        View notDataView = getLayoutInflater().inflate(R.layout.base_empty, mRecyclerView, false);
        notDataView.setOnClickListener(v -> {
           onEmptyViewClick(v);
        });
        return notDataView;
    }

    private View getErrorView() {
        View emptyView = getLayoutInflater().inflate(R.layout.base_error, mRecyclerView, false);
        emptyView.setOnClickListener(v -> {
            onErrorViewClick(v);

        });
        return emptyView;
    }

    private void onEmptyViewClick(View view) {
        // Reloads as an initial load (action 0), so the next setData(List) can switch the status
        // view.
        refreshData(0);
    }

    private void onErrorViewClick(View view) {
        refreshData(0);
    }

    // 清除指定项
    public void removeItem(int position) {
        // position must be valid for the adapter; only removing the last item switches to the
        // empty status view.
        mAdapter.removeAt(position);
        if (mAdapter.getData().size() == 0) {
            getStatusView().showEmpty();
        }
    }
    // 设置为空布局
    public void  setRecyclerViewEmpty(){
        // Uses the adapter's empty view instead of the status view, and disables load more while
        // keeping pull-to-refresh.
        mAdapter.setEmptyView(getEmptyDataView());
        setEnable(true,false);
    }

    /**
     * Being private, subclasses reach it only as the BaseBinderAdapter held in mAdapter.
     */
    private static class LoadMoreBinderAdapter extends BaseBinderAdapter implements LoadMoreModule {
    }
}
