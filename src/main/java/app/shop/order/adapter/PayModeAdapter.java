/*
 * Binds payment options into rows with an icon and a name; taps on tv_pay_name are passed to the
 * child click listener.
 */
package app.shop.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.order.OrderPayBean;

public class PayModeAdapter extends BaseQuickAdapter<OrderPayBean.PaymentList, BaseViewHolder> {

    public PayModeAdapter() {
        super(R.layout.shop_binder_pay_mode,null);
        addChildClickViewIds(R.id.tv_pay_name);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderPayBean.PaymentList item) {

        ImageView imageView = holder.getView(R.id.ic_pay_icon);
        // payType 0 gets ic_wechat_pay, and any other value gets ic_alipay.
        imageView.setImageResource(item.getPayType()==0?R.mipmap.ic_wechat_pay:R.mipmap.ic_alipay);

        TextView tvPayName = holder.getView(R.id.tv_pay_name);
        tvPayName.setText(item.getName());
        // The selected state comes from the item's flag, so the visible choice changes only when
        // that flag changes and the row is bound again.
        tvPayName.setSelected(item.isSelect());
    }
}
