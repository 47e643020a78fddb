/*
 * Shared runnable that, each time it runs, posts 0 on the shop_video_scroll event bus channel.
 */
package app.nearby.shop;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class VideoScrollRunnable implements Runnable {
    public static final VideoScrollRunnable INSTANCE = new VideoScrollRunnable();
    
    @Override
    public final void run() {
        int defaultIndex = ShopHomeFragment.DEFAULT_INDEX;
        LiveEventBus.get("shop_video_scroll").post(0);
    }
}
