/*
 * Runnable that loads the header binder's fragments into fl_content with index 0 shown first.
 * headerBinder is read when the Runnable runs, so it must be set by then.
 */
package app.home.affiliates;

import com.garrario.module_home.activity.enterprise.BrandActivity2;

import io.rong.imkit.R;

public final class Brand2FragmentLoader implements Runnable {
    public final BrandActivity2 activity;

    public Brand2FragmentLoader(BrandActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadMultipleRootFragment(R.id.fl_content, 0, activity.headerBinder.fragments);
    }
}
