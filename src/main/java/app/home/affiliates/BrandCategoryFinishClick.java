/*
 * Click handler that closes the brand category screen by finishing the BrandCategoryActivity given
 * to its constructor.
 */
package app.home.affiliates;

import android.view.View;

import com.garrario.module_home.activity.enterprise.BrandCategoryActivity;

public final class BrandCategoryFinishClick implements View.OnClickListener {
    public final BrandCategoryActivity activity;

    public BrandCategoryFinishClick(BrandCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
