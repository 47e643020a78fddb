/*
 * Binds home products into banner pages with name, price and a fixed-size picture. Prices are
 * reformatted with a "¥" prefix and comma-grouped integer digits. The price "商品价格" is shown as it
 * is, without formatting.
 */
package com.garrario.module_shop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.HomeProductBean;
import com.xuexiang.xui.utils.DensityUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ShopCommodityBannerAdapter extends BannerAdapter<HomeProductBean, ShopCommodityBannerAdapter.BannerViewHolder> {

    public ShopCommodityBannerAdapter(List<HomeProductBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeProductBean mBeanCustom, int position, int size) {
        holder.tvTitle.setText(mBeanCustom.getProductName());
        String price = mBeanCustom.getPrice();
        // This exact text skips formatting and gets no currency sign.
        if (price.equals("商品价格")) {
            holder.tvPrice.setText(mBeanCustom.getPrice());
        } else {
            int length = price.length();
            // Any price containing "." loses the "." and everything after it:
            // "1234.50" becomes "1234", shown as "¥1,234". A comma goes before every group of
            // three digits.
            if (price.contains(".")) {
                price = price.substring(0, price.indexOf("."));
            }
            length = price.length();
            // Commas are inserted from the right, so indexes still to be used stay valid.
            // "1234567" becomes "1234,567" at i = 4, then "1,234,567" at i = 1. The loop stops
            // before i = 0, so no leading comma is added.
            for (int i = length - 3; i > 0; i -= 3) {
                price = price.substring(0, i) + "," + price.substring(i);
            }
            holder.tvPrice.setText("¥" + price);
        }

        mDatas.size();
        // 570dp wide with a 1268:936 ratio. At density 3: 1710px wide by 1710 * 936 / 1268 =
        // 1262px high.
        holder.image_bg.getLayoutParams().width = DensityUtils.dp2px(570);
        holder.image_bg.getLayoutParams().height = holder.image_bg.getLayoutParams().width * 936 / 1268;
        // Setting the edited params back makes the view lay itself out again with the new size.
        holder.image_bg.setLayoutParams(holder.image_bg.getLayoutParams());

        PhotoUtil.loadBgDefaultImg(holder.image_bg, mBeanCustom.getPic());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.shop_banner_commodity));
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView image_bg;
        TextView tvTitle;
        TextView tvPrice;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image_bg = view.findViewById(R.id.image_bg);
            tvTitle = view.findViewById(R.id.tv_banner_title);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
