/*
 * Applies a pick from an added brand row's origin dialog to that row's TextView, then re-checks
 * whether the fragment's next-step button may be enabled.
 */
package app.home.merchant.register2;

import android.widget.TextView;

import com.pribevel.yunzhiniao.R;

import app.dialog.OnItemSelectListener2;

public final class ProductTypeSelectListener implements OnItemSelectListener2 {
    public final ProductTypeClickListener clickListener;
    public final TextView brandTypeView;

    public ProductTypeSelectListener(ProductTypeClickListener clickListener, TextView brandTypeView) {
        this.clickListener = clickListener;
        this.brandTypeView = brandTypeView;
    }

    @Override
    public final void onItemSelected(int position, String name, String desc) {
        int textRes = position == 0 ? R.string.home_brand_in : R.string.home_brand_out;
        brandTypeView.setText(com.xuexiang.xui.utils.ResUtils.getString(textRes));
        // collectBrands reads this tag, not the text, as the brand value; until it is set, the row
        // is left out of the brand list.
        brandTypeView.setTag(Integer.valueOf(position));
        MerCompanyFragment fragment = clickListener.fragment;
        fragment.nextStepButton.setEnabled(!fragment.isInputInvalid());
    }
}
