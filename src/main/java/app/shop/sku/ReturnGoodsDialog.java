/*
 * A confirm/cancel dialog with a scale animation, used for the return-goods action. Confirm
 * dismisses the dialog and then calls ReturnGoodsListener.onConfirm. Cancel only dismisses.
 * setTitle returns the dialog so it can be chained after construction.
 */
package app.shop.sku;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dialog.CustomDialog;

import com.pribevel.yunzhiniao.R;

public final class ReturnGoodsDialog extends CustomDialog.Builder<ReturnGoodsDialog> {
    public ReturnGoodsListener listener;

    public ReturnGoodsDialog(Context context) {
        super(context);
        setContentView2(R.layout.shop_dialog_return_goods_action);
        setAnimStyle(cn.rongcloud.im.R.style.ScaleAnimStyle);
        // Both buttons go to onClick; the cancel id comes from another library's R class.
        bindClicks(R.id.btn_confirm);
        bindClicks(io.rong.imkit.R.id.btn_cancel);
    }

    @Override
    public void onClick(View v) {
        // dismiss2 runs for every bound click before the id check, so the confirm callback comes
        // after the dismiss call.
        dismiss2();
        if (v.getId() == R.id.btn_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @Override
    public CustomDialog show() {
        return super.show();
    }

    public ReturnGoodsDialog setTitle(String string) {
        ((TextView) findView(R.id.dialog_title)).setText(string);
        return this;
    }
}
