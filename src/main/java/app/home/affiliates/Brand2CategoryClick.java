/*
 * Click handler on the second brand screen. It starts BrandCategoryActivity with an explicit
 * intent and no extras, and the current screen stays beneath it.
 */
package app.home.affiliates;

import android.content.Intent;
import android.view.View;

import com.garrario.module_home.activity.enterprise.BrandActivity2;
import com.garrario.module_home.activity.enterprise.BrandCategoryActivity;

public final class Brand2CategoryClick implements View.OnClickListener {
    public final BrandActivity2 activity;

    public Brand2CategoryClick(BrandActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, BrandCategoryActivity.class));
    }
}
