/*
 * Shows a bottom-sheet comment input and hands the entered text to a listener. Both
 * showInputDiscussDialog overloads inflate the same layout and submit only non-empty text, then
 * hide the keyboard and dismiss. The hint overload also sets a hint and trims the text before
 * passing it on. After show, the window dim is removed, the field gets focus, a 100-character
 * MyLengthFilter is installed and the keyboard is raised. MyLengthFilter cuts an edit down to the
 * room left and shows a toast when none is left.
 */
package com.garrario.module_base.util.bussiness;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garrario.module_base.R;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

public class DialogBottomInputUtil {
    public static Dialog showInputDiscussDialog(Context context, OnDiscussSubmitListener submitListener) {
        BottomSheet sheet = new BottomSheet(context);
        sheet.setContentView(R.layout.base_dialog_bottom_discuss);
        EditText editText = sheet.findViewById(R.id.edt_discuss_content);
        TextView tvSubInput = sheet.findViewById(R.id.tv_sub_discuss);
        // Empty input leaves the sheet open and calls no listener.
        tvSubInput.setOnClickListener(v -> {
            String toString = editText.getText().toString();
            if (TextUtils.isEmpty(toString)) {
                return;
            }
            submitListener.onSubmitText(toString);
            KeyboardUtils.hideSoftInput(editText);
            sheet.dismiss();
        });
        // Runs on every dismissal, not only after submit, and needs the context to be an Activity.
        sheet.setOnDismissListener(dialogInterface -> {
            KeyboardUtils.hideSoftInputByToggle((Activity) context);
        });
        sheet.show();
        // getWindow is used only after show; a dim amount of 0 leaves the screen behind the sheet
        // undimmed.
        sheet.getWindow().setDimAmount(0.0f);
        editText.requestFocus();
        // setFilters replaces any filters set on the field, so the 100-character limit is the only
        // one in force.
        editText.setFilters(new InputFilter[]{new MyLengthFilter(100, context)});
        KeyboardUtils.showSoftInput();
        return sheet;
    }

    public static Dialog showInputDiscussDialog(Context context, String hint, OnDiscussSubmitListener submitListener) {
        BottomSheet sheet = new BottomSheet(context);
        sheet.setContentView(R.layout.base_dialog_bottom_discuss);
        EditText editText = sheet.findViewById(R.id.edt_discuss_content);
        editText.setHint(hint);
        TextView tvSubInput = sheet.findViewById(R.id.tv_sub_discuss);
        tvSubInput.setOnClickListener(v -> {
            String toString = editText.getText().toString();
            if (TextUtils.isEmpty(toString)) {
                return;
            }
            toString = toString.trim();
            submitListener.onSubmitText(toString);
            KeyboardUtils.hideSoftInput(editText);
            sheet.dismiss();
        });
        sheet.setOnDismissListener(dialogInterface -> {
            KeyboardUtils.hideSoftInputByToggle((Activity) context);
        });
        sheet.show();
        sheet.getWindow().setDimAmount(0.0f);
        editText.requestFocus();
        editText.setFilters(new InputFilter[]{new MyLengthFilter(100, context)});
        KeyboardUtils.showSoftInput();
        return sheet;
    }

    public interface OnDiscussSubmitListener {
        void onSubmitText(String text);
    }

    /**
     * Limits the field to mMax chars by cutting each insertion to the room left, and shows a toast
     * when the field is already full.
     */
    public static class MyLengthFilter implements InputFilter {

        private Context context;

        public MyLengthFilter(int max, Context c) {
            mMax = max;
            context = c;
        }

        private final int mMax;

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced range is removed, e.g. max 100 with 98 chars
            // and nothing selected gives 2, so pasting 5 chars keeps the first 2.
            int keep = mMax - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                Toast.makeText(context, "字数不能超过" + mMax, Toast.LENGTH_SHORT).show();
                return "";
            } else if (keep >= end - start) {
                // null tells the framework to accept the source unchanged.
                return null;
            } else {
                int newEnd = keep + start;
                // avoid cutting a surrogate pair in half
                if (Character.isHighSurrogate(source.charAt(newEnd - 1))) {
                    --newEnd;
                    // If dropping the lone high surrogate leaves nothing, nothing is inserted.
                    if (newEnd == start) {
                        return "";
                    }
                }
                return source.subSequence(start, newEnd);
            }
        }

        public int getMax() {
            return mMax;
        }
    }
}
