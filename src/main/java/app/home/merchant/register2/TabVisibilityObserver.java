/*
 * Shows or hides the authentication fragment's legal-person layout and authorization text
 * according to a legal-authentication event's code.
 */
package app.home.merchant.register2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.home.merchant.register.event.LegalAuthentEvent;

public final class TabVisibilityObserver implements Observer {
    public final MerAuthentFragment owner;

    public TabVisibilityObserver(MerAuthentFragment owner) {
        this.owner = owner;
    }

    public final void onChanged(Object event) {
        LegalAuthentEvent legalAuthentEvent = (LegalAuthentEvent) event;
        int     code     = legalAuthentEvent.code;
        // A code of 0 hides both views; any other code, e.g. 1 or -1, shows them.
        owner.legalLayout.setVisibility(code == 0 ? View.GONE : View.VISIBLE);
        owner.authorizeText.setVisibility(code == 0 ? View.GONE : View.VISIBLE);
    }
}
