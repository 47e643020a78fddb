package app.home.ui;

import androidx.lifecycle.Observer;

/**
 * Handles "EVENT_GO_TO_SHOP" (posted by the enterprise home's go-to-shop menu): checks the shop home
 * tab, so the tab group's listener switches to it. The value is ignored.
 */
public class GoToShopObserver implements Observer<Object> {
    public final HomeController controller;

    public GoToShopObserver(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(Object value) {
        this.controller.activity.selectHomeTab();
    }
}
