/*
 * Routes a tap on a child view of a VIP menu cell to the presenter's onMemberMenuClick, passing
 * the menu that was tapped.
 */
package app.shop.home.binder;

import android.view.View;

import app.shop.cart.ShopHomePresenter;

import com.garrario.module_shop.entity.home.HomeVipMemberBean;

public class VipMenuClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final HomeVipBinder binder;
    public final HomeVipMemberBean bean;

    public VipMenuClickListener(HomeVipBinder binder, HomeVipMemberBean bean) {
        this.binder = binder;
        this.bean = bean;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (binder.listener != null) {
            // The position indexes the same menu list that convert gave to VipMenuAdapter, so
            // adapter positions and menu entries line up. The binder's listener must be a
            // ShopHomePresenter, and nothing happens while it is null.
            HomeVipMemberBean.VipMenu vipMenu = (HomeVipMemberBean.VipMenu) bean.getMenus().get(position);
            ShopHomePresenter presenter = (ShopHomePresenter) binder.listener;
            presenter.onMemberMenuClick(vipMenu);
        }
    }
}
