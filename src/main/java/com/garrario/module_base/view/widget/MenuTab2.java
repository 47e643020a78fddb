/*
 * A radio group that hands each checked change to an OnTabSelectedListener through a wrapper, and
 * keeps half the screen width for callers.
 */
package com.garrario.module_base.view.widget;

import app.ui.widget.DisplayUtils;
import app.ui.widget2.MenuTab2CheckedListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MenuTab2 extends RadioGroup {

    public int screenWidth;
    public int screenHalf;

    /**
     * Built in code, screenWidth and screenHalf stay 0.
     */
    public MenuTab2(Context context) {
        super(context);
    }

    public MenuTab2(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = DisplayUtils.getDisplayMetrics2().widthPixels;
        screenHalf = screenWidth / 2;
    }

    public void setMode(int mode) {
    }

    public int getScreenHalf() {
        return screenHalf;
    }

    public void setCheckedListener(final OnTabSelectedListener listener) {
        setOnCheckedChangeListener(new MenuTab2CheckedListener(this, listener));
    }

    public void setColumn(int column) {
    }

    public void setIsEnabled(boolean enabled) {
    }

    public interface OnTabSelectedListener {

        /**
         * Gets the newly checked button along with the id of the button checked before it.
         */
        void onTabChecked(RadioButton rbt, int previousCheckRbtId);
    }
}
