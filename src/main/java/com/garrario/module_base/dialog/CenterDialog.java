/*
 * Abstract centred dialog whose subclasses supply the body view through contentView(). The title,
 * confirm and cancel texts are stored by the setters and applied in show(). Either button only
 * dismisses; no callback is offered.
 */
package com.garrario.module_base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrario.module_base.R;

public class CenterDialog {

    public abstract static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Kept so subclasses can build their content with the caller's Context.
         */
        protected Context mContext;
        private final TextView mTvTitle;
        private final TextView mTvConfirm;
        private final TextView mTvCancel;
        protected final LinearLayout mLayoutContent;

        private String title;
        private String confirm;
        private String cancel;

        public Builder(Context context) {
            super(context);

            mContext = context;

            setContentView(R.layout.base_dialog_center);
            setAnimStyle(AnimAction.SCALE);

            mTvTitle = findViewById(R.id.tv_title);
            mTvConfirm = findViewById(R.id.tv_confirm);
            mTvCancel = findViewById(R.id.tv_cancel);

            setOnClickListener(R.id.tv_confirm, R.id.tv_cancel);

            mLayoutContent = findViewById(R.id.layout_content);
            // contentView() is called from this constructor, before any subclass field
            // initialisers have run. It is called twice, once to check and once to add, so an
            // implementation that builds a new View on each call adds a different instance from
            // the one checked.
            if (contentView() != null) {
                mLayoutContent.addView(contentView());
            }
        }

        protected abstract View contentView();

        @Override
        public void onClick(View v) {
            dismiss();
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        /**
         * Overridden only to return this Builder type, so chained calls keep access to this
         * class's setters.
         */
        @Override
        public Builder setHeight(int height) {
            super.setHeight(height);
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
            mTvConfirm.setText(confirm);
            mTvCancel.setText(cancel);
            // The title uses INVISIBLE, keeping its space in the layout, while the buttons use
            // GONE and collapse.
            mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE);
            mTvConfirm.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
            mTvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
            return super.show();
        }
    }
}
