/*
 * Holds a final reference to a ShopHomePresenter and is typed as a HomeTopicBinder topic-click
 * listener.
 */
package app.shop.cart;

import app.shop.home.binder.HomeTopicBinder;

public class HomePresenterRef implements HomeTopicBinder.OnTopicClickListener {
    public final ShopHomePresenter presenter;

    public HomePresenterRef(ShopHomePresenter presenter) {
        this.presenter = presenter;
    }
}
