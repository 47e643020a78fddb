/*
 * Shows a layout with a confirm button and a close icon. The close icon dismisses the dialog,
 * while the confirm button only notifies the listener and leaves the dialog open, so closing it
 * after confirming is up to the caller.
 */
package com.garrario.module_home.dialog;

import android.content.Context;
import android.view.View;

import com.garrario.module_base.dialog.BaseDialog;
import com.garrario.module_home.R;

public class AuthDialog {
    public interface Listener {
        void apply();
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {
        private Listener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.home_dialog_auth);

            setOnClickListener(R.id.btn_ok);
            setOnClickListener(R.id.ic_close);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ic_close) {
                dismiss();
            } else if (view.getId() == R.id.btn_ok) {
                // With no listener set, the confirm button does nothing at all.
                if (mListener != null) {
                    mListener.apply();
                }
            }
        }

        public Builder setListener(Listener listener) {
            mListener = listener;
            return this;
        }
    }
}
