/*
 * Shows a consent dialog whose text holds two clickable links and OK and reject buttons that
 * report to a Listener. Both links open the same in-app route, one with the argument "protocol"
 * and one with "privacy". Before navigating, each link handler sets the tapped view's highlight
 * color back to the transparent color.
 */
package com.garrario.module_main.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.dialog.BaseDialog;
import com.garrario.module_main.R;

public class ProtocolDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>

    {
        /**
         * Text color shared by both clickable spans.
         */
        private final int mColor;
        private final int transparent;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.main_dialog_protocol);
            TextView textView = findViewById(R.id.tv_protocol);
            mColor = ContextCompat.getColor(context, R.color.color_text_606FEA);
            transparent = ContextCompat.getColor(context, R.color.color_text_transparent);
            // A transparent highlight keeps a tapped link from showing a colored background.
            textView.setHighlightColor(transparent);
            // Builds the text as a plain lead-in, two colored clickable spans without underline
            // joined by a word, and a closing phrase; create() applies it to the view.
            SpanUtils
                    .with(textView)
                    .append("您可以仔细阅读")
                    .append("《示例平台用户协议》").setClickSpan(mColor, false, protocolClick)
                    .append("和").append("《示例平台隐私政策》").setClickSpan(mColor, false, privacyClick)
                    .append("了解详细信息。")
                    .create();
            setOnClickListener(R.id.btnOk, R.id.btnReject);
        }

        /**
         * Field initializers run before the constructor body, so both listeners are already set
         * when SpanUtils uses them, even though they are declared later.
         */
        private final View.OnClickListener protocolClick = this::openProtocolInfo;

        private final View.OnClickListener privacyClick = this::openPrivacyInfo;

        private void openProtocolInfo(View view) {
            setHighlightColor(view);
            RouterUtil.navActivity("/me/ProtocolInfo", "protocol");
        }

        private void openPrivacyInfo(View view) {
            setHighlightColor(view);
            RouterUtil.navActivity("/me/ProtocolInfo", "privacy");
        }

        private void setHighlightColor(View view) {
            TextView textView = (TextView) view;
            textView.setHighlightColor(transparent);
        }

        private Listener mListener;

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Reject with a listener calls reject and leaves the dialog open. Without a listener,
            // reject falls through and only dismisses.
            if (R.id.btnReject == viewId) {
                if (mListener != null) {
                    mListener.reject();
                    return;
                }
            }
            // OK, and reject without a listener, dismiss first; then confirm is called if a
            // listener is set.
            dismiss();
            if (mListener != null) {
                mListener.confirm();
            }
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            return super.setCancelable(cancelable);
        }

        public Builder setListener(Listener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface Listener {
        void confirm();
        void reject();
    }
}
