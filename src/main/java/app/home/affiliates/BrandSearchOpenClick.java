/*
 * Click handler on the brand screen that opens BrandSearchActivity with a plain explicit intent,
 * leaving the brand screen open beneath it.
 */
package app.home.affiliates;

import android.content.Intent;
import android.view.View;

import com.garrario.module_home.activity.enterprise.BrandActivity;
import com.garrario.module_home.activity.enterprise.BrandSearchActivity;

public final class BrandSearchOpenClick implements View.OnClickListener {
    public final BrandActivity activity;

    public BrandSearchOpenClick(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, BrandSearchActivity.class));
    }
}
