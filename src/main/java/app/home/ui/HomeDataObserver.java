/*
 * Whenever the observed data changes, reloads the cart product total through
 * HomeController.loadHomeData(); the emitted value itself is ignored.
 */
package app.home.ui;

import androidx.lifecycle.Observer;

/**
 * 数据变化时重新加载首页数据的观察者
 */
public final class HomeDataObserver implements androidx.lifecycle.Observer {

    public final HomeController controller;

    public HomeDataObserver(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object t) {
        controller.loadHomeData();
    }
}
