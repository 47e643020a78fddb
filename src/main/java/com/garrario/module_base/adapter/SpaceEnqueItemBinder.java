package com.garrario.module_base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * An empty row (10 dp high) between the blocks of a list, for each SpaceEntity item of a
 * BaseBinderAdapter.
 */
public class SpaceEnqueItemBinder extends BaseItemBinder<SpaceEnqueItemBinder.SpaceEntity, BaseViewHolder> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View space = new View(parent.getContext());
        space.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(10)));
        return new BaseViewHolder(space);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SpaceEntity data) {
    }

    /**
     * The list item that stands for a gap.
     */
    public static class SpaceEntity {
    }
}
