/*
 * Receives the choice from the brand-type list dialog. It writes the matching label and the index
 * into the brand row's text view, then refreshes the company page's next-step button.
 */
package app.home.merchant.register2;

import android.widget.TextView;

import app.dialog.OnItemSelectListener2;

import com.pribevel.yunzhiniao.R;

import java.util.Objects;

import app.resource.util.ResourceUtils;

public final class BrandTypeCallback implements OnItemSelectListener2 {
    public final TextView brandTextView;
    public final BrandTypePickerListener picker;

    public BrandTypeCallback(BrandTypePickerListener picker, TextView brandTextView) {
        this.picker = picker;
        this.brandTextView = brandTextView;
    }

    @Override // app.dialog.OnItemSelectListener2
    public final void onItemSelected(int position, String textShow, String funId) {
        Objects.requireNonNull(picker);
        // Position 0 maps to home_brand_in and any other position maps to home_brand_out, which
        // matches the two-item list built by BrandTypePickerListener.
        int textId = position == 0 ? R.string.home_brand_in : R.string.home_brand_out;
        brandTextView.setText(ResourceUtils.getString(textId));
        // The tag keeps the chosen index (0 or 1). This is the same kind of value that
        // MerchantDataObserver stores from a saved brand's getBrand().
        brandTextView.setTag(Integer.valueOf(position));
        MerCompanyFragment page = picker.page;
        page.nextStepButton.setEnabled(!page.isInputInvalid());
    }
}
