/*
 * List screen base on the MVP refresh fragment that pairs a typed BaseQuickAdapter with the
 * inherited refresh layout and recycler. initContentView lets the parent find the views first. It
 * then takes the subclass's adapter, routes item clicks to hooks that record the tapped position,
 * and only then builds the PageStatusController that the data setters use.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseQuickListFragment<V extends BaseViewModel, E> extends BaseRefreshListFragment<V> implements OnRefreshLoadMoreListener {

    public BaseQuickAdapter<E, BaseViewHolder> adapter;
    /**
     * -1 means no row tapped yet; overriding click hooks keep it current only if they call super.
     */
    public int selectedPosition = -1;

    public abstract BaseQuickAdapter<E, BaseViewHolder> createAdapter();

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
    }

    public void setAdapterData(List<E> mList) {
        statusController.setData(mList, initialPage);
    }

    public void setAdapterDataWithState(List<E> mList, int mVisible) {
        // 0 counts as hidden and any other value as visible.
        statusController.finishRefresh(mVisible != 0);
        statusController.setData(mList, initialPage);
    }

    @Override
    public void initContentView(final Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // Item changes don't alter the list's own size, so the recycler can skip a full relayout
        // for them.
        recyclerView.setHasFixedSize(true);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Built last because it needs the adapter just attached; the data setters must not run
        // before this.
        statusController = new PageStatusController(getStatusView(), adapter, refreshLayout);
    }
}
