/*
 * MVP list screen base that links a SmartRefreshLayout and RecyclerView from base_refresh_list to
 * paging state kept in loadState and initialPage. Refresh sets both to 1 and calls onInitData.
 * Load-more bumps loadState and sets initialPage to 2 before onLoadMoreData. A retry on the status
 * view sets initialPage to 0. Subclasses pass initialPage to PageStatusController.setData, so 0
 * and 1 replace the list and 2 appends. Subclasses also build statusController, which
 * setRefreshFlags and setStatusVisible need.
 */
package app.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.DisplayUtils;

import cn.rongcloud.im.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseRefreshListFragment<T extends BaseViewModel> extends BaseMvpFragment<T> implements OnRefreshLoadMoreListener {

    public PageStatusController statusController;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public int getPageBackgroundColor() {
        return DisplayUtils.getColorCompat(R.color.page_color_FFF0F0F0);
    }

    public int getWindowBackgroundColor() {
        return DisplayUtils.getColorCompat(R.color.windowBackground);
    }

    public void setRefreshFlags(boolean enableRefresh, boolean enableLoadMore) {
        SmartRefreshLayout layout = this.statusController.refreshLayout;
        layout.setEnableRefresh(enableRefresh);
        layout.setEnableLoadMore(enableLoadMore);
    }

    @Override
    public int getContentLayout() {
        return R.layout.base_refresh_list;
    }

    @Override
    public void initContentView(final Bundle savedInstanceState) {
        if (null != mStatusView) mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(io.rong.recognizer.R.id.recyclerView);
        int windowBackground = getWindowBackgroundColor();
        if (windowBackground != ContextCompat.getColor(mContext, R.color.windowBackground)) {
            recyclerView.setBackgroundColor(getWindowBackgroundColor());
        }
        recyclerView.setLayoutManager(createLayoutManager());
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // A zero change duration drops the cross-fade on item updates, so a changed row redraws at
        // once instead of flickering.
        if (null != itemAnimator) itemAnimator.setChangeDuration(0);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshEvent) {
        // Counts up from the refresh value 1; for example, the first load-more makes it 2.
        loadState++;
        initialPage = 2;
        onLoadMoreData();
        refreshEvent.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshEvent) {
        loadState = 1;
        initialPage = 1;
        onInitData();
        refreshEvent.finishRefresh();
    }

    public void setStatusVisible(int mVisible) {
        // 0 counts as hidden and any other value as visible.
        statusController.finishRefresh(mVisible != 0);
    }

    public void onLoadMoreData() {
    }
}
