/*
 * Binds each store's image, name, phone and address, plus either a distance or a "no location"
 * message in the navigate view. Clicks on the four registered views go to whatever child-click
 * listener the owner sets. The row before the last gets a BottomMarginUpdater posted to its
 * container, so that row's margin is computed after layout.
 */
package app.home.org;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.AffiliatesShopBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;
import app.ui.widget.ViewBackgroundHelper;

/**
 * Lists nearby stores. The phone, navigate, location and store areas are registered in the constructor.
 */
public class NearbyStoreAdapter extends BaseQuickAdapter<AffiliatesShopBean, BaseViewHolder> {

    public NearbyStoreAdapter() {
        super(R.layout.shop_item_nearby_store, null);
        addChildClickViewIds(R.id.btn_phone);
        addChildClickViewIds(R.id.tv_navigate);
        addChildClickViewIds(R.id.tv_to_location);
        addChildClickViewIds(R.id.layout_store);
    }

    @Override
    public void convert(BaseViewHolder holder, AffiliatesShopBean data) {
        RelativeLayout layout = holder.getView(R.id.layout_store);
        final int position = holder.getAdapterPosition();
        // A recycled row drops the bottom margin BottomMarginUpdater gave it at another position.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        layoutParams.bottomMargin = 0;
        layout.setLayoutParams(layoutParams);
        // Only position getItemCount() − 2 is padded; with 10 stores that is position 8. Every
        // other row keeps the zero margin set just above.
        if (position == getItemCount() - 2) {
            layout.post(new BottomMarginUpdater(this, layout));
        }
        ImageView img = holder.getView(R.id.iv_store_img);
        AppUtils.loadImageWithPlaceholder(getContext(), img, data.getShopImage(), R.mipmap.bg_default_new_origin);
        holder.setText(R.id.tv_store_name, data.getStoreName())
                .setText(R.id.btn_phone, data.getTelephone())
                .setText(R.id.tv_store_address, data.getStoreAddress());
        // The distance is compared with the string "0", which shows the can_not_get_location text.
        // Any other value is formatted and placed into the shop_distance_from_you string.
        if ("0".equals(data.getDistance())) {
            holder.setText(R.id.tv_navigate, R.string.can_not_get_location);
        } else {
            holder.setText(R.id.tv_navigate, getContext().getString(R.string.shop_distance_from_you, ViewBackgroundHelper.formatDistance(data.getDistance(), true)));
        }
    }

}
