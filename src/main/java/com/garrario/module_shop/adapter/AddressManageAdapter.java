/*
 * Binds each address entry into a shop_binder_address_manage row and passes row actions back to
 * the AdressManageInterface given to the constructor. A default status of 1 hides
 * address_default_image, labels the row as the default address and leaves the default-select row
 * inert. Any other status shows the image and lets that row call changeDefault with the entry.
 * Delete taps report a position captured at bind time, while default changes read the holder's
 * position at tap time. Taps on iv_address_edit go through the base adapter's child-click
 * listener.
 */
package com.garrario.module_shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.activity.address.AdressManageInterface;
import com.garrario.module_shop.entity.address.AddressListBean;

import org.jetbrains.annotations.NotNull;

public class AddressManageAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {
    AdressManageInterface interfaces;

    public AddressManageAdapter(AdressManageInterface interfaces) {
        super(R.layout.shop_binder_address_manage);
        this.interfaces = interfaces;
        addChildClickViewIds(R.id.iv_address_edit);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AddressListBean item) {
        ImageView address_default_image = helper.getView(R.id.address_default_image);
        if (item.getDefaultStatus() == 1){
            address_default_image.setVisibility(View.GONE);
        }else {
            address_default_image.setVisibility(View.VISIBLE);
        }
        int type = item.getDefaultStatus();
        helper.setText(R.id.tv_user_name, item.getName())
                .setText(R.id.tv_user_phone, StringUtil.hidePhone(item.getPhoneNumber()))
                .setText(R.id.tv_user_city, item.getProvince() + " " + item.getCity() + " " + item.getRegion())
                .setText(R.id.tv_user_address, item.getDetailAddress())
                .setText(R.id.address_default, type == 1 ? "默认地址" : "设为默认地址");
        // The position is captured once per bind, so the delete handler reports where the row sat
        // when it was last bound, not necessarily where it sits when tapped.
        final int position = helper.getAdapterPosition();
        ImageView deleteView = helper.getView(R.id.address_admim_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interfaces.removePositioon(position);
            }
        });
        LinearLayout linearLayout = helper.getView(R.id.address_default_select_lin);
        // Only entries that are not already default get a listener, so tapping the default row
        // does nothing.
        if (type != 1){
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    interfaces.changeDefault(helper.getAdapterPosition(),item);
                }
            });

        } else {
            // Rows are recycled, so clearing the listener is required; otherwise a holder first
            // bound to a non-default entry would keep calling changeDefault after being rebound to
            // the default one.
            linearLayout.setOnClickListener(null);
        }
    }


}
