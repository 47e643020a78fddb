package com.garrario.module_base.dialog;

import android.content.Context;

/**
 * The dialog of this package's builders (BottomItemListDialog, CenterDialog, InputDialog ...):
 * the same as com.garrario.module_base.view.dialog.BaseDialog, whose listeners it shares, with a
 * Builder whose dialogs are of this class.
 */
public class BaseDialog extends com.garrario.module_base.view.dialog.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The window animations a builder can choose, as BaseDialog.AnimAction.X.
     */
    public interface AnimAction extends com.garrario.module_base.dialog.AnimAction {
    }

    /**
     * Builds a BaseDialog of this package.
     *
     * @param <B> the subclass, returned by the setters so calls can be chained
     */
    public static class Builder<B extends Builder> extends com.garrario.module_base.view.dialog.BaseDialog.Builder<B> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected BaseDialog createDialog(Context context, int themeResId) {
            return new BaseDialog(context, themeResId);
        }

        @Override
        public BaseDialog create() {
            return (BaseDialog) super.create();
        }

        @Override
        public BaseDialog show() {
            return (BaseDialog) super.show();
        }

        @Override
        public BaseDialog getDialog() {
            return (BaseDialog) super.getDialog();
        }
    }
}
