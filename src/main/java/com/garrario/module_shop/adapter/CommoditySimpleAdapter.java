/*
 * Renders product cards with a background, a formatted price, an image sized from the device width
 * and a product name. The background comes from the parity of the section position given to the
 * constructor, unless setBackgroundColor supplied a color resource. Bottom margins on the price
 * view depend on the row's place among the visible items. While limited, the adapter shows at most
 * count items. getItemCount feeds both the list size and the margin rules in convert.
 */
package com.garrario.module_shop.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.HomeProductBean;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommoditySimpleAdapter extends BaseQuickAdapter<HomeProductBean, BaseViewHolder> {
    boolean isLimit = true;
    /**
     * Default cap of visible items while limited, changeable through setLimitCount.
     */
    private int count = 2;
    /**
     * -1 means no override. Any other value is passed to ContextCompat.getColor, so it must be a
     * color resource id.
     */
    private int color_2 = -1;
    /**
     * The section index from the constructor: odd gives a white background, even gives f5f5f5.
     */
    private int position = 0;

    public CommoditySimpleAdapter(@Nullable List<HomeProductBean> data, int position) {
        super(R.layout.shop_item_binder_commodity_simple, data);
        this.position = position;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomeProductBean item) {
        if (color_2 == -1) {
            if (position % 2 == 1) {
                helper.setBackgroundColor(R.id.shop_binder_lin, ContextCompat.getColor(Utils.getApp(), R.color.white));
            } else if (position % 2 == 0) {
                helper.setBackgroundColor(R.id.shop_binder_lin, ContextCompat.getColor(Utils.getApp(), R.color.color_f5f5f5));
            }
        } else {
            helper.setBackgroundColor(R.id.shop_binder_lin, ContextCompat.getColor(Utils.getApp(), color_2));
        }
        ImageView imageView = helper.getView(R.id.iv_goods);
        TextView priceTextView = helper.getView(R.id.tv_price);
        int layoutPosition = helper.getAdapterPosition();
        // One params object is handed to both the image and the price view. The image's params are
        // replaced further down, so only the price view keeps these margins.
        LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(childLayoutParams);
        // The counts are the capped counts from getItemCount. With 2 items, both get 26dp. With 6,
        // positions 4 and 5 get 26dp and the rest 10dp. With 5, only position 4 gets 26dp.
        if (getItemCount() < 3) {
            childLayoutParams.bottomMargin = DensityUtils.dp2px(26);
        } else {
            if (getItemCount() % 2 == 0) {//偶数
                if ((layoutPosition == getItemCount() - 1) || (layoutPosition == getItemCount() - 2)) {
                    childLayoutParams.bottomMargin = DensityUtils.dp2px(26);
                } else {
                    childLayoutParams.bottomMargin = DensityUtils.dp2px(10);
                }
            } else {//奇数
                if (layoutPosition == getItemCount() - 1) {//最后一个
                    childLayoutParams.bottomMargin = DensityUtils.dp2px(26);
                } else {
                    childLayoutParams.bottomMargin = DensityUtils.dp2px(10);
                }
            }
        }

        priceTextView.setLayoutParams(childLayoutParams);
        String price = item.getPrice();

        // The "商品价格" placeholder is shown as is. A price with a dot loses the dot and every
        // digit after it: "12345.00" becomes "12345", then "12,345", then "¥12,345". A separator
        // goes before every group of three digits: "1234567" becomes "1,234,567".
        if (!price.equals("商品价格")) {
            if (price.contains(".")) {
                price = price.substring(0, price.indexOf("."));
            }

            // insert a thousands separator before every group of three digits
            int length = price.length();
            // The loop walks leftward from the end, so each insertion leaves the smaller indices
            // still valid. For "123456", i=3 gives "123,456" and i=0 stops, so no leading comma
            // appears.
            for (int i = length - 3; i > 0; i -= 3) {
                price = price.substring(0, i) + "," + price.substring(i);
            }
            price = "¥" + price;
        }
        priceTextView.setText(price);

        int itemWidth = Constants.myDeviceWith / 2 - DensityUtils.dp2px(22);
        // The image is itemWidth wide and itemWidth * 23 / 17 tall. For example, 474px wide gives
        // 641px tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth * 23 / 17);
        imageView.setLayoutParams(params);
        PhotoUtil.loadBgDefaultImg(imageView, item.getPic());
        helper.setText(R.id.tv_goods, item.getProductName());


    }

    @Override
    public int getItemCount() {

        // The cap applies only while limited. With count 2 and five products, two are shown until
        // setLimit(false).
        return isLimit && getData().size() > count ? count :
                super.getItemCount();
    }

    public boolean isLimit() {
        return isLimit;
    }

    /**
     * Returns this for chaining and takes effect on the next bind, since nothing is refreshed
     * here.
     */
    public CommoditySimpleAdapter setBackgroundColor(int collor) {
        this.color_2 = collor;
        return this;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
        notifyDataSetChanged();
    }

    public void setLimitCount(int mCount) {
        // No refresh is triggered, so a new cap shows only after the list is next laid out or
        // notified.
        count = mCount;
    }

}
