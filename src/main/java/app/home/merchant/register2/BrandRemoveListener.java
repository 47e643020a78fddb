/*
 * Click handler that detaches one brand row view from the owning company fragment's brand
 * container when that row's delete control is tapped.
 */
package app.home.merchant.register2;

import android.view.View;

public final class BrandRemoveListener implements View.OnClickListener {
    public final View brandView;
    public final MerCompanyFragment owner;

    public BrandRemoveListener(MerCompanyFragment owner, View brandView) {
        this.owner = owner;
        this.brandView = brandView;
    }

    public final void onClick(View view) {
        owner.brandLayout.removeView(brandView);
    }
}
