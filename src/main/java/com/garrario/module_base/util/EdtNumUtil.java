package com.garrario.module_base.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;

public class EdtNumUtil {
    /**
     * When focus is lost, the text is rewritten as a plain int, so "007" becomes "7". Empty,
     * non-integer or out-of-range text stays as typed.
     */
    public static void intEditToNum(EditText edt){
        edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        int intProgress =Integer.valueOf(edt.getText().toString()) ;
                        edt.setText(intProgress+"");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Caps the input at maxLength. The counter shows the current length after filtering, such as
     * "12/50".
     */
    public static void setEditNumToTxt(final EditText edt_did_range, final TextView tvNum, int maxLength) {
        edt_did_range.setFilters(new InputFilter[]{new DialogBottomInputUtil.MyLengthFilter(maxLength,edt_did_range.getContext())});
        edt_did_range.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Runs after the filter has trimmed the text, so the count never exceeds
                // maxLength.
                tvNum.setText(length+"/"+maxLength);
            }
        });
    }
}
