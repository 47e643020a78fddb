package app.shop.order;

import app.shop.sku.ReturnGoodsListener;

/**
 * Confirm of a notice dialog that has nothing more to do. It holds no state, so one shared
 * instance serves every dialog.
 */
public final class DefaultOrderCallback implements ReturnGoodsListener {

    public static final DefaultOrderCallback INSTANCE = new DefaultOrderCallback();

    @Override
    public void onConfirm() {
    }
}
