/*
 * Binds the header row of an order-tracking list: the contact text, the phone number, and an icon
 * loaded with 4dp rounded corners and a placeholder.
 */
package app.shop.order.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.order.OrderHeadBean;

public class OrderHeadItemBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {

    @Override
    public int getLayoutId() {
        return R.layout.shop_order_city_tracking_head;
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        OrderHeadBean data = (OrderHeadBean) item;
        helper.setText(R.id.tv_contact_who,data.getHeadText());
        helper.setText(R.id.tv_contact_phone_number,data.getPhoneNumber());

        ImageView iconView = helper.getView(cn.rongcloud.im.R.id.iv_icon);
        AppUtils.loadRoundedImage(iconView.getContext(),iconView,data.getIconUrl(),cn.rongcloud.im.R.mipmap.bg_default_new_grid, DisplayUtils.dpToPx(4.0F));
        // getLayoutPosition counts every item in the adapter, so position 1 is the second row
        // overall. Only that row gets a 20dp bottom margin.
        int position = helper.getLayoutPosition();
        if (position == 1) {
            View rootView = helper.getView(R.id.item_root);
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            param.bottomMargin = DisplayUtils.dpToPx(20.0F);
            rootView.setLayoutParams(param);
        }
    }
}
