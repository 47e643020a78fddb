/*
 * Adds the observed int to discussCount and refreshes the shown count. A value of -1 takes one
 * away, and the value must be a non-null Integer.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.FashionDetailActivity;

public final class FashionScoreObserver implements Observer {
    public final FashionDetailActivity activity;

    public FashionScoreObserver(FashionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.discussCount += (int) o;
        activity.updateDiscussCount();
    }
}
