/*
 * Builds a fixed-width dialog with a close icon, a message and two buttons. The message and button
 * labels are kept in fields and written into the views only when show() runs. Every tap dismisses
 * the dialog first: the close icon does nothing more, while the first and second buttons call
 * OnListener and OnListener2 respectively, if they are set.
 */
package com.garrario.module_base.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrario.module_base.R;
import com.garrario.module_base.constant.Constants;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class MerChantDialog {
    public interface OnListener {

        void onConfirm();
    }

    public interface OnListener2 {

        void onConfirm();
    }

    public static final class Builder extends BaseDialog.Builder<MerChantDialog.Builder>
            {


        private final ImageView dialog_merchat_close;
        private final TextView dialog_merchat_second;
        private final TextView dialog_merchat_content;
        private final SuperButton dialog_merchat_first;
        private OnListener mOnListener1;
        private OnListener2 mOnListener2;

        private String confirm;
        private String cancel;
        private String content;


        public Builder(Context context) {
            super(context);

            setContentView(R.layout.base_dialog_merchat);
            setAnimStyle(BaseDialog.AnimAction.SCALE);
            // Width is 300/375 of Constants.myDeviceWith in integer maths; for 750 it gives 750 *
            // 300 / 375 = 600. Multiplying first keeps the division from losing precision.
            setWidth(Constants.myDeviceWith * 300 / 375);

            dialog_merchat_close=findViewById(R.id.dialog_merchat_close);
            dialog_merchat_content=findViewById(R.id.dialog_merchat_content);

            dialog_merchat_first=findViewById(R.id.dialog_merchat_first);
            dialog_merchat_second=findViewById(R.id.dialog_merchat_second);

            // The three ids are registered so their taps reach the onClick override below.
            setOnClickListener(R.id.dialog_merchat_close);
            setOnClickListener(R.id.dialog_merchat_first);
            setOnClickListener(R.id.dialog_merchat_second);

        }

        @Override
        public void onClick(View v) {
            dismiss();
            // The close icon needs no callback, since the dismiss above already closes the dialog.
            if (v.getId() == R.id.dialog_merchat_close) {

            } else if (v.getId() == R.id.dialog_merchat_first) {
                if (mOnListener1 != null) {
                    mOnListener1.onConfirm();
                }
            } else if (v.getId() == R.id.dialog_merchat_second) {
                if (mOnListener2 != null) {
                    mOnListener2.onConfirm();
                }
            }
        }

        @Override
        public Builder setWidth(int width) {
            return super.setWidth(width);
        }

        @Override
        public Builder setHeight(int height) {
            return super.setHeight(height);
        }

        public Builder setListener1(OnListener listener) {
            mOnListener1 = listener;
            return this;
        }
        public Builder setListener2(MerChantDialog.OnListener2 listener2) {
            mOnListener2 = listener2;
            return this;
        }

        /**
         * Stored text reaches the view only in show(); changing it after show() does not update a
         * dialog that is already showing.
         */
        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public BaseDialog show() {

            // Copies the stored strings into the views each time show() is called, so the latest
            // setter values win.
            dialog_merchat_content.setText(content);
            dialog_merchat_first.setText(confirm);
            dialog_merchat_second.setText(cancel);
            return super.show();
        }


    }
}
