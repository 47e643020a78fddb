/*
 * Click listener for marquee items that takes no action on any click; it only holds the
 * HomePresenter passed in.
 */
package app.enterprise.join;

import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;

public final class MarqueeListener implements MarqueeView.OnItemClickListener {
    public final HomePresenter owner;

    @Override public void onItemClick(int position, TextView textView) {
        // Item clicks are ignored.
    }

    public MarqueeListener(HomePresenter owner) {
        this.owner = owner;
    }
}
