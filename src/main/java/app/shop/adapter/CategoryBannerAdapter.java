/*
 * Binds category products into banner pages, each showing the product's image, name, price and a
 * sold-out badge. onCreateHolder inflates one page layout and caches its views in
 * CategoryBannerViewHolder. onBindView casts the raw holder and data and fills those views. When
 * style is set, its font color is applied to the title and the price.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_shop.entity.home.CategoryProductBean;

import java.util.List;

import app.attrs.AppUtils;
import app.ui.widget.ViewBackgroundHelper;

public class CategoryBannerAdapter extends com.youth.banner.adapter.BannerAdapter {
    /**
     * Optional; when null, the layout's own text colors stay.
     */
    public BaseStyleBean style;

    public CategoryBannerAdapter(List datas) {
        super(datas);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return new CategoryBannerViewHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.shop_category_banner));
    }

    @Override
    public void onBindView(Object holder, Object data,
                                    int position, int pageSize) {
        CategoryBannerViewHolder viewHolder = (CategoryBannerViewHolder) holder;
        // Every data item must be a CategoryProductBean, or this cast throws ClassCastException.
        CategoryProductBean item = (CategoryProductBean) data;
        viewHolder.titleText.setText(item.getProductName());
        String price = item.getPrice();
        if (!TextUtils.isEmpty(price)) {
            // A price equal to the placeholder string resource is shown as that placeholder. Any
            // other price is parsed and truncated to an integer before formatting, e.g. "199.90"
            // becomes "¥" plus the formatted "199". A non-numeric price makes Double.parseDouble
            // throw NumberFormatException.
            if (!com.xuexiang.xui.utils.ResUtils.getString(
                    cn.rongcloud.im.R.string.text_product_price).equals(price)) {
                viewHolder.priceText.setText(
                        "¥" + AppUtils.formatNumber
                                (String.valueOf((int) Double
                                        .parseDouble(price))));
            } else {
                viewHolder.priceText.setText(cn.rongcloud.im.R.string.text_product_price);
            }
        } else {
            // An empty or null price also falls back to the placeholder text.
            viewHolder.priceText.setText(cn.rongcloud.im.R.string.text_product_price);
        }
        String productId = item.getProductId();
        // Stock is checked only for a real product id; an empty id or "-1" hides the badge.
        if (!TextUtils.isEmpty(productId)
                && !"-1".equals(productId)) {
            if (item.getStock() < 1) {
                viewHolder.soldOutImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.soldOutImage.setVisibility(View.GONE);

            }
        } else {
            viewHolder.soldOutImage.setVisibility(View.GONE);
        }
        // The default image resource is passed as the placeholder for the product picture.
        AppUtils.loadImageWithPlaceholder(viewHolder.backgroundImage.getContext(), viewHolder.backgroundImage,
                item.getPic(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);

        if (style != null) {
            viewHolder.titleText.setTextColor(ViewBackgroundHelper.parseColor(style.getFontColor()));
            viewHolder.priceText.setTextColor(ViewBackgroundHelper.parseColor(style.getFontColor()));
        }
    }

    /**
     * Looks up each page's views once, so every bind reuses them instead of searching the layout
     * again.
     */
    public class CategoryBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;
        public TextView titleText;
        public TextView priceText;
        public ImageView soldOutImage;
        public View titleLayout;

        public CategoryBannerViewHolder(View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(cn.rongcloud.im.R.id.image_bg);
            titleText = itemView.findViewById(cn.rongcloud.im.R.id.tv_banner_title);
            priceText = itemView.findViewById(R.id.tv_price);
            soldOutImage = itemView.findViewById(R.id.image_sold_out);
            titleLayout = itemView.findViewById(cn.rongcloud.im.R.id.title_linear);
        }
    }

}
