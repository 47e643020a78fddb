/*
 * Stateless shared handler that posts a ShowSaveEvent on the channel MerAuthentFragment observes,
 * which makes AuthentDataObserver refill that page's pictures.
 */
package app.home.merchant.register;

import app.dialog.FirstClickListener;
import app.home.merchant.register.event.ShowSaveEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class SaveDataEventSender implements FirstClickListener {
    public static final SaveDataEventSender INSTANCE = new SaveDataEventSender();

    @Override
    public void onClick() {
        LiveEventBus.get("to_show_save_merchant_data").post(new ShowSaveEvent(0));
    }
}
