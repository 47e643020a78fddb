/*
 * Writes each received unread count into BadgeViewModel's shared unreadCount LiveData, so every
 * observer of that view model updates together.
 */
package app.shop.observer;

import app.net.subscriber.BaseSubscriber;

public class UnreadCountCallback extends BaseSubscriber<Integer> {

    private final BadgeViewModel viewModel;

    public UnreadCountCallback(BadgeViewModel badgeViewModel) {
        this.viewModel=badgeViewModel;
    }

    @Override
    public void onData(Integer redDots) {
        viewModel.unreadCount.setValue(redDots);
    }
}
