/*
 * Posts 1 on the shop_video_scroll key each run; the shared instance holds no state, so it can be
 * reused freely.
 */
package app.shop.cart;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class ShopVideoScrollTask implements Runnable {

    public static final ShopVideoScrollTask instance = new ShopVideoScrollTask();

    @Override
    public final void run() {
        LiveEventBus.get("shop_video_scroll").post(1);
    }
}
