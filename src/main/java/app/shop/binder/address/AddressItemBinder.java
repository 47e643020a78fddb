/*
 * Binds one address list entry into a row by building a single address line, masking the phone
 * number and showing the default badge for the default address.
 */
package app.shop.binder.address;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.address.AddressListBean;

import app.attrs.AppUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;

public class AddressItemBinder extends QuickItemBinder {
    @Override
    public int getLayoutId() {
        return R.layout.shop_address_item;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        AddressListBean address = (AddressListBean) data;
        String detail = address.getProvince() + address.getCity() + address.getRegion() + address.getDetailAddress();
        // When province and city are the same text, the province is dropped so the name is not
        // shown twice; for example, province "A", city "A", region "R" and detail "D" give "ARD"
        // instead of "AARD".
        if (address.getProvince().equals(address.getCity())) {
            detail = address.getCity() + address.getRegion() + address.getDetailAddress();
        }
        // The default badge is visible only when the default status is exactly 1; any other value
        // hides it.
        holder.setText(R.id.tv_user_name, address.getName()).setText(R.id.tv_user_phone, AppUtils.maskPhone(address.getPhoneNumber()))
                .setText(R.id.tv_user_address, detail).setVisible(R.id.btn_default, address.getDefaultStatus() == 1);
    }
}
