/*
 * Click handler that closes the brand search screen by finishing the BrandSearchActivity it was
 * given.
 */
package app.home.affiliates;

import android.view.View;

import com.garrario.module_home.activity.enterprise.BrandSearchActivity;

public final class BrandSearchFinishClick implements View.OnClickListener {
    public final BrandSearchActivity activity;

    public BrandSearchFinishClick(BrandSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
