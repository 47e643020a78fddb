/*
 * Handles a pull on the nearby-store list. When offline it shows a toast and closes the header at
 * once. When online it re-runs the controller's location permission check, the same call lazyLoad
 * makes.
 */
package app.nearby.shop;

import app.shop.web.CommonUtils;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NearbyStoreRefreshListener
        implements OnRefreshListener {
    
    public final NearbyStoreFragment owner;
    
    public NearbyStoreRefreshListener(NearbyStoreFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onRefresh(RefreshLayout it) {
        // pageState is set to 0 before the network check, so the answer's onContent or onError ends the refresh.
        owner.PageState = 0;
        if (!CommonUtils.isNetworkAvailable()) {
            ToastUtils.showShort(R.string.hint_request_network_unavailable);
            // Closing the header here is needed, since no request is made that would later end the
            // pull.
            this.owner.refreshLayout.finishRefresh();
        } else {
            this.owner.controller.checkLocationPermission();
        }
    }
}
