package app.core.home.presenter;

import androidx.lifecycle.Observer;

import app.enterprise.join.TradeSelector;

/**
 * Shows the header picture posted on "EVENT_KEY_UPDATE_HEAD_PIC" in the brand screen's head; an
 * empty path shows the placeholder.
 */
public final class HeadPicObserver implements Observer<Object> {
    public final TradeSelector owner;

    public HeadPicObserver(TradeSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        owner.activity.loadBrandHead((String) o);
    }
}
