/*
 * Fills one cell of a brand grid laid out four per row. It loads the logo with a placeholder and
 * sets the brand name. It also rounds the card's corners to half of a height worked out from the
 * cell width.
 */
package collect.brand.binder;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

import app.resource.util.ResourceUtils;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.UserFootPrintInfo;

import com.chad.library.adapter.base.binder.QuickItemBinder;

public class CollectBrandBinder extends QuickItemBinder {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        UserFootPrintInfo.DivideBean data = (UserFootPrintInfo.DivideBean) item;

        AppUtils.loadImageWithPlaceholder(getContext(),
                (ImageView) helper.getView(R.id.iv_icon),
                data.getBrandLogo(), R.mipmap.ic_default_company);

        TextView nameView = (TextView) helper.getView(com.pribevel.yunzhiniao.R.id.tv_brand_name);
        CardView cardView = (CardView) helper.getView(com.pribevel.yunzhiniao.R.id.collect_item_stroke);
        //每行4个
        float width = (AppUtils.sCounter - DisplayUtils.dpToPx(20)) / 4 ;
        // The radius is half of this height, so the card's ends are fully rounded. For example,
        // with a width of 255 and d16 at 48px, the height is 207 and the radius is 103.5.
        float height = width - ResourceUtils.getDimension(R.dimen.d16);
        cardView.setRadius(height / 2f);
        String brandName = data.getBrandName();
        // Null and empty names both clear the text, so a reused cell never shows a previous brand.
        if (brandName == null || "".equals(brandName)) {
            nameView.setText("");
        } else {
            nameView.setText(brandName);
        }
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.collect_brand_list_item;
    }

}
