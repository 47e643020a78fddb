/*
 * MVVM refresh list base with a typed BaseQuickAdapter. After the parent sets up the refresh
 * layout and recycler, it creates the subclass's adapter and forwards item and child clicks to
 * hooks that do nothing by default. It then gives status_view its empty layout and builds the
 * status controller.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.view.widget.MultipleStatusView;

public abstract class BaseQuickRefreshStatusFragment<V extends BaseViewModel, E> extends BaseQuickRefreshFragment<V, E> {

    @Override
    public void initViewsAfterCreate(final Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        BaseQuickAdapter<E, BaseViewHolder> baseAdapter = createAdapter();
        this.adapter = baseAdapter;
        recyclerView.setAdapter(baseAdapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        final View mView = findViewCompat(R.id.status_view);
        // Only a MultipleStatusView takes the empty layout from getEmptyLayoutResId; any other
        // view, or none, is left as it is.
        if (null != mView && mView instanceof MultipleStatusView) {
            MultipleStatusView view = (MultipleStatusView) mView;
            view.setEmptyViewResId(getEmptyLayoutResId());
        }
        statusController = new PageStatusController(getStatusView(), adapter, refreshLayout);
    }

    public abstract BaseQuickAdapter<E, BaseViewHolder> createAdapter();

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public int getEmptyLayoutResId() {
        return R.layout.base_empty;
    }
}
