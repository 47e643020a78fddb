/*
 * Builds a scale-animated confirmation dialog from dialog_activity_confirm with confirm and cancel
 * buttons. setListener stores the callback that fires when confirm is pressed.
 */
package com.garrario.module_publish.dialog;

import android.content.Context;
import android.view.View;

import com.garrario.module_base.view.dialog.AnimAction;
import com.garrario.module_base.view.dialog.BaseDialog;
import com.garrario.module_publish.R;

/**
 * 确认弹窗
 * */
public class ActConfirmDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {
        private OnListener mOnListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_activity_confirm);
            setAnimStyle(AnimAction.SCALE);
            // Registering both ids sends their clicks to onClick below.
            setOnClickListener(R.id.btn_confirm);
            setOnClickListener(R.id.btn_cancel);
        }

        /**
         * Either button dismisses the dialog first. Only btn_confirm then calls onConfirm, so with
         * a null listener confirm acts like cancel.
         */
        @Override
        public void onClick(View view) {
            dismiss();
            int viewId = view.getId();
            if (viewId == R.id.btn_confirm && mOnListener != null) {
                mOnListener.onConfirm();
            }
        }

        public Builder setListener(OnListener listener) {
            this.mOnListener = listener;
            return this;
        }

        @Override
        public BaseDialog show() {
            return super.show();
        }
    }

    /**
     * Callback for the confirm button only; cancel has no callback.
     */
    public interface OnListener {
        void onConfirm();
    }
}
