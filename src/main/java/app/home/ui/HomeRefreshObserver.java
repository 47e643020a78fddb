/*
 * Sends the screen back to the home tab by calling the activity's selectHomeTab each time the
 * observed data emits; the value is ignored.
 */
package app.home.ui;

import androidx.lifecycle.Observer;

public class HomeRefreshObserver implements Observer<Object> {
    public final HomeController controller;

    public HomeRefreshObserver(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(Object value) {
        this.controller.activity.selectHomeTab();
    }
}
