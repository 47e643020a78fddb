/*
 * Defines a scale-animated dialog whose Builder inflates the authorization layout and wires only
 * the close button. A tap on that button dismisses the dialog. OnListener declares confirm and
 * cancel callbacks for callers.
 */
package com.garrario.module_base.view.dialog;

import android.content.Context;
import android.view.View;

import com.garrario.module_base.R;
import com.garrario.module_base.entity.chat.UserInfoConsultant;

public class AuthorizationDialog {


    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.home_dialog_authorization);
            setAnimStyle(AnimAction.SCALE);
            // The Builder itself is the click handler, and onClick dismisses whatever view was
            // tapped.
            findViewById(R.id.imageButton_close).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }

        public Builder setListener(OnListener listener) {
            return this;
        }

        /**
         * These overrides only delegate to the base builder and add no behavior.
         */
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
           return super.show();
        }
    }




    public interface OnListener {

        void onConfirm(UserInfoConsultant userInfoConsultant);

        void onCancel();
    }
}
