/*
 * Opens an order list for searching by loading an OrderListFragment whose arguments are a type of
 * -1 and needBrandId set to false; the activity itself loads no data.
 */
package com.garrario.module_shop.activity.order;

import app.base.BaseActivity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_shop.fragment.order.OrderListFragment;

import io.rong.recognizer.R;

@Route(path = "/shop/order_search")
public class OrderSearchActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.base_container_fragment;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", -1);
        bundle.putBoolean("needBrandId", false);
        OrderListFragment listFragment = new OrderListFragment();
        listFragment.setArguments(bundle);
        // The fragment becomes the root of the base container layout.
        loadRootFragment(R.id.container_fragment, listFragment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
