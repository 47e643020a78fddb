/*
 * Stateless banner item listener, shared through the single INSTANCE.
 */
package app.nearby.shop;

import app.ui.home.banner.BannerContext;

public final class SingletonCallback implements BannerContext.BannerItemListener {
    public static final SingletonCallback INSTANCE = new SingletonCallback();
}
