/*
 * A radio group of tabs, each one a screen width divided by column wide. addTab inflates a radio
 * button and gives it the current column, the current enabled flag and a shared listener that
 * bolds the checked text. setCheckedListener wraps the caller's listener for the group's checked
 * changes.
 */
package com.garrario.module_base.view.widget;

import app.ui.widget.DisplayUtils;
import app.ui.widget2.BoldTextCheckedListener;
import app.ui.widget2.MenuTabCheckedListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.rongcloud.im.R;

public class MenuTab extends RadioGroup {

    public static final int DEFAULT_MODE = 0;
    /**
     * Read only when a tab is added, so changing it leaves existing tabs as they are.
     */
    public int column = 3;
    public boolean enabled = true;
    public int screenWidth;
    public int screenHalf;

    public MenuTab(Context context) {
        super(context);
        screenWidth = DisplayUtils.getDisplayMetrics2().widthPixels;
        screenHalf = screenWidth / 2;
    }

    public MenuTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors set these from the display width.
        screenWidth = DisplayUtils.getDisplayMetrics2().widthPixels;
        screenHalf = screenWidth / 2;
    }

    public void setMode(int mode) {
    }

    public void addTab(String tabName) {
        // With a 1080px screen and 3 columns, each tab is 360px wide; the tab row can be wider
        // than the screen.
        LayoutParams layoutParams = new LayoutParams(screenWidth / column, LayoutParams.MATCH_PARENT);
        RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.base_menu_radio, this, false);
        // One shared listener instance serves every tab.
        radioButton.setOnCheckedChangeListener(BoldTextCheckedListener.INSTANCE);
        radioButton.setLayoutParams(layoutParams);
        radioButton.setText(tabName);
        // setIsEnabled only affects tabs added after it is called.
        radioButton.setEnabled(enabled);
        addView(radioButton);
    }

    public int getScreenHalf() {
        return screenHalf;
    }

    public void setCheckedListener(OnTabCheckedListener listener) {
        // Replaces any earlier checked-change listener on the group.
        setOnCheckedChangeListener(new MenuTabCheckedListener(this, listener));
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setIsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface OnTabCheckedListener {

    }
}
