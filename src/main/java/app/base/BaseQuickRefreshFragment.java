/*
 * MVVM list screen base that finds a SmartRefreshLayout and RecyclerView in
 * base_refresh_status_view and turns pull gestures into paging state. Refresh sets pageIndex and
 * PageState to 1 before reloadData runs. Load-more advances pageIndex and sets PageState to 2
 * before onLoadMoreData runs. setListData passes PageState to PageStatusController, so a refresh
 * replaces the list and a load-more appends. Subclasses build statusController and the adapter,
 * and every method using them needs that done first.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BaseQuickRefreshFragment<V extends BaseViewModel, E> extends BaseMvvmFragment<V> implements OnRefreshLoadMoreListener {

    public PageStatusController statusController;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    /**
     * Starts at the first page; onLoadMore raises it before onLoadMoreData runs, so 1 becomes 2
     * for the second page.
     */
    public int pageIndex = 1;


    public int getWindowBackgroundColor() {
        return ContextCompat.getColor(mContext, R.color.windowBackground);
    }

    public int getPageBackgroundColor() {
        return ContextCompat.getColor(mContext, R.color.page_color_FFF0F0F0);
    }

    public final void setRefreshVisible(int mVisible) {
        // Only 1 counts as visible; 0 or 2 make the controller post its delayed runnable.
        statusController.finishRefresh(1 == mVisible);
    }

    public final void setLoadMoreEnabled(boolean enable) {
        SmartRefreshLayout layout = statusController.refreshLayout;
        layout.setEnableLoadMore(enable);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    public void setListData(List<E> data) {
        statusController.setData(data, PageState);
    }

    public void setListDataWithState(List<E> data, int mVisible) {
        statusController.finishRefresh(1 == mVisible);
        statusController.setData(data, PageState);
    }

    public void showEmptyView() {
        // Inflated with the recycler as parent only for layout params, then handed to the adapter
        // to show while it has no rows.
        final View emptyView = getLayoutInflater().inflate(R.layout.base_empty, recyclerView, false);
        emptyView.setOnClickListener(new RetryClickListener(this));
        adapter.setEmptyView(emptyView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_refresh_status_view;
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        refreshLayout = findViewCompat(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewCompat(io.rong.recognizer.R.id.recyclerView);
        int windowBackground = getWindowBackgroundColor();
        // The two colors match unless a subclass overrides getWindowBackgroundColor, so the
        // recycler is painted only in that case.
        if (windowBackground != ContextCompat.getColor(mContext, R.color.windowBackground)) {
            recyclerView.setBackgroundColor(getWindowBackgroundColor());
        }
        recyclerView.setLayoutManager(createLayoutManager());
    }

    public void reloadData() {
    }

    public void onLoadMoreData() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshEvent) {
        pageIndex++;
        PageState = 2;
        onLoadMoreData();
        // Stops the load-more animation as soon as onLoadMoreData returns.
        refreshEvent.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshEvent) {
        pageIndex = 1;
        PageState = 1;
        reloadData();
        refreshEvent.finishRefresh();
    }
}
