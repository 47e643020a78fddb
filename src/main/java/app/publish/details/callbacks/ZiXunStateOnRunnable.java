/*
 * Deferred action that turns the ZiXun action at a fixed index on by passing "1" to
 * updateActionState; ZiXunStateOffRunnable passes "0".
 */
package app.publish.details.callbacks;

import com.garrario.module_publish.activity.details.ZiXunDetailsActivity;

public final class ZiXunStateOnRunnable implements Runnable {
        public final ZiXunDetailsActivity activity;
        public final int index;

        @Override
        public final void run() {
            this.activity.updateActionState(this.index, "1");
        }

        public ZiXunStateOnRunnable(ZiXunDetailsActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }
    }
