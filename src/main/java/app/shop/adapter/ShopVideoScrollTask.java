/*
 * Posts 0 on the "shop_video_scroll" event channel when run. It holds no state, so the single
 * INSTANCE can be reused.
 */
package app.shop.adapter;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final
//发送视频滚动事件
class ShopVideoScrollTask implements Runnable {

    @Override
    public final void run() {
        LiveEventBus.get("shop_video_scroll")
                .post(0)
        ;
    }

    public static final ShopVideoScrollTask INSTANCE = new ShopVideoScrollTask();
}
