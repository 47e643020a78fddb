/*
 * Item binder that shows a plain String item as empty-state text; both nested-list binders
 * register it for String.class.
 */
package app.home.section;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.rong.sight.R;

public class EmptyTextBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {

    @Override
    public void convert(BaseViewHolder helper, Object text) {
        helper.setText(R.id.tv_empty, (String) text);
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.home_list_item_empty;
    }
}
