/*
 * Binds topic products into fixed-size grid cells, reusing the parent's sold-out, price and style
 * rules in its own copy of the bind. Each cell is one third of the screen width and 170 dp high.
 * Unlike the parent, it hides the name and price at the end of every bind, so only the picture and
 * the sold-out marker remain visible.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.HomeTopicProductBean;

import java.util.List;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import app.resource.util.ResourceUtils;

public class TopicProductGridAdapter extends TopicProductAdapter {

    public TopicProductGridAdapter(List<HomeTopicProductBean> data, int itemWidth) {
        super(data,itemWidth);

    }

    @Override
    public void convert(BaseViewHolder helper, HomeTopicProductBean item) {

        View shop_binder_lin = helper.getView(R.id.shop_binder_lin);
        // Width uses integer division, e.g. 1080 px gives 360 px per cell; a new params object is
        // built on every bind.
        shop_binder_lin.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.getDisplayMetrics2().widthPixels / 3, DisplayUtils.dpToPx(170.0F)));


        ImageView goodsPicImageView = helper.getView(R.id.iv_goods);
        ImageView image_sold_out = helper.getView(R.id.image_sold_out);
        // The sold-out marker is only shown for real products, not for the "-1" placeholder id
        if (!TextUtils.isEmpty(item.getProductId())
                && !"-1".equals(item.getProductId())
        ) {
            // A stock of 0 or below shows the marker for products with a real id.
            image_sold_out.setVisibility(item.getStock() < 1 ? View.VISIBLE : View.GONE);
        } else {
            image_sold_out.setVisibility(View.GONE);
        }


        TextView product_price = helper.getView(R.id.tv_price);
        String price = item.getPrice();
        // An empty price, or one equal to the default price text, shows that text; anything else
        // must parse as a number.
        if (!TextUtils.isEmpty(price) && !ResourceUtils.getString(cn.rongcloud.im.R.string.text_product_price).equals(price)) {
            // The fraction is dropped before formatting, e.g. "59.5" shows as the formatted 59.
            product_price.setText(app.util.AppUtils.stringToBuilder("¥").append(AppUtils.formatNumber(String.valueOf(((int) Double.parseDouble(price))))).toString());
        } else {
            product_price.setText(cn.rongcloud.im.R.string.text_product_price);
        }

        AppUtils.loadImageWithPlaceholder(getContext(), goodsPicImageView, item.getPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        helper.setText(R.id.tv_goods, item.getProductName());


        // Colors are applied before both views are hidden below.
        if (style != null) {
            app.util.AppUtils.changeTextColor(style, helper, R.id.tv_goods);
            app.util.AppUtils.changeTextColor(style, helper, R.id.tv_price);
        }

        // Passing true sets the view to GONE, so the name and price take no space in the cell.
        helper.setGone(R.id.tv_goods, true);
        helper.setGone(R.id.tv_price, true);


    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
