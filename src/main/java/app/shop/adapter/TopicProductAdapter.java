/*
 * Binds topic products to a simple card showing picture, name, price and a sold-out marker. The
 * price appears as a yen sign before the whole-number part of the price string. If the price is
 * empty or equals the default price text, that text is shown instead. Optional style colors apply
 * to the name and price, and both views are made visible at the end of each bind.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_shop.entity.HomeTopicProductBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;
import app.resource.util.ResourceUtils;

public class TopicProductAdapter extends BaseQuickAdapter<HomeTopicProductBean, BaseViewHolder> {

    public boolean enabled = true;


    /**
     * Optional text colors; while it is null, the layout's colors stay.
     */
    public BaseStyleBean style;

    public TopicProductAdapter(List<HomeTopicProductBean> data,int itemWidth) {
        super(R.layout.shop_item_binder_commodity_simple, data);

    }

    @Override
    public void convert(BaseViewHolder helper, HomeTopicProductBean item) {
        ImageView goodsPicImageView = helper.getView(R.id.iv_goods);
        ImageView image_sold_out = helper.getView(R.id.image_sold_out);
        // The sold-out marker is only shown for real products, not for the "-1" placeholder id
        if (!TextUtils.isEmpty(item.getProductId())
                && !"-1".equals(item.getProductId())
        ) {
            // A stock of 0 or below shows the marker.
            image_sold_out.setVisibility(item.getStock() < 1 ? View.VISIBLE : View.GONE);
        } else {
            image_sold_out.setVisibility(View.GONE);
        }

        TextView product_price = helper.getView(R.id.tv_price);
        int position = helper.getAdapterPosition();
        String price = item.getPrice();
        // The price must parse as a number unless it is empty or equal to that text; otherwise
        // parseDouble throws.
        if (!TextUtils.isEmpty(price) && !ResourceUtils.getString(cn.rongcloud.im.R.string.text_product_price).equals(price)) {
            // The cast drops the fraction, e.g. "129.9" becomes 129 before formatting.
            product_price.setText(app.util.AppUtils.stringToBuilder("¥").append(AppUtils.formatNumber(String.valueOf(((int) Double.parseDouble(price))))).toString());
        } else {
            product_price.setText(cn.rongcloud.im.R.string.text_product_price);
        }

        AppUtils.loadImageWithPlaceholder(getContext(), goodsPicImageView, item.getPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        helper.setText(R.id.tv_goods, item.getProductName());


        if (style != null) {
            app.util.AppUtils.changeTextColor(style, helper, R.id.tv_goods);
            app.util.AppUtils.changeTextColor(style, helper, R.id.tv_price);
        }

        // The grid subclass hides these two views at this point of its own bind instead of showing
        // them.
        helper.setVisible(R.id.tv_goods, true);
        helper.setVisible(R.id.tv_price, true);


    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
