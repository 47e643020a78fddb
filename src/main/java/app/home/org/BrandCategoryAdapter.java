/*
 * Lists brand trade categories by name and draws the selected one in bold.
 */
package app.home.org;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.data.pojo.TradeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BrandCategoryAdapter extends BaseQuickAdapter<TradeBean, BaseViewHolder> {

    public BrandCategoryAdapter() {
        super(R.layout.home_brand_category, null);
    }

    @Override
    public void convert(BaseViewHolder holder, TradeBean trade) {
        holder.setText(R.id.tv_brand_category_name, trade.getName());
        TextView bold = holder.getView(R.id.tv_brand_category_name);
        // Both branches set the style, so a reused row never keeps bold from a previously selected
        // category; the null family keeps the default typeface.
        if (trade.isSelected()) {
            bold.setTypeface(null, Typeface.BOLD);
        } else {
            bold.setTypeface(null, Typeface.NORMAL);
        }
    }

}
