/*
 * MVP refresh list base backed by a BaseBinderAdapter of plain objects, so one list can mix row
 * types. initAdapter registers the subclass's binders before the adapter is attached. The data
 * setters pass initialPage as the load state.
 */
package app.base;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseRecyclerAdapterFragment<V extends BaseViewModel> extends BaseRefreshListFragment<V> implements OnRefreshLoadMoreListener {

    public BaseBinderAdapter adapter;

    public void setAdapterData(List<Object> data) {
        statusController.setData(data, initialPage);
    }

    public void setAdapterDataWithState(List<Object> data, int mVisible) {
        statusController.finishRefresh(mVisible != 0);
        // The refresh indicators are stopped before the rows are applied.
        this.setAdapterData(data);
    }

    @Override
    public void initContentView(final Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        adapter = new BaseBinderAdapter();
        initAdapter(adapter);
        recyclerView.setAdapter(adapter);
        statusController = new PageStatusController(getStatusView(), adapter, refreshLayout);
    }

    public abstract void initAdapter(BaseBinderAdapter adapter);
}
