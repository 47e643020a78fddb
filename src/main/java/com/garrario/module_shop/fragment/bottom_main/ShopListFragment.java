/*
 * Lists the stores of one brand near the user, as one page of the nearby screen's pager. The brand
 * id and logo travel in the fragment arguments set by getInstance and are read back in onCreate.
 * Loading first asks for the device location, then requests the store list with the brand id, the
 * location string and the org id; a failed fix still requests. Tapping parts of a row can dial the
 * store, open its location, or switch the app to that store.
 */
package com.garrario.module_shop.fragment.bottom_main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.nearby.NearbyStoreAdapter;
import com.garrario.module_shop.entity.nearby.NearbyStoreBean;
import com.garrario.module_shop.util.LocationUtil;
import com.garrario.module_shop.vm.NearbyViewModel;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

public class ShopListFragment extends BaseListFragment<NearbyViewModel, NearbyStoreBean> {
    private String brandId;
    /**
     * Set to longitude and latitude joined by a comma when a fix arrives; a failed fix leaves it
     * unchanged.
     */
    private String location = "";
    /**
     * Created on the first empty reply and reused afterwards, so at most one header instance
     * exists.
     */
    private TextView emptyView;
    private String brandLogo="";

    @Override
    protected BaseQuickAdapter<NearbyStoreBean, BaseViewHolder> getAdapter() {
        return new NearbyStoreAdapter();
    }

    /**
     * Builds the no-stores header with 30 dp top padding; it is inflated without a parent so it
     * can later be added as an adapter header.
     */
    private TextView generateTextView() {
        TextView inflate = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shop_list_item_empty, null);
        inflate.setText("暂无店铺数据");
        inflate.setPadding(0, DensityUtils.dp2px(30), 0, 0);
        inflate.setTextColor(ContextCompat.getColor(getContext(),R.color.color_text_999999));
        return inflate;
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        NearbyStoreBean item = mAdapter.getItem(position);
        if (view.getId() == R.id.btn_phone) {
            // Dials only after the user confirms the dialog.
            DialogUtils.contentDialog(mContext, "拨打：" + item.getTelephone(), () -> PhoneUtils.dial(item.getTelephone()));
        } else if (view.getId() == R.id.tv_to_location || view.getId() == R.id.tv_navigate) {
            // The store location is split at the comma and its two parts passed in reverse order,
            // index 1 first and index 0 second.
            String[] split = item.getLocation().split(",");
            RouterUtil.navShowLocationActivity(Double.valueOf(split[1]), Double.valueOf(split[0]), item.getStoreName());
        } else if (view.getId() == R.id.layout_store) {
            String storeId = item.getStoreId();
            // The shared shop parameters are updated before the event and the navigation so both
            // carry the chosen store, brand and logo; the logo is also kept in Constants and in
            // SharedPreferences under "brandLogo".
            ShopParameterUtil.getShopParam().setStoreId(storeId);
            ShopParameterUtil.getShopParam().setBrandId(brandId);
            ShopParameterUtil.getShopParam().setBrandLogo(brandLogo);
            Constants.brandLogo=brandLogo;
            SPUtils.getInstance().put("brandLogo",Constants.brandLogo);
            postEventMsg("changeShop", ShopParameterUtil.getShopParam());
            RouterUtil.navActivity("/shop/main", ShopParameterUtil.getShopParam());
        }
    }

    public static ShopListFragment getInstance(String brandId,String brandLogo) {
        ShopListFragment shopListFragment = new ShopListFragment();
        // Passing values through arguments lets the framework restore brandId and brandLogo when
        // it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("brandId", brandId);
        bundle.putString("brandLogo",brandLogo);
        shopListFragment.setArguments(bundle);
        return shopListFragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (mSmartRefreshLayout != null) {
            // Refresh and load-more are turned off for this embedded list; loading begins only
            // when the refresh layout exists.
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setEnableLoadMore(false);
            getLocation();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brandId = getArguments().getString("brandId");
        brandLogo=getArguments().getString("brandLogo");
    }

    private void getLocation() {
        // Both outcomes end in requestStoreData, so the list loads with or without a fix; on
        // success the location becomes longitude then latitude, for example "116.4,39.9".
        new LocationUtil(false).setOnLocationListener(new LocationUtil.OnLocationListener() {
            @Override
            public void onLocationFail() {
                requestStoreData();
            }

            @Override
            public void onLocationGet(AMapLocation aMapLocation) {
                location = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                requestStoreData();
            }
        }).startLocationWithPermission(getActivity());
    }

    private void requestStoreData() {
        mViewModel.getStoreList(brandId, location, ShopParameterUtil.getShopParam().getOrgId()).observe(this, new Observer<List<NearbyStoreBean>>() {
            @Override
            public void onChanged(List<NearbyStoreBean> nearbyStoreBeans) {
                // Each reply replaces the whole list; an empty one then shows the empty header,
                // and a non-empty one removes it.
                mAdapter.setList(nearbyStoreBeans);
                if (nearbyStoreBeans.size() == 0) {
                    if (emptyView == null) {
                        emptyView = generateTextView();
                        mAdapter.addHeaderView(emptyView);
                    } else {
                        // A view can have only one parent, so the reused header is detached from
                        // wherever it sits before it is added again; adding it while still
                        // attached would throw IllegalStateException.
                        ViewGroup parent = (ViewGroup) emptyView.getParent();
                        if (parent != null) {
                            parent.removeView(emptyView);
                        }
                        mAdapter.addHeaderView(emptyView);
                    }
                } else {
                    if (emptyView != null) {
                        mAdapter.removeHeaderView(emptyView);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reads the location again before reloading, so a refresh can pick up a new position.
        getLocation();
    }
}
