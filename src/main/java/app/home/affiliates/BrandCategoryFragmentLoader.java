/*
 * Runnable that loads the fragments held in activity.presenter.presenter into fl_content, showing
 * index 0. The array is read when the Runnable runs, not when it is constructed.
 */
package app.home.affiliates;

import com.garrario.module_home.activity.enterprise.BrandCategoryActivity;

import io.rong.imkit.R;

public final class BrandCategoryFragmentLoader implements Runnable {
    public final BrandCategoryActivity activity;

    public BrandCategoryFragmentLoader(BrandCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadMultipleRootFragment(R.id.fl_content, 0, activity.presenter.presenter);
    }
}
