/*
 * Base list fragment that inflates common_list_page, gives its RecyclerView a vertical
 * LinearLayoutManager and attaches the adapter a subclass builds in generateListAdapter.
 * Subclasses also supply requestData(index, size), and the protected flags track load-more,
 * refresh and completion state for them.
 */
package com.garrario.module_publish.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_publish.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;

public abstract class ListPageFragment<T extends AbsViewModel,D> extends AbsLifecycleFragment<T> {

    private static final String TAG = ListPageFragment.class.getSimpleName();

    protected static final int PAGESIZE = 10;
    /**
     * 当前页的索引
     */
    private int pageIndex = 1;

    protected BaseRecyclerAdapter<D> adapter;

    /**
     * 是否加载更多数据，用于{@link #requestData(int, int)}
     */
    protected boolean isLoadMore = false;
    /**
     * 是否刷新某一页的数据
     */
    protected boolean isRefresh = false;
    /**
     * 是否加载数据完毕
     */
    protected boolean isFinish = false;

    @Override
    public int getLayoutResId() {
        return R.layout.common_list_page;
    }


    protected abstract BaseRecyclerAdapter<D> generateListAdapter();

    /**
     * Sets isFinish to true; nothing in this class clears it again.
     */
    protected void setDataFinish() {
        isFinish = true;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        RecyclerView recyclerView = getViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built once per content setup and kept in the adapter field, so subclasses
        // can fill it later.
        adapter = generateListAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 请求数据
     * @param index 索引
     * @param size 大小
     */
    protected abstract void requestData(int index, int size) ;

    /**
     * No load starts from this class; loading is left to subclasses.
     */
    @Override
    protected void lazyLoad() {

    }
}
