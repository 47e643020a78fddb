/*
 * Binds saved addresses into the management list: name, masked phone, a full address line and a
 * default marker, plus row listeners for delete and set-as-default. Every bind creates fresh
 * listeners, so they always refer to the item just bound. A row whose status is 1 counts as the
 * default.
 */
package app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.address.AddressListBean;

import app.shop.address.AddressListener;
import app.attrs.AppUtils;

public class AddressManageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    public AddressListener callback;

    public AddressManageAdapter(AddressListener callback) {
        // The adapter is created without a list, and items are supplied later.
        super(R.layout.shop_binder_address_manage, null);
        this.callback = callback;
        this.addChildClickViewIds(R.id.iv_address_edit);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressListBean item) {
        ((ImageView) helper.getView(R.id.address_default_image)).setVisibility(item.getDefaultStatus() == 1 ? View.GONE : View.VISIBLE);
        int defaultStatus = item.getDefaultStatus();
        // The address line joins province, city, region, building and detail with no separator,
        // and tv_user_address is always hidden.
        helper.setText(R.id.tv_user_name, item.getName())
                .setText(R.id.tv_user_phone, AppUtils.maskPhone(item.getPhoneNumber()))
                .setText(R.id.tv_user_city, item.getProvince() + item.getCity() + item.getRegion() +
                        item.getBuildingAddress() + item.getDetailAddress())
                .setGone(R.id.tv_user_address, true)
                .setText(R.id.address_default, defaultStatus == 1 ? cn.rongcloud.im.R.string.default_address : R.string.shop_default_address);

        //删除地址
        int adapterPosition = helper.getAdapterPosition();
        ((ImageView) helper.getView(R.id.address_admim_delete)).setOnClickListener(new AddressDeleteClick(this, adapterPosition));

        //设为默认地址
        LinearLayout linearLayout = helper.getView(R.id.address_default_select_lin);
        // Views are recycled, so the default row clears its listener explicitly; otherwise a
        // listener left over from an earlier non-default item would still fire.
        if (defaultStatus != 1)
            linearLayout.setOnClickListener(new AddressDefaultSelectClick(this, helper, item));
        else
            linearLayout.setOnClickListener(null);

    }

}
