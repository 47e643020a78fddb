/*
 * Click handler that closes the second brand screen by finishing the activity it was built with.
 */
package app.home.affiliates;

import android.view.View;

import com.garrario.module_home.activity.enterprise.BrandActivity2;

public final class Brand2FinishClick implements View.OnClickListener {
    public final BrandActivity2 activity;

    public Brand2FinishClick(BrandActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
