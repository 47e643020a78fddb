// Stand-in for XUI (com.xuexiang.xui): soft keyboard helpers. dispatchTouchEvent hides the keyboard
// and clears focus when a touch goes down outside the EditText that has focus.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.xuexiang.xui.XUI;

public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /** Shows the keyboard if it is hidden and hides it if it is shown. */
    public static void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) XUI.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, 0);
        }
    }

    public static void dispatchTouchEvent(MotionEvent ev, Activity activity) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (!(focused instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        focused.getGlobalVisibleRect(rect);
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
            focused.clearFocus();
        }
    }
}
