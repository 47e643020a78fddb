/*
 * Runnable that loads the trade selector's fragments into fl_content with the first one shown;
 * tradeSelector is read when it runs.
 */
package app.home.affiliates;

import com.garrario.module_home.activity.enterprise.BrandActivity;

import io.rong.imkit.R;

public final class BrandFragmentLoader implements Runnable {
    public final BrandActivity activity;

    public BrandFragmentLoader(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadMultipleRootFragment(R.id.fl_content, 0, activity.tradeSelector.fragments);
    }
}
