/*
 * Shows brand categories as a grid of square logo cards, each loaded over a brand placeholder.
 */
package app.home.org;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.data.pojo.TradeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

public class BrandCategoryGridAdapter extends BaseQuickAdapter<TradeBean, BaseViewHolder> {

    public int itemSize;

    public BrandCategoryGridAdapter() {
        super(R.layout.home_item_brand_category, null);
        // Computed once per adapter as AppUtils.sCounter minus 140dp, split three ways. For
        // example, 1080 − 420 = 660 gives 220 px cards.
        itemSize = (AppUtils.sCounter - DisplayUtils.dpToPx(140.0F)) / 3;
    }

    @Override
    public void convert(BaseViewHolder holder, TradeBean trade) {
        CardView layout = holder.getView(R.id.iv_img_area);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Width and height share one value, so every card is square whatever size the layout
        // declares.
        params.height = params.width = itemSize;
        layout.setLayoutParams(params);
        ImageView logo = holder.getView(cn.rongcloud.im.R.id.iv_img);
        AppUtils.loadImageWithPlaceholder(getContext(), logo, trade.getLogo(), cn.rongcloud.im.R.mipmap.brand_holder);
    }

}
