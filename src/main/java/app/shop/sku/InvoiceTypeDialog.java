/*
 * A bottom-sliding dialog chooses between two invoice types, coded 0 for the electronic row and 1
 * for the upgrade row. The constructor checks the box that matches the given code. Tapping a row
 * or its checkbox sets both boxes so that only one is checked, reports the code to the listener,
 * and dismisses the dialog. The listener is cast to OrderInvoiceActivity.InvoiceTypeCallback, so
 * it must be of that type.
 */
package app.shop.sku;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import app.dialog.CustomDialog;

import cn.rongcloud.im.R;

import com.garrario.module_shop.activity.order.OrderInvoiceActivity;

/**
 * @description:发票类型
 */
public final class InvoiceTypeDialog extends CustomDialog.Builder {
    /**
     * Optional; when it is null, a choice still updates the boxes and dismisses the dialog, but
     * nothing is reported.
     */
    public InvoiceTypeListener listener;

    public InvoiceTypeDialog(Context context, int invoiceType) {
        super(context);
        setContentView2(R.layout.base_dialog_choose_invoice);
        setAnimStyle(R.style.BottomAnimStyle);
        // Only 0 selects electronic; any other value, such as 1 or 5, checks the upgrade box.
        if (invoiceType == 0) {
            ((CheckBox) findView(R.id.invoice_type_electronic_check)).setChecked(true);
            ((CheckBox) findView(R.id.invoice_type_upgrade_check)).setChecked(false);
        } else {
            ((CheckBox) findView(R.id.invoice_type_electronic_check)).setChecked(false);
            ((CheckBox) findView(R.id.invoice_type_upgrade_check)).setChecked(true);
        }
        // Both the row and its checkbox are routed to onClick, so a tap on either one selects that
        // type.
        findView(R.id.invoice_type_electronic).setOnClickListener(this);
        findView(R.id.invoice_type_electronic_check).setOnClickListener(this);
        findView(R.id.invoice_type_upgrade).setOnClickListener(this);
        findView(R.id.invoice_type_upgrade_check).setOnClickListener(this);
    }

    @Override
    public CustomDialog.Builder  setHeight(int height) {
        super.setHeight(height);
        return this;
    }
    @Override
    public void onClick(View v) {
        // The boxes are set by hand on both branches so the two never end up checked together.
        if (v.getId() == R.id.invoice_type_electronic || v.getId() == R.id.invoice_type_electronic_check) {
            ((CheckBox) findView(R.id.invoice_type_electronic_check)).setChecked(true);
            ((CheckBox) findView(R.id.invoice_type_upgrade_check)).setChecked(false);
            if (listener != null) {
                ((OrderInvoiceActivity.InvoiceTypeCallback) listener).invoiceTypeSelected(0);
            }
            // Dismissal happens whether or not a listener was told.
            dismiss2();
        } else if (v.getId() == R.id.invoice_type_upgrade || v.getId() == R.id.invoice_type_upgrade_check) {
            ((CheckBox) findView(R.id.invoice_type_electronic_check)).setChecked(false);
            ((CheckBox) findView(R.id.invoice_type_upgrade_check)).setChecked(true);
            if (listener != null) {
                ((OrderInvoiceActivity.InvoiceTypeCallback) listener).invoiceTypeSelected(1);
            }
            dismiss2();
        }
    }

    /**
     * Returns this builder so that calls made after setWidth can still be chained.
     */
    @Override
    public CustomDialog.Builder setWidth(int width) {
        super.setWidth(width);
        return this;
    }
    @Override
    public CustomDialog show() {
        return super.show();
    }

}
