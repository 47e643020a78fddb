/*
 * Binds a section title in the product detail list. It passes the row's item view to
 * ShopUtils.setFullSpan and sets the title text from the item data.
 */
package app.shop.binder.detail;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.CommonItemBean;

import app.shop.sku.ShopUtils;
import shop.ui.binder.CommonStringItem;
import com.chad.library.adapter.base.binder.QuickItemBinder;

public class DetailTitleBinder extends QuickItemBinder {
    @Override
    public int getLayoutId() {
        return R.layout.shop_detail_item_title;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        // The item must be a CommonStringItem, and its data must be a CharSequence, or these casts
        // throw.
        CommonItemBean item = (CommonStringItem) data;
        ShopUtils.setFullSpan(holder.itemView);
        // A null or empty title leaves the text view unchanged, so it shows the layout default or
        // text from an earlier bind.
        if (!TextUtils.isEmpty((CharSequence) item.getData())) {
            holder.setText(R.id.tv_item_title, (CharSequence) item.getData());
        }
    }
}
