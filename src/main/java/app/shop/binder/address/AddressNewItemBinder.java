/*
 * Supplies the layout for the new-address row, whose items are instances of the nested
 * AddressWrapper; convert only casts the item, so the row shows the layout as inflated.
 */
package app.shop.binder.address;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;

import com.chad.library.adapter.base.binder.QuickItemBinder;

public class AddressNewItemBinder extends QuickItemBinder {
    @Override
    public int getLayoutId() {
        return R.layout.shop_address_item_new;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        // The cast throws ClassCastException if this binder is given any item type other than
        // AddressWrapper.
        AddressWrapper address = (AddressWrapper) data;
    }

    public static class AddressWrapper {

    }
}
