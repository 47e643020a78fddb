/*
 * A centred dialog with a title, a message and confirm/cancel buttons. The setters store the
 * texts, and show() applies them and hides any view whose text is empty. Clicking either button
 * dismisses the dialog, but only confirm calls the OnListener.
 */
package com.garrario.module_base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrario.module_base.R;

/**
 * Description: 确认与取消对话框
 */
public class ConfirmCancelDialog {

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm();
    }

    public final static class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTvTitle;
        private final TextView mContent;
        private final TextView mTvConfirm;
        private final TextView mTvCancel;

        private OnListener mOnListener;

        private String title;
        private String content;
        private String confirm;
        private String cancel;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.base_dialog_confirm_cancel);
            setAnimStyle(AnimAction.SCALE);

            mTvTitle = findViewById(R.id.tv_title);
            mContent = findViewById(R.id.tv_content);
            mTvConfirm = findViewById(R.id.tv_confirm);
            mTvCancel = findViewById(R.id.tv_cancel);

            // Both buttons go to onClick, which tells them apart by view id.
            setOnClickListener(R.id.tv_confirm, R.id.tv_cancel);
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes first for both buttons. For example, contentDefineDialog passes an
            // empty cancel text, so the cancel button is hidden and only the confirm path can run.
            dismiss();

            if (v.getId() == R.id.tv_confirm) {
                if (mOnListener != null) {
                    mOnListener.onConfirm();
                }
            }
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Overridden only for the return type, so chains can continue with setListener and the
         * other setters.
         */
        @Override
        public Builder setHeight(int height) {
            super.setHeight(height);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mOnListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public Builder setWidth(int width) {
            super.setWidth(width);
            return this;
        }

        @Override
        public BaseDialog show() {
            mTvTitle.setText(title);
            mContent.setText(content);
            mTvConfirm.setText(confirm);
            mTvCancel.setText(cancel);
            // Each view is GONE when its text is null or empty. contentDialog, for example, passes
            // "" as the title, so only the message and the two buttons remain.
            mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            mContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            mTvConfirm.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
            mTvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
            return super.show();
        }
    }
}
