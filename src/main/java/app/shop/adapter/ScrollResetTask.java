/*
 * A shared runnable that posts 0 on the "shop_video_scroll" bus key; the scroll observers here
 * treat any value other than 1 as a visibility recheck.
 */
package app.shop.adapter;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;

public final class ScrollResetTask implements Runnable{
    public static final ScrollResetTask INSTANCE = new ScrollResetTask();

    @Override
    public final void run() {
        HashMap<String, Integer> cache = HomeTopicBannerAdapter.cache;
        LiveEventBus.get("shop_video_scroll").post(0);
    }
}
