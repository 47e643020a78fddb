/*
 * Builds an input dialog on BaseDialog.Builder. The constructor inflates the input layout, finds
 * the title, cancel, edit and confirm views, and registers clicks on cancel and confirm. The
 * setters only store values in fields; show copies them onto the views, so setters must run before
 * show. Confirm hands the edit text to the callback, and either button dismisses the dialog.
 */
package com.garrario.module_base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrario.module_base.R;

/**
 * 输入对话框
 */
public class InputDialog {

    /**
     * Called on confirm with the dialog and the edit text's current content as a string; it is
     * never called for cancel.
     */
    public interface InputCallback {

        /**
         * 输入点击
         */
        void onInput(BaseDialog dialog, String content);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTvBottomTitle;
        private final TextView mTvBottomCancel;
        private final EditText mEditContent;
        private final TextView mTvConfirm;
        private InputCallback mCallBack;
        /**
         * Held until show applies them; a null or empty title or cancel hides that view.
         */
        private String title, cancel, inputHint, content;
        public Builder(Context context) {
            super(context);

            setContentView(R.layout.base_dialog_input);
            mTvBottomTitle = findViewById(R.id.tv_title);
            mTvBottomCancel = findViewById(R.id.tv_cancel);
            mEditContent = findViewById(R.id.edt_content);
            mTvConfirm = findViewById(R.id.tv_confirm);
            setOnClickListener(R.id.tv_cancel);
            setOnClickListener(R.id.tv_confirm);
        }

        @Override
        public void onClick(View v) {
            // Only confirm reaches the callback, while the dismiss below runs for every registered
            // click, cancel included.
            if(v.getId() == R.id.tv_confirm){
                if(mCallBack!=null){
                    mCallBack.onInput(getDialog(),mEditContent.getText().toString());
                }
            }
            dismiss();
        }

        public Builder setCancelTitle(String name) {
            cancel = name;
            return this;
        }

        /**
         * Hint, prefilled text and confirm callback are set together, so this is the only way to
         * supply the callback.
         */
        public Builder setInputHint(String inpuHint,String content,InputCallback callBack) {
            this.inputHint = inpuHint;
            this.content = content;
            this.mCallBack = callBack;
            return this;
        }

        public Builder setTitle(String name) {
            title = name;
            return this;
        }

        @Override
        public BaseDialog show() {
            mTvBottomTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            mTvBottomTitle.setText(title);
            mTvBottomCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
            mTvBottomCancel.setText(cancel);
            // An empty hint or content leaves whatever the edit view already shows instead of
            // clearing it.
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
