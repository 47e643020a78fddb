/*
 * Binds a plain string into the tv_title_content view of a me_list_item_msg_title row, letting a
 * binder-based list show string items beside other item types.
 */
package com.garrario.module_me.adapter.binder.msg;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_me.R;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : 消息标题布局适配器
 * </pre>
 */

public class MsgTitleBinder extends QuickItemBinder<String> {

    @Override
    public void convert(@NotNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_title_content, s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_list_item_msg_title;
    }
}
