/*
 * Binds a product tile with image, name, sold-out mark and price. The price string is parsed as a
 * number, truncated to its whole part, formatted and prefixed with ¥. An empty price, or one equal
 * to the placeholder price text, shows that placeholder instead.
 */
package app.shop.home.binder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import app.attrs.AppUtils;
import app.resource.util.ResourceUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.DetailProductBean;

public class ProductBinder extends QuickItemBinder {
    @Override
    public int getLayoutId() {
        return R.layout.shop_item_binder_commodity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be DetailProductBean.
        DetailProductBean productBean = (DetailProductBean) item;
        //加载商品图片
        AppUtils.loadImageWithPlaceholder(getContext(), helper.getView(R.id.iv_goods), productBean.getPic(),
                cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        //商品名字
        helper.setText(R.id.tv_goods, productBean.getProductName());
        // The sold-out mark follows stock (below 1) only for a non-empty id other than "-1". For
        // other ids the mark is hidden.
        if (!TextUtils.isEmpty(productBean.getProductId()) && !"-1".equals(productBean.getProductId())) {
            //有效商品才根据库存显示售罄标志
            helper.getView(R.id.image_sold_out).setVisibility(productBean.getStock() < 1L ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.image_sold_out).setVisibility(View.GONE);
        }

        String price = productBean.getPrice();
        // The placeholder check compares against the resolved string, so a price already set to
        // that text is not parsed.
        if (!TextUtils.isEmpty(price) && !ResourceUtils.getString(cn.rongcloud.im.R.string.text_product_price).equals(price)) {
            // Truncates rather than rounds: "129.9" parses to 129.9, the int cast gives 129, and
            // formatNumber receives "129". A non-numeric price throws NumberFormatException.
            helper.setText(R.id.tv_price, app.util.AppUtils.stringToBuilder("¥").append(AppUtils.formatNumber(String.valueOf((int) Double.parseDouble(price)))).toString());
        } else {
            helper.setText(R.id.tv_price, cn.rongcloud.im.R.string.text_product_price);
        }
    }


}
