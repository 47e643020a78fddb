/*
 * Confirm/cancel dialog: the caller fills the public text fields and listeners, then calls show,
 * which copies the texts into the views and hides each view whose text is empty. Any button click
 * first dismisses the dialog. Confirm then calls confirmListener. Cancel, when orderListener is
 * set, opens the order details page for that callback's order and finishes its activity. The close
 * icon, when the layout has one, starts invisible and only dismisses.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import app.shop.order.OrderPayCallback;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.order.OrderListBean;

import java.util.Objects;

/**
 * 二次确认弹窗
 */
public final class ConfirmCancelDialog extends CustomDialog.Builder {
    /**
     * Takes priority on confirm; orderListener is checked only when this is null.
     */
    public ConfirmListener  confirmListener  ;
    /**
     * Must be an OrderPayCallback at runtime, because onClick casts it.
     */
    public OrderActionCallback orderListener;
    /**
     * These four texts are read only in show(); a null or empty one hides the matching view.
     */
    public String title              ;
    public String content            ;
    public String confirmText        ;
    public String cancelText         ;
    /**
     * Applied to the content text in show(); defaults to centered.
     */
    public int gravity2 = Gravity.CENTER;
    public final       TextView titleView        ;
    public final       TextView contentView2       ;
    public final       TextView confirmView      ;
    public final       TextView cancelView       ;
    public final       ImageView closeView ;

    public ConfirmCancelDialog(Context context) {
        super(context);
        setContentView2(R.layout.base_dialog_confirm_cancel);
        setAnimStyle(R.style.ScaleAnimStyle);

        titleView = (TextView) findView(io.rong.imkit.R.id.tv_title);
        contentView2 = (TextView) findView(io.rong.sight.R.id.tv_content);
        confirmView = (TextView) findView(io.rong.sight.R.id.tv_confirm);
        cancelView = (TextView) findView(io.rong.sight.R.id.tv_cancel);
        bindClicks(io.rong.sight.R.id.tv_confirm);
        bindClicks(io.rong.sight.R.id.tv_cancel);
        closeView = (ImageView) findView(R.id.btn_close);
        // The layout may lack btn_close, hence the null check.
        if (closeView != null) {
            closeView.setVisibility(View.INVISIBLE);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss2();
                }
            });
        }

    }

    /**
     * Returns this same instance so chained calls keep acting on this dialog.
     */
    @Override
    public CustomDialog.Builder setHeight(int height) {
        super.setHeight(height);
        return ConfirmCancelDialog.this;
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first, whatever the button or the listeners.
        dismiss2();
        if (v.getId() == io.rong.sight.R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }else if (orderListener != null){
                Objects.requireNonNull((OrderPayCallback) orderListener);
            }
        } else if(orderListener != null){
            // cancel opens the order details page and closes the current screen
            OrderPayCallback callback = (OrderPayCallback) orderListener;
            Objects.requireNonNull(callback);
            OrderListBean bean = new OrderListBean();
            // The order id comes from the callback's activity parameter and is wrapped in a fresh
            // OrderListBean as the route argument.
            bean.setOrderId(callback.activity.parameter.getOrderId());
            AppUtils.navigation("/shop/order_details", bean);
            callback.activity.finish();
        }

    }

    @Override
    public CustomDialog.Builder setWidth(int width) {
        super.setWidth(width);
        return ConfirmCancelDialog.this;
    }

    @Override
    public CustomDialog show() {
        // Values are copied at show time, so fields changed after show reach the views only on the
        // next show.
        titleView.setText(title);
        contentView2.setText(content);
        confirmView.setText(confirmText);
        cancelView.setText(cancelText);
        contentView2.setGravity(gravity2);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // Without a title, the content gets new LinearLayout params with 10dp left and right, 29dp
        // top and 43dp bottom margins, replacing its layout's params.
        if (TextUtils.isEmpty(title)){
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DisplayUtils.dpToPx(10.0F),DisplayUtils.dpToPx(29.0F),DisplayUtils.dpToPx(10.0F),DisplayUtils.dpToPx(43.0F));
            contentView2.setLayoutParams(lp);
        }
        contentView2.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        confirmView.setVisibility(TextUtils.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
        cancelView.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        return super.show();
    }
}
