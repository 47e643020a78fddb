/*
 * Renders one after-sale record using the same layout as the apply list, with the action button
 * hidden. In this row the hint text is the tap target, and tapping it opens the record's details
 * by id. The hint text is chosen by the record status. The hint's original text colours are stored
 * once in the view's tag and restored on every bind. This stops a recycled row that showed the red
 * rejection colour from keeping it for other statuses.
 */
package app.shop.binder.aftersale;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.after_sale.AfterSaleRecordListBean;

import app.attrs.AppUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;

public class AfterSaleRecordBinder extends QuickItemBinder {
    public AfterSaleRecordBinder() {
        // The hint text, not the action button, is the click target here, because the button is
        // hidden in convert.
        addChildClickViewIds(R.id.tv_hint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_after_sale;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        AfterSaleRecordListBean entity = (AfterSaleRecordListBean) data;
        AppUtils.loadImageWithPlaceholder(getContext(),
                holder.getView(R.id.iv_shop_img),
                entity.getProductPic(),
                cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        // Records have no action, so the shared layout's button is always hidden.
        holder.setVisible(R.id.btn_action, false)
                .setText(R.id.tv_order_number, "服务单号：" + entity.getAftersalesSn())
                .setText(R.id.tv_shop_describe, entity.getProductName())
                .setText(R.id.tv_shop_amount, "x" + entity.getProductQuantity());
        TextView hint = holder.getView(R.id.tv_hint);
        // On the first bind of this view, the layout's own ColorStateList is saved, using the view
        // id as the tag key. Later binds find the tag already set and keep that first value.
        if (hint.getTag(R.id.tv_hint) == null) {
            hint.setTag(R.id.tv_hint, hint.getTextColors());
        }
        // Restoring the saved colours before the switch lets only status 4 apply the rejection
        // colour. Without it, a holder reused from a rejected record would stay red.
        hint.setTextColor((ColorStateList) hint.getTag(R.id.tv_hint));
        switch (entity.getStatus()) {
            case 0:
                // Status 0 clears the hint so that text left from an earlier bind of this holder
                // does not remain.
                holder.setText(R.id.tv_hint, "");
                break;
            case 1:
                holder.setText(R.id.tv_hint, "退换货中");
                break;
            case 2:
                holder.setText(R.id.tv_hint, "换货成功");
                break;
            case 3:
                holder.setText(R.id.tv_hint, "退款成功");
                break;
            // Status 4 sets both the rejection colour and its text; the fall-through into default
            // only breaks.
            case 4:
                holder.setTextColorRes(R.id.tv_hint, cn.rongcloud.im.R.color.color_text_C84739)
                        .setText(R.id.tv_hint, "申请拒绝");
            default:
                break;
        }
    }


    @Override
    public void onChildClick(BaseViewHolder holder, View view, Object data, int position) {
        AfterSaleRecordListBean instance = (AfterSaleRecordListBean) data;
        // The record id is passed, not the product id as in the apply list, so the details screen
        // loads this one service record.
        AppUtils.navigateWithString("/shop/after_sales_details", instance.getId());
    }
}
