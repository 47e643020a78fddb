package app.shop.binder.address;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;

import a.a.a.a.a.b.b_2;

public class AddressNewItemBinder extends b_2 {
    @Override
    public int i() {
        return R.layout.shop_address_item_new;
    }

    @Override
    public void b(BaseViewHolder holder, Object data) {
        // Items bound here must be AddressWrapper instances, or this cast throws
        // ClassCastException.
        AddressWrapper address = (AddressWrapper) data;
    }

    public static class AddressWrapper {

    }
}
