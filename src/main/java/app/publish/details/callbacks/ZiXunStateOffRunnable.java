/*
 * Deferred action that turns the ZiXun action at a fixed index off by passing "0" to
 * updateActionState; ZiXunStateOnRunnable passes "1".
 */
package app.publish.details.callbacks;

import com.garrario.module_publish.activity.details.ZiXunDetailsActivity;

public final class ZiXunStateOffRunnable implements Runnable {
        public final ZiXunDetailsActivity activity;
        public final int index;

        @Override
        public final void run() {
            this.activity.updateActionState(this.index, "0");
        }

        public ZiXunStateOffRunnable(ZiXunDetailsActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }
    }
