/*
 * Writes a fetched cart item count into SettlementViewModel.cartCount, with showToast passed to
 * BaseSubscriber.
 */
package app.shop.observer;

import app.net.subscriber.BaseSubscriber;

public class CartCountObserver extends BaseSubscriber<Integer> {
    public final SettlementViewModel settlement;

    public CartCountObserver(SettlementViewModel settlementViewModel, boolean showToast) {
        super(showToast);
        this.settlement = settlementViewModel;
    }

    @Override
    public void onData(Integer data) {
        // cartCount must already be non-null when data arrives, because this observer does not
        // create it.
        settlement.cartCount.setValue(data);
    }

}
