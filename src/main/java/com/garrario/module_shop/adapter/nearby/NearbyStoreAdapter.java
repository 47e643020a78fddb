/*
 * Binds nearby-store rows from NearbyStoreBean: image, name, phone, address, and a distance line
 * built from the raw metre string as metres or kilometres. Clicks on the phone button, the
 * distance text, the location text and the whole store block are registered as child clicks, so
 * the adapter's child-click listener decides what they do. The list shows at most ten rows.
 */
package com.garrario.module_shop.adapter.nearby;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.nearby.NearbyStoreBean;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

//附近-门店 适配器
public class NearbyStoreAdapter extends BaseQuickAdapter<NearbyStoreBean, BaseViewHolder> {

    public NearbyStoreAdapter() {
        super(R.layout.shop_item_nearby_store);
        addChildClickViewIds(R.id.btn_phone);
        addChildClickViewIds(R.id.tv_navigate);
        addChildClickViewIds(R.id.tv_to_location);
        addChildClickViewIds(R.id.layout_store);
    }

    private int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * 距离转换
     */
    private String getDistanceFormat(String distance) {
        // Values above 1000 become kilometres with one decimal: "1530" gives 1.53 and then
        // "1.5km". "1000" and below stay in metres, as "1000m". A string that is not a whole
        // number is returned unchanged, with no unit.
        try {
            int i = Integer.valueOf(distance);
            if (i > 1000) {
                DecimalFormat format = new DecimalFormat("0.0");
                return format.format(i * 1.0f / 1000) + "km";
            }
            return distance + "m";
        } catch (Exception e) {
            return distance;
        }

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, NearbyStoreBean bean) {
        PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_store_img), bean.getShopImage());
        holder.setText(R.id.tv_store_name, bean.getStoreName())
                .setText(R.id.btn_phone, bean.getTelephone())
                .setText(R.id.tv_store_address, bean.getStoreAddress())
                .setText(R.id.tv_navigate, "距您"+ getDistanceFormat(bean.getDistance()));
    }


    @Override
    public int getItemCount() {
        // Caps the shown rows at ten, so 14 stores still show 10; with ten or fewer the base count
        // is used.
        if (getData().size() > 10) {
            return 10;
        }
        return super.getItemCount();
    }

}
