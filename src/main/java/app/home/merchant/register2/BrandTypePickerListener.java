/*
 * Opens a bottom list dialog holding the two brand-type labels for one brand row, titled with that
 * row's hint text. The selection is handed to BrandTypeCallback, which updates the row.
 */
package app.home.merchant.register2;

import android.view.View;
import android.widget.TextView;

import app.dialog.BottomListDialog2;

import com.pribevel.yunzhiniao.R;

import java.util.ArrayList;
import java.util.List;

import app.resource.util.ResourceUtils;

public class BrandTypePickerListener implements View.OnClickListener {
    public final MerCompanyFragment page;
    public final TextView hintView;

    public BrandTypePickerListener(MerCompanyFragment page, TextView hintView) {
        this.page = page;
        this.hintView = hintView;
    }

    public void onClick(View view) {
        List<String> arrayList = new ArrayList<>();
        // The order matters: BrandTypeCallback treats index 0 as home_brand_in and every other
        // index as home_brand_out.
        arrayList.add(ResourceUtils.getString(R.string.home_brand_in));
        arrayList.add(ResourceUtils.getString(R.string.home_brand_out));
        BottomListDialog2 listDialog = new BottomListDialog2(this.page.getActivity());
        listDialog.adapter.setList(arrayList);
        listDialog.listener = new BrandTypeCallback(this, hintView);
        // The view must have a hint set; a null hint makes toString() throw.
        listDialog.setTitle(hintView.getHint().toString());
        listDialog.show();
    }
}
