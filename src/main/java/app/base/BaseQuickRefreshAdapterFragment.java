/*
 * Variant of the MVVM refresh fragment whose list is a BaseBinderAdapter. After the parent finds
 * the views, it creates the adapter and lets the subclass register its item binders through
 * initAdapter. Only then does it attach the adapter and build the status controller.
 */
package app.base;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseQuickRefreshAdapterFragment<V extends BaseViewModel, E> extends BaseQuickRefreshFragment<V, E> implements OnRefreshLoadMoreListener {

    @Override
    public void initViewsAfterCreate(final Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);

        BaseBinderAdapter baseQuickAdapter = new BaseBinderAdapter();
        this.adapter = baseQuickAdapter;
        initAdapter((BaseBinderAdapter) adapter);
        recyclerView.setAdapter(adapter);
        statusController = new PageStatusController(getStatusView(), adapter, refreshLayout);
    }

    public abstract void initAdapter(BaseBinderAdapter baseQuickAdapter);
}
