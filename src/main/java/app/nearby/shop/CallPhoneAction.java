package app.nearby.shop;

import app.dialog.ConfirmListener;

import com.garrario.module_base.entity.NearbyStoreBean;

/**
 * Confirm handler for a store dialog. Only confirming passes the store's telephone on to PhoneUtils.dial.
 */
public final class CallPhoneAction implements ConfirmListener {
    public final NearbyStoreBean nearbyStore;
    
    public CallPhoneAction(NearbyStoreBean nearbyStore) {
        this.nearbyStore = nearbyStore;
    }
    
    @Override
    public final void onConfirm() {
        int defaultTab = NearbyStoreListFragment.defaultTab;
        com.blankj.utilcode.util.PhoneUtils.dial(this.nearbyStore.getTelephone());
    }
}
