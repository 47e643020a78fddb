/*
 * Input dialog whose builder collects a title, cancel label, hint, pre-filled text and callback,
 * then applies them to the inflated layout only when show is called. Cancel and confirm taps both
 * dismiss the dialog, and confirm first hands the typed text to the callback.
 */
package com.garrario.module_base.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrario.module_base.R;

public class InputDialog {


    /**
     * Receives the dialog and the field's text exactly as typed, without trimming.
     */
    public interface InputCallback {
        void onInput(BaseDialog dialog, String content);
    }

    public static final class Builder
            extends BaseDialog.Builder<InputDialog.Builder> {

        private String title;
        private String inputHint;
        private String cancel;

        private final TextView mTvBottomTitle;
        private final TextView mTvBottomCancel;
        private final EditText mEditContent;
        private final TextView mTvConfirm;
        private String content;
        private InputCallback mCallBack;

        /**
         * Inflates the layout and binds the views once, and routes the cancel and confirm taps to
         * onClick.
         */
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.base_dialog_input);
            mTvBottomTitle = findViewById(R.id.tv_title);
            mTvBottomCancel = findViewById(R.id.tv_cancel);
            mEditContent = findViewById(R.id.edt_content);
            mTvConfirm = findViewById(R.id.tv_confirm);

            setOnClickListener(
                    R.id.tv_cancel, R.id.tv_confirm);
        }

        @Override
        public void onClick(View v) {
            // Confirm reports the text before dismissing; without a callback, it simply dismisses
            // like cancel.
            if (v.getId() == R.id.tv_confirm) {
                if (mCallBack != null)
                    mCallBack.onInput(getDialog(), mEditContent.getText().toString());
            }
            dismiss();
        }

        public Builder setCancelTitle(String cancel) {
            this.cancel = cancel;
            return this;
        }



      /**
       * Sets the hint, pre-fill and callback together. A null or empty hint or content leaves the
       * layout's own value in place when show runs.
       */
      public   Builder setInputHint(String inputHint, String content, InputCallback callBack) {
            this.inputHint = inputHint;
            this.content = content;
            this.mCallBack= callBack;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public BaseDialog show() {
            // An empty title or cancel label hides that view, so skipping setTitle or
            // setCancelTitle removes it. All setters must be called before show, because their
            // values are only applied here.
            mTvBottomTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            mTvBottomTitle.setText(title);
            mTvBottomCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
            mTvBottomCancel.setText(cancel);
            if (!TextUtils.isEmpty(inputHint)){
                mEditContent.setHint(inputHint);
            }
            if (!TextUtils.isEmpty(content)){
                mEditContent.setText(content);
            }
            return super.show();
        }
    }
}
