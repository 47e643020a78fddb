/*
 * Builds a bottom-animated dialog that lists order items vertically through OrderExceptionAdapter.
 * Callers fill exceptionAdapter and set titleView's text directly before showing. Any bound click,
 * which here is only the cancel view, closes the dialog. show() adds nothing beyond the builder's
 * own show().
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

/**
 *    desc   : 提交订单部分商品异常弹窗
 */
public final class OrderExceptionDialog extends CustomDialog.Builder<OrderExceptionDialog> {

    public OrderExceptionDialog(Context context) {
        super(context);

        // The layout must be inflated before findView, which throws otherwise.
        setContentView2(R.layout.submit_order_exception_dialog);
        setAnimStyle(R.style.BottomAnimStyle);

        RecyclerView recyclerView = findView(R.id.bottom_Recycler);
        titleView = (TextView) findView(R.id.tv_bottom_title);
        TextView cancelView = (TextView) findView(R.id.tv_bottom_cancel);

        // The adapter starts with no data; items are supplied later through exceptionAdapter.
        exceptionAdapter = new OrderExceptionAdapter(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(exceptionAdapter);

        // Cancel taps reach onClick below, which only closes the dialog.
        bindClicks(R.id.tv_bottom_cancel);
    }

    public final TextView titleView;
    public final OrderExceptionAdapter exceptionAdapter;

    @Override
    public void onClick(View v) {
        dismiss2();
    }

    @Override
    public CustomDialog show() {
        return super.show();
    }
}
