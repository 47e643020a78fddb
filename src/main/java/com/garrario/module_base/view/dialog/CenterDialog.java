/*
 * Provides an abstract centered dialog builder with a title, confirm and cancel buttons, and a
 * slot for custom content. A subclass supplies that content through contentView, which the
 * constructor adds into layout_content. The setters only store the title and button texts; show
 * applies them and hides whatever is empty. Any tap on confirm or cancel just dismisses.
 */
package com.garrario.module_base.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrario.module_base.R;

public class CenterDialog {


    public static abstract class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTvTitle;
        private final TextView mTvConfirm;
        private final TextView mTvCancel;
        private String title;
        private String confirm;
        private String cancel;
        /**
         * Assigned before contentView runs, so subclasses can use it while building their content
         * view.
         */
        protected Context mContext;
        protected final LinearLayout mLayoutContent;

        public Builder(Context context) {
            super(context);
            mContext = context;
            setContentView(R.layout.base_dialog_center);
            setAnimStyle(AnimAction.SCALE);

            mTvTitle = findViewById(R.id.tv_title);
            mTvConfirm = findViewById(R.id.tv_confirm);
            mTvCancel = findViewById(R.id.tv_cancel);
            setOnClickListener(R.id.tv_confirm);
            setOnClickListener(R.id.tv_cancel);
            mLayoutContent = findViewById(R.id.layout_content);
            // contentView runs inside this superclass constructor, before the subclass's own
            // fields are initialized. It is called twice, and the view added is the second result,
            // so it should return the same view each time.
            if (contentView() != null) {
                mLayoutContent.addView(contentView());
            }
        }

        protected abstract View contentView();

        @Override
        public void onClick(View v) {
            dismiss();
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setConfirm(String text) {
            this.confirm = text;
            return this;
        }

        public Builder setCancel(String text){
            this.cancel = text;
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
            mTvConfirm.setText(confirm);
            mTvCancel.setText(cancel);
            // An empty title uses INVISIBLE, so its space is kept, while empty buttons use GONE
            // and take no space.
            mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE);
            mTvConfirm.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
            mTvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
           return super.show();
        }
    }

}
