/*
 * Hosts a CartFragment configured by direct field assignment from the injected type, from and
 * ShopParam. Before that, any private-domain JSON in the ShopParam is expanded into its shop
 * domain. The three values are written to the instance-state bundle and read back on restore. On
 * resume the fragment's onHiddenChanged is called with true, and on stop an empty event is posted
 * on the UPDATE_CART bus channel.
 */
package com.garrario.module_shop.activity;

import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseActivity;
import app.nearby.shop.CartFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.ShopParam;

@Route(path = "/shop/cart")
public class CartActivity extends BaseActivity {
    public CartFragment cartFragment;
    @Autowired
    public ShopParam parameter;

    @Autowired
    public int type;

    /**
     * -1 is the value kept when the Intent carries no 'from' extra.
     */
    @Autowired
    public int from = -1;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        cartFragment = new CartFragment();
        cartFragment.cartType = type;
        cartFragment.pageMode = from;

        String privateDomainJson = parameter.getPrivateDomainJson();
        // A null or empty JSON string leaves the parameter's shop domain untouched.
        if (!TextUtils.isEmpty(privateDomainJson)) {
            PrivateDomainListBean domainList = PrivateDomainListBean.toList(privateDomainJson);
            parameter.setShopPrivateDomain(domainList.getShopDomain());
        }

        cartFragment.shopParam = parameter;
        loadRootFragment(io.rong.recognizer.R.id.container_fragment, cartFragment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initStatusBar(View statusBarView) {
        super.initStatusBar(statusBarView);
        statusBarView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-pan makes the window shift, rather than resize, when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // cartFragment must already exist here, since it is created in initContentView.
        cartFragment.onHiddenChanged(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (parameter != null) {
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }

        outState.putInt("type", type);
        outState.putInt("from", from);
    }

    @Override
    public void onStop() {
        super.onStop();
        LiveEventBus.get("UPDATE_CART").post("");
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), ShopParam.class);

        // type and from are always written by onSaveInstanceState, so they are restored even when
        // parameter was null.
        type = savedInstanceState.getInt("type");
        from = savedInstanceState.getInt("from");
    }

    @Override
    public int getContentLayout() {
        return io.rong.recognizer.R.layout.base_container_fragment;
    }
}
