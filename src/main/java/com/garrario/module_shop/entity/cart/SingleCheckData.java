/*
 * Pairs one CartBean with a checkedIds string, the single-group counterpart of the list held by
 * CheckData.
 */
package com.garrario.module_shop.entity.cart;

public class SingleCheckData {
    private CartBean mCartBean;
    private String checkedIds;

    public CartBean getCartBean() {
        return mCartBean;
    }

    public String getCheckedIds() {
        return checkedIds;
    }

    public void setCartBean(CartBean cartBean) {
        mCartBean = cartBean;
    }

    public void setCheckedIds(String checkedIds) {
        this.checkedIds = checkedIds;
    }

}
