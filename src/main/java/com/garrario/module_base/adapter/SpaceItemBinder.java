package com.garrario.module_base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * An empty row (10 dp high) between the items of a list, for each String item (e.g. "space") of
 * a BaseBinderAdapter.
 */
public class SpaceItemBinder extends BaseItemBinder<String, BaseViewHolder> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View space = new View(parent.getContext());
        space.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(10)));
        return new BaseViewHolder(space);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String data) {
    }
}
