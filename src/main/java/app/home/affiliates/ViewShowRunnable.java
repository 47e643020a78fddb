/*
 * Makes the given view visible when run; only the view is stored.
 */
package app.home.affiliates;

import android.view.View;

public class ViewShowRunnable implements Runnable {
    public final View view;

    public ViewShowRunnable(AffiliatesDistributedFragment fragment, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
