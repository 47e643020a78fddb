package app.nearby.shop;

import a.f.a.c.a.t0;
import app.dialog.ConfirmListener;

import com.garrario.module_base.entity.NearbyStoreBean;

/**
 * Confirm handler for a store dialog. Only confirming passes the store's telephone on to t0.i0.
 */
public final class CallPhoneAction implements ConfirmListener {
    public final NearbyStoreBean nearbyStore;
    
    public CallPhoneAction(NearbyStoreBean nearbyStore) {
        this.nearbyStore = nearbyStore;
    }
    
    @Override
    public final void onConfirm() {
        int defaultTab = NearbyStoreListFragment.defaultTab;
        t0.i0(this.nearbyStore.getTelephone());
    }
}
