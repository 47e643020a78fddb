/*
 * Runnable that posts 0 on the "shop_video_scroll" LiveEventBus channel each time it runs.
 */
package app.home.section;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class ShopVideoScrollTask implements Runnable {

    public ShopVideoScrollTask(TopicBannerAdapter adapter) {

    }

    @Override
    public void run() {
        LiveEventBus.get("shop_video_scroll").post(0);
    }
}
