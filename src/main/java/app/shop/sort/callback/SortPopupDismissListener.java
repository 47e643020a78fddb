/*
 * Restores the filter bar when the sort popup closes: both arrow icons go back to the down arrow,
 * and both tab labels go back to the default colour and typeface. Both tabs are reset whichever
 * one was open.
 */
package app.shop.sort.callback;

import android.graphics.Typeface;
import android.widget.PopupWindow;

import com.xuexiang.xui.utils.ResUtils;

import cn.rongcloud.im.R;

import com.garrario.module_shop.activity.sort.ShopSortGoodsActivity;

public final class SortPopupDismissListener implements PopupWindow.OnDismissListener {

    public final ShopSortGoodsActivity activity;

    public SortPopupDismissListener(ShopSortGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.sortsArrowImage.setImageResource(R.mipmap.ic_down_arrow_3);
        activity.ordersArrowImage.setImageResource(R.mipmap.ic_down_arrow_3);
        activity.sumUpTextView.setTextColor(ResUtils.getColor(R.color.color_FF333333));
        activity.orderTextView.setTextColor(ResUtils.getColor(R.color.color_FF333333));
        activity.sumUpTextView.setTypeface(Typeface.DEFAULT);
        activity.orderTextView.setTypeface(Typeface.DEFAULT);
    }
}
