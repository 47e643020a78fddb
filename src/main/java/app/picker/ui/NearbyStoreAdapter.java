/*
 * Binds NearbyStoreBean rows into shop_item_nearby_store and shows at most ten of them. Each bind
 * clears the store layout's background, loads the shop image with a placeholder, sets name, phone
 * and address text, and fills a distance line. Clicks on the phone button, both location labels
 * and the store layout are registered as child clicks for the hosting code.
 */
package app.picker.ui;

import app.attrs.AppUtils;
import app.ui.widget.ViewBackgroundHelper;

import android.widget.ImageView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.NearbyStoreBean;

public class NearbyStoreAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NearbyStoreBean, BaseViewHolder> {

    public NearbyStoreAdapter() {
        super(R.layout.shop_item_nearby_store, null);
        // Each id registered here must exist in shop_item_nearby_store for the child click to
        // fire.
        addChildClickViewIds(R.id.btn_phone);
        addChildClickViewIds(R.id.tv_navigate);
        addChildClickViewIds(R.id.tv_to_location);
        addChildClickViewIds(R.id.layout_store);
    }

    @Override
    public int getItemCount() {
        //最大返回十条数据
        if (getData().size() > 10) {
            return 10;
        }
        return super.getItemCount();
    }

    @Override
    public void convert(BaseViewHolder helper, NearbyStoreBean item) {
        // Cleared on every bind, before any content is set.
        ViewBackgroundHelper.clearBackground(helper.getView(R.id.layout_store));

        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.iv_store_img),
                item.getShopImage(),
                R.mipmap.bg_default_new_origin);
        helper.setText(R.id.tv_store_name, item.getStoreName())
                .setText(R.id.btn_phone, item.getTelephone())
                .setText(R.id.tv_store_address, item.getStoreAddress());

        String distance = ViewBackgroundHelper.formatDistance(item.getDistance(), true);
        // A formatted "0m" shows the can_not_get_location text instead. Any other result fills the
        // shop_distance_from_you format, for example "1.2km" becomes that string with 1.2km
        // inserted.
        if ("0m".equals(distance)) {
            helper.setText(R.id.tv_navigate, R.string.can_not_get_location);
        } else {
            helper.setText(R.id.tv_navigate, getContext().getString(R.string.shop_distance_from_you, distance));
        }
    }
}
