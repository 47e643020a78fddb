/*
 * Runnable that posts the value 1 on the shop_video_scroll event channel, with one shared instance
 * kept for reuse.
 */
package app.enterprise.join;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class VideoScrollRunnable implements Runnable {
    public static final VideoScrollRunnable instance = new VideoScrollRunnable();

    @Override public final void run() {
        LiveEventBus.get("shop_video_scroll").post(1);
    }

}
