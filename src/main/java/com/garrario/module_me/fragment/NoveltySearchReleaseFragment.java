/*
 * Hosts a non-paging list of released posts rendered by NoveltyReleaseItemBinder, filled from
 * outside through setDataList and sized through getDataSize.
 */
package com.garrario.module_me.fragment;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.adapter.binder.NoveltyReleaseItemBinder;
import com.garrario.module_me.vm.NoveltyViewModel;

import java.util.List;

public class NoveltySearchReleaseFragment extends BaseListBinderFragment<NoveltyViewModel> {

    public static NoveltySearchReleaseFragment getInstance() {
        return new NoveltySearchReleaseFragment();
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        adapter.addItemBinder(NoveltyListBean.class, new NoveltyReleaseItemBinder(getActivity()));
        // No request is made here, so the adapter holds only what setDataList gives it.
        setEnable(false, false);
    }


    public int getDataSize() {
        return mAdapter.getData().size();
    }

    /**
     * Replaces the whole list; only NoveltyListBean elements have a registered binder.
     */
    public void setDataList(List<Object> data) {
        mAdapter.setList(data);
    }
}
