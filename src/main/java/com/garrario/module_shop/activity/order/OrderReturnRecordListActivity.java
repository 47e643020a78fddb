/*
 * Hosts the return record list. The ShopParam injected through the route is serialized to JSON and
 * handed to a ReturnRecordListFragment, which is loaded into the container. The same JSON form
 * keeps parameter across saved state, so the fragment argument and the saved value share one
 * encoding.
 */
package com.garrario.module_shop.activity.order;

import app.common.JsonUtils;
import app.base.BaseActivity;
import app.order.ReturnRecordListFragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.ShopParam;

import io.rong.recognizer.R;

@Route(path = "/shop/return_record")
public class OrderReturnRecordListActivity extends BaseActivity {
    /**
     * Filled by ARouter from the route extras, or restored from the saved state as JSON.
     */
    @Autowired
    public ShopParam parameter;
    public ReturnRecordListFragment recordFragment;

    @Override
    public int getContentLayout() {
        return R.layout.base_container_fragment;
    }

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.return_goods_record);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        ShopParam shopParam = parameter;
        ReturnRecordListFragment fragment = new ReturnRecordListFragment();
        Bundle args = new Bundle();
        // The fragment receives the parameter as a JSON string under "shopParam", not as an
        // object.
        args.putString("shopParam", JsonUtils.toJson(shopParam));
        fragment.setArguments(args);
        recordFragment = fragment;
        loadRootFragment(R.id.container_fragment, fragment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 在Activity/Fragment的onSaveInstanceState方法中保存额外的数据
     *
     * @param outState Bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when parameter is null, so the key is then absent on restore.
        if (parameter != null) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Decodes the JSON saved under "parameter" back into a ShopParam.
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), ShopParam.class);
    }
}
