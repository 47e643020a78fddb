/*
 * Address list screen built on a multi-type binder adapter. Rows are either
 * AddressNewItemBinder.AddressWrapper or AddressListBean items, and the delete and edit buttons
 * report child clicks. Row and child clicks, list results and "address_action" events are each
 * handled by separate listener and observer classes given this screen. Every load clears items
 * first and then observes AddressViewModel.loadAddressList, and parameter (a ShopParam) survives
 * recreation as JSON.
 */
package com.garrario.module_shop.activity.address;

import com.chad.library.adapter.base.BaseBinderAdapter;
import app.common.JsonUtils;
import app.base.BaseRecyclerAdapterFragment;
import app.shop.address.AddressMineActionObserver;
import app.shop.address.AddressMineChildClickListener;
import app.shop.address.AddressMineItemClickListener;
import app.shop.address.AddressMineListObserver;
import app.shop.binder.address.AddressItemBinder;
import app.shop.binder.address.AddressNewItemBinder;
import app.shop.observer.AddressViewModel;
import app.ui.widget.DisplayUtils;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.address.AddressListBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@Route(path = "/shop/address_mine_manage")
public class AddressMineActivity extends BaseRecyclerAdapterFragment<AddressViewModel> {
    public final static int REQUEST_CODE = 0;
    /**
     * Item list shared with the list observer; it is cleared at the start of every load so a
     * reload does not keep old rows.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * Starts at -1, below any valid list position.
     */
    public int selectedIndex = -1;
    @Autowired
    public ShopParam parameter;

    @Override
    public int getWindowBackgroundColor() {
        return this.getPageBackgroundColor();
    }

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        adapter.addItemBinder(AddressNewItemBinder.AddressWrapper.class, new AddressNewItemBinder());
        adapter.addItemBinder(AddressListBean.class, new AddressItemBinder());
        adapter.addChildClickViewIds(R.id.btn_delete, R.id.btn_edit);
        adapter.setOnItemClickListener(new AddressMineItemClickListener(this));
        adapter.setOnItemChildClickListener(new AddressMineChildClickListener(this));
        // The recycler gets 15dp of bottom padding, and load-more is off because the whole list
        // comes in one request.
        this.recyclerView.setPadding(0, 0, 0, DisplayUtils.dpToPx(15.0F));
        this.refreshLayout.setEnableLoadMore(false);
    }


    public final void loadAddressList(boolean cacheSelf) {
        this.items.clear();
        // loadState is set to 1 before the request is made, so the observer sees it already set
        // when results arrive.
        this.loadState = 1;
        viewModel.loadAddressList(cacheSelf).observe(this, new AddressMineListObserver(this));
    }

    @NonNull
    @Override
    public String getCenterTitleText() {
        return this.getString(R.string.shop_address_mine_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load passes cacheSelf as true; onInitData reloads with false.
        this.loadAddressList(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != this.parameter) {
            // Saved as JSON only when set; restoreSavedData reads the same key back through
            // JsonUtils.
            outState.putString("parameter", JsonUtils.toJson(this.parameter));
        }

    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        this.parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), ShopParam.class);
    }

    @Override
    public void onViewModelInitialized() {
        this.observeEvent("address_action", (androidx.lifecycle.Observer) new AddressMineActionObserver(this));
    }

    @Override
    public void onInitData() {
        this.loadAddressList(false);
    }
}
