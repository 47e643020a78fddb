/*
 * Satisfies TopBannerAdapter's listener with no behavior and ignores the presenter argument.
 */
package app.enterprise.join;

import app.home.list.TopBannerAdapter;

public class NoOpCallback implements TopBannerAdapter.TopBannerListener {

    public NoOpCallback(HomePresenter presenter) {
    }
}
