package app.home.ui;

import androidx.lifecycle.Observer;

public class HomeRefreshObserver implements Observer<Object> {
    public final HomeController controller;

    public HomeRefreshObserver(HomeController homeController) {
        this.controller = homeController;
    }

    /**
     * Any emission returns the user to the home tab; the value is ignored.
     */
    @Override
    public void onChanged(Object obj) {
        this.controller.activity.selectHomeTab();
    }
}
