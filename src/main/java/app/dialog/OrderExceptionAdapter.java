/*
 * Renders each order-validation item as a row showing its product name, its SKU attributes and a
 * localized reason string. The reason is chosen from the item's sale status, and the adapter
 * starts empty until its dialog supplies items.
 */
package app.dialog;

import android.content.Context;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ValidateItem;

import app.ui.widget.DisplayUtils;

import app.resource.util.ResourceUtils;

/**
 *    desc   : 适配异常弹窗
 */
public final class OrderExceptionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ValidateItem, BaseViewHolder> {

    public OrderExceptionAdapter(ExceptionOptions options) {
        super(R.layout.submit_order_exception_dialog_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, ValidateItem s) {
        holder.setText(io.rong.imkit.R.id.tv_title,s.getProductName());
        holder.setText(R.id.tv_property,s.getSkuAttr());
        int reasonResId;

        // Sale status 1 selects the shop_text_out_of_stock string, and every other value, 0
        // included, selects shop_already_removed.
        reasonResId = (1 == s.getSaleStatus()) ? R.string.shop_text_out_of_stock : R.string.shop_already_removed;
        Context context = DisplayUtils.appContext;
        // The text is resolved through ResourceUtils.getResStr rather than through the row's own
        // context.
        holder.setText(R.id.tv_reason, ResourceUtils.getResStr(reasonResId));

    }
}
