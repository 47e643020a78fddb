/*
 * Counterpart of FashionOptionOneRunnable that passes "0" instead of "1" to updateInteraction for
 * the position captured when it was built.
 */
package app.publish.details.callbacks;

import com.garrario.module_publish.activity.details.FashionDetailActivity;

public final class FashionOptionZeroRunnable implements Runnable {
    public final FashionDetailActivity activity;

    public FashionOptionZeroRunnable(FashionDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public final int position;

    @Override
    public final void run() {
        activity.updateInteraction(position, "0");
    }
}
