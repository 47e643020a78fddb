/*
 * Wraps the company news activity's adjustLayout call as a Runnable, with the same effect as
 * CompanyNewsFinishListener's finish.
 */
package app.publish.details.callbacks;

import com.garrario.module_publish.activity.details.CompanyNewsDetailsActivity;

public final class CompanyNewsRunnable implements Runnable {
        public final CompanyNewsDetailsActivity activity;

        @Override
        public final void run() {
            this.activity.adjustLayout();
        }

        public CompanyNewsRunnable(CompanyNewsDetailsActivity activity) {
            this.activity = activity;
        }
    }
