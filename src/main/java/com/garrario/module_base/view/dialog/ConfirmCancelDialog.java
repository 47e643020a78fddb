/*
 * Builds a centered confirm/cancel dialog. The setters only store the title, content and button
 * texts. show copies them into the views, hides any that are empty and, when the title is empty,
 * gives the content new margins. A tap on either button dismisses first and then notifies at most
 * one listener.
 */
package com.garrario.module_base.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrario.module_base.R;
import com.xuexiang.xui.utils.DensityUtils;

public class ConfirmCancelDialog {


    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTvTitle;
        private final TextView mContent;
        private final TextView mTvConfirm;
        private final TextView mTvCancel;

        /**
         * Two listener styles: OnListener handles confirm only, while OnListener2 handles both
         * confirm and cancel.
         */
        private OnListener mOnListener;
        private OnListener2 mOnListener2;

        private String title;
        private String cancel;
        private String confirm;
        private String content;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.base_dialog_confirm_cancel);
            setAnimStyle(AnimAction.SCALE);

            mTvTitle = findViewById(R.id.tv_title);
            mContent = findViewById(R.id.tv_content);
            mTvConfirm = findViewById(R.id.tv_confirm);
            mTvCancel = findViewById(R.id.tv_cancel);

            setOnClickListener(R.id.tv_confirm);
            setOnClickListener(R.id.tv_cancel);
        }

        @Override
        public void onClick(View v) {
            dismiss();
            // On confirm, OnListener wins when both are set, so OnListener2.onConfirm is skipped.
            // Any other click, which is the cancel button, reaches only OnListener2.onCancel.
            if (v.getId() == R.id.tv_confirm) {
                if (mOnListener != null) {
                    mOnListener.onConfirm();
                } else if (mOnListener2 != null) {
                    mOnListener2.onConfirm();
                }
            } else {
                if (mOnListener2 != null) {
                    mOnListener2.onCancel();
                }
            }
        }

        public Builder setListener(OnListener listener) {
            mOnListener = listener;
            return this;
        }
        public Builder setListener2(OnListener2 listener) {
            mOnListener2 = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancel(String text) {
            cancel = text;
            return this;
        }

        public Builder setConfirm(String text) {
            confirm = text;
            return this;
        }
        public Builder setContent(String text) {
            content = text;
            return this;
        }
        @Override
        public Builder setHeight(int height) {
            return super.setHeight(height);
        }

        @Override
        public Builder setWidth(int width) {
            return super.setWidth(width);
        }

        @Override
        public BaseDialog show() {
            mTvTitle.setText(title);
            mContent.setText(content);
            mTvConfirm.setText(confirm);
            mTvCancel.setText(cancel);
            mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            // With no title, the content's layout params are replaced by full width, wrap height
            // and margins of 10, 29, 10 and 43 dp on the left, top, right and bottom. Each margin
            // is converted to pixels by dp2px.
            if (TextUtils.isEmpty(title)){
                LinearLayout.LayoutParams linearParams2 =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams2.setMargins(DensityUtils.dp2px(10), DensityUtils.dp2px(29), DensityUtils.dp2px(10), DensityUtils.dp2px(43));
                mContent.setLayoutParams(linearParams2);
            }
            // Each text view hides when its text is null or empty. For example, content "" with
            // confirm "OK" and cancel unset shows only the confirm button among those three views.
            mContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            mTvConfirm.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
            mTvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);

            return super.show();
        }
    }

    public interface OnListener {

        void onConfirm();

    }
    public interface OnListener2 {
        void onConfirm();
        void onCancel();
    }


}
