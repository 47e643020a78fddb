/*
 * Callback contract that lets an address list remove an entry by position and change which address
 * is the default.
 */
package com.garrario.module_shop.activity.address;

import com.garrario.module_shop.entity.address.AddressListBean;

public interface AdressManageInterface {
    void removePositioon(int position);

    /* 默认地址修改 */
    void changeDefault(int isDefault, AddressListBean bean);
}
