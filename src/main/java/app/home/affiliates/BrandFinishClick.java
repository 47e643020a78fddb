/*
 * Click handler that closes the brand screen by calling finish on the BrandActivity it holds.
 */
package app.home.affiliates;

import android.view.View;

import com.garrario.module_home.activity.enterprise.BrandActivity;

public final class BrandFinishClick implements View.OnClickListener {
    public final BrandActivity activity;

    public BrandFinishClick(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
