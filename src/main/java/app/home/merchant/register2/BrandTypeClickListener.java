/*
 * Opens a bottom list dialog with the two brand origin choices for the first brand row, titled
 * with that row's hint. The chosen index goes to a BrandTypeSelectListener bound to the same
 * TextView.
 */
package app.home.merchant.register2;

import android.view.View;
import android.widget.TextView;

import com.pribevel.yunzhiniao.R;

import app.dialog.BottomListDialog2;

import java.util.ArrayList;
import java.util.List;

public class BrandTypeClickListener implements View.OnClickListener
{
    public final MerCompanyFragment fragment;
    public final TextView brandTypeView;

    public BrandTypeClickListener(MerCompanyFragment fragment, TextView brandTypeView)
    {
        this.fragment = fragment;
        this.brandTypeView = brandTypeView;
    }

    @Override
    public void onClick(View v)
    {
        // Item order matters: BrandTypeSelectListener maps index 0 to the first string and any
        // other index to the second, and stores the index as the row's tag.
        List<String> items = new ArrayList<>();
        items.add(com.xuexiang.xui.utils.ResUtils.getString(R.string.home_brand_in));
        items.add(com.xuexiang.xui.utils.ResUtils.getString(R.string.home_brand_out));

        BottomListDialog2 dialog = new BottomListDialog2(fragment.getActivity());
        dialog.adapter.setList(items);
        dialog.listener = new BrandTypeSelectListener(this, brandTypeView);
        dialog.setTitle(brandTypeView.getHint().toString());
        dialog.show();

    }
}
