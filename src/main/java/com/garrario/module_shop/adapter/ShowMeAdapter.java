/*
 * Binds a sectioned menu list in which header rows show a title and a "more" label, and normal
 * rows show a label with an icon. Each item's getObject() must be an Object[]. For headers, both
 * slots hold CharSequence values. For normal rows, the first slot is a CharSequence and the second
 * is an int image resource.
 */
package com.garrario.module_shop.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.BaseMeSection;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

public class ShowMeAdapter extends BaseSectionQuickAdapter<BaseMeSection, BaseViewHolder> {

    public ShowMeAdapter() {
        super(R.layout.base_section_item_head);
        setNormalLayout(R.layout.base_me_grid_list_item);
        // Taps on the more label and on a menu cell reach the adapter's child click listener
        // instead of the whole-item click.
        addChildClickViewIds(R.id.tv_more);
        addChildClickViewIds(R.id.layout_menu);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, BaseMeSection baseMeSection) {
        Object[] objects = ((Object[]) baseMeSection.getObject());
        baseViewHolder.setText(R.id.tv_menu, (CharSequence) objects[0])
                .setImageResource(R.id.iv_menu, (int) objects[1]);
    }


    @Override
    protected void convertHeader(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseMeSection item) {
        Object[] objects = ((Object[]) item.getObject());
        baseViewHolder.setText(R.id.tv_left_tile, (CharSequence) objects[0])
                .setText(R.id.tv_more, (CharSequence) objects[1]);
    }

}
