/*
 * List of the user's addresses, used both to manage them and to pick one for a caller. Loads go
 * through AddressViewModel.loadAddressList and the results go to AddressListObserver. Tapping a
 * row, the footer button or the right title opens the editor route with request code 1000, and a
 * RESULT_OK from the editor closes this screen too. When parameter is non-empty, tapping a row's
 * child view posts the address as an "address_manage_back" event and closes the screen. Leaving by
 * back or the left title posts lastabl the same way when it is set, and "address_action" events go
 * to AddressManageActionObserver.
 */
package com.garrario.module_shop.activity.address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import common.activity.ActivityHolder;
import app.attrs.AppUtils;
import app.base.BaseQuickListFragment;
import app.shop.adapter.AddressManageAdapter;
import app.shop.address.AddressListObserver;
import app.shop.address.AddressListener;
import app.shop.address.AddressManageActionObserver;
import app.shop.observer.AddressViewModel;
import app.ui.widget.ViewBackgroundHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.address.AddressListBean;

@Route(path = "/shop/address_manage")
public class AddressManageActivity extends BaseQuickListFragment<AddressViewModel, AddressListBean> implements AddressListener {
    public final static int REQUEST_CODE = 0;
    /**
     * A non-empty value turns child clicks into selection, sending the tapped address back; it is
     * also kept in saved state.
     */
    @Autowired
    public String parameter;

    /**
     * When non-null, this address is posted as "address_manage_back" whenever the screen is left
     * by back or the left title.
     */
    public AddressListBean lastabl;
    public LinearLayout baseLayout;

    @Override
    public BaseQuickAdapter<AddressListBean, BaseViewHolder> createAdapter() {
        return new AddressManageAdapter(this);
    }

    @Override
    public void onInitData() {
        loadAddresses(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is recorded before the editor opens for that row's address.
        selectedPosition = position;
        AddressListBean abl = this.adapter.getData().get(position);
        openEditor(abl);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        //选择地址 跳回去
        if (!TextUtils.isEmpty(parameter)) {
            // The event carries the tapped AddressListBean itself; the screen finishes right after
            // posting it.
            postEvent("address_manage_back", this.adapter.getData().get(position));
            finish();
        }
    }

    @Override
    public void onLoadMoreData() {
        loadAddresses(false);
    }

    public final View createFooterView() {
        final View view = getLayoutInflater().inflate(R.layout.footer_add_adress_item, recyclerView, false);
        TextView button = (TextView) view.findViewById(R.id.btn_add);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 20 or more addresses the editor does not open and a limit toast shows;
                // rightClickL applies the same limit.
                if (adapter.getData().size() >= 20) {
                    ToastUtils.showShort(R.string.shop_exceed_limit);
                    return;
                }
                openEditor(new AddressListBean());
            }
        });
        return view;
    }

    public final void loadAddresses(boolean cacheSelf) {
        // cacheSelf is passed to the view model: true for the first load from initData, false for
        // later loads from onInitData and onLoadMoreData.
        viewModel.loadAddressList(cacheSelf).observe(this, new AddressListObserver(this));
    }

    @NonNull
    @Override
    public String getCenterTitleText() {
        return getString(R.string.shop_title_address_manage);
    }

    @NonNull
    @Override
    public String getRightTitle() {
        showRightTitle(true);
        mRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_666666));
        return getString(R.string.shop_title_create_address);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        baseLayout = findViewById(R.id.base_lin);
        // The add-address footer is appended at the end (index -1) in vertical orientation (1).
        adapter.addFooterView(createFooterView(), -1, 1);
        if (null != AppUtils.sBaseStyle && AppUtils.sBaseStyle.isBackground()) {//更换背景图片
            String background = AppUtils.sBaseStyle.getBackground();
            ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
            // Unlike the editor screen, every view under the root is made transparent, with no
            // exclusions.
            ViewBackgroundHelper.applyTransparentBackground(root);
            ViewBackgroundHelper.loadBackgroundImage(root, background);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadAddresses(true);
        showRightTitle(false);
        // The right title is hidden and load-more is turned off, so the list is loaded as one
        // page.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code openEditor uses, so a successful save or delete in the editor
        // also closes this list.
        if (RESULT_OK == resultCode && 1000 == requestCode) {
            finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        if (null != lastabl) {
            // Posted after the base back handling runs.
            postEvent("address_manage_back", lastabl);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("parameter", parameter);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = savedInstanceState.getString("parameter");
    }

    public final void openEditor(AddressListBean addressListBean) {
        // The bean is sent through withObject, which the editor's injector parses back with
        // SerializationService. fromOrder is always true here, and the result comes back to the
        // current activity under 1000.
        ARouter.getInstance().build("/shop/create_edit_address")
                .withObject("parameter", addressListBean)
                .withBoolean("fromOrder", true)
                .navigation(ActivityHolder.getCurrentActivity(), 1000);
    }

    @Override
    public void rightClickL() {
        if (adapter.getData().size() >= 20) {
            ToastUtils.showShort(R.string.shop_exceed_limit);
            return;
        }
        openEditor(new AddressListBean());
    }

    @Override
    public void LeftClickL() {
        if (null != lastabl) {
            postEvent("address_manage_back", lastabl);
        }
        super.LeftClickL();
    }

    @Override
    public void onViewModelInitialized() {
        // Actions posted under "address_action" are handled by AddressManageActionObserver for as
        // long as this screen observes them.
        observeEvent("address_action", (androidx.lifecycle.Observer) new AddressManageActionObserver(this));
    }
}
