/*
 * Fills one row of the user's saved-address list from an AddressListBean with the name, a masked
 * phone number, a one-line address and a default badge.
 */
package com.garrario.module_shop.adapter.binder.address;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.address.AddressListBean;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义Item Binder，用于我的收货地址
 */
public class AddressMineBinder extends QuickItemBinder<AddressListBean> {
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AddressListBean entity) {
        String address;
        String name = entity.getName();
        String phone = entity.getPhoneNumber();
        // The full address joins province, city, region and street with no separators, for example
        // "广东省" + "深圳市" + "南山区" + "某路1号".
        String detail = entity.getProvince() + entity.getCity() + entity.getRegion() + entity.getDetailAddress();
        // When province and city are the same text, as with "北京市" and "北京市", the province is
        // dropped so the name is not printed twice.
        if (entity.getProvince().equals(entity.getCity())){
            detail = entity.getCity() + entity.getRegion() + entity.getDetailAddress();
        }
        address = detail;
        baseViewHolder.setText(R.id.tv_user_name, name);
        baseViewHolder.setText(R.id.tv_user_phone, StringUtil.hidePhone(phone));
        baseViewHolder.setText(R.id.tv_user_address, address);
        // The badge shows only when defaultStatus is 1; any other value hides it.
        baseViewHolder.setVisible(R.id.btn_default, entity.getDefaultStatus() == 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_address_item;
    }
}
