// Stand-in for XUI (com.xuexiang.xui): a dialog with one to three linked columns (android
// NumberPickers). The second column lists options2.get(first choice), the third
// options3.get(first).get(second). Confirming passes the chosen indexes to the listener.
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private final LinearLayout mContent;
    private final NumberPicker mPicker1;
    private final NumberPicker mPicker2;
    private final NumberPicker mPicker3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private AlertDialog mDialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mContent = new LinearLayout(builder.context);
        mContent.setOrientation(LinearLayout.HORIZONTAL);
        mContent.setGravity(Gravity.CENTER);
        mPicker1 = newPicker();
        mPicker2 = newPicker();
        mPicker3 = newPicker();
        mPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillSecond();
            fillThird();
        });
        mPicker2.setOnValueChangedListener((picker, oldVal, newVal) -> fillThird());
    }

    private NumberPicker newPicker() {
        NumberPicker picker = new NumberPicker(mBuilder.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mBuilder.textColorCenter != 0) {
                picker.setTextColor(mBuilder.textColorCenter);
            }
            if (mBuilder.contentTextSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        mBuilder.contentTextSize, mBuilder.context.getResources().getDisplayMetrics()));
            }
        }
        mContent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mPicker2.setVisibility(options2 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        mPicker3.setVisibility(options3 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        fill(mPicker1, options1);
        fillSecond();
        fillThird();
    }

    private void fillSecond() {
        if (mOptions2 != null) {
            fill(mPicker2, at(mOptions2, mPicker1.getValue()));
        }
    }

    private void fillThird() {
        if (mOptions3 != null) {
            fill(mPicker3, at(at(mOptions3, mPicker1.getValue()), mPicker2.getValue()));
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewItem ? ((IPickerViewItem) item).getPickerViewText() : String.valueOf(item);
        }
        // The displayed values must be cleared before the range shrinks below their count.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
        picker.setEnabled(count > 0);
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mBuilder.context)
                    .setTitle(mBuilder.titleText)
                    .setView(mContent)
                    .setPositiveButton(android.R.string.ok, null)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        mDialog.show();
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onConfirm());
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private void onConfirm() {
        int o1 = mPicker1.getValue();
        int o2 = mOptions2 == null ? -1 : mPicker2.getValue();
        int o3 = mOptions3 == null ? -1 : mPicker3.getValue();
        boolean keepOpen = mBuilder.listener != null && mBuilder.listener.onOptionsSelect(mContent, o1, o2, o3);
        if (!keepOpen) {
            dismiss();
        }
    }
}
