package com.garrario.module_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.garrario.module_base.R;

import app.ui.widget2.BoldTextCheckedListener;

/**
 * A row of tabs (radio buttons from base_menu_radio), each a column-th of mMeasuredWidth wide; the
 * checked tab is shown bold. Tabs are added with addRadio and checked with selectTab, and the
 * checked-tab listener is told the tab and its index.
 */
public class MenuTab extends RadioGroup {

    /**
     * The screen width is divided by this for a tab's width.
     */
    private int column = 3;
    private boolean enabled = true;
    /**
     * The width shared out among the columns: the screen width unless set to less (e.g. when
     * the row has a button beside it).
     */
    public int mMeasuredWidth;
    private final int screenHalf;

    public MenuTab(Context context) {
        this(context, null);
    }

    public MenuTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mMeasuredWidth = ScreenUtils.getScreenWidth();
        screenHalf = mMeasuredWidth / 2;
    }

    /**
     * Adds a tab with this text at the end. Column and enabled state are read now: later changes
     * do not reach tabs already added.
     */
    public void addRadio(String tabName) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.base_menu_radio, this, false);
        radioButton.setLayoutParams(new LayoutParams(mMeasuredWidth / column, LayoutParams.MATCH_PARENT));
        radioButton.setOnCheckedChangeListener(BoldTextCheckedListener.INSTANCE);
        radioButton.setText(tabName);
        radioButton.setEnabled(enabled);
        radioButton.setId(View.generateViewId());
        addView(radioButton);
    }

    /**
     * Checks the tab at this index; an index without a tab is ignored.
     */
    public void selectTab(int index) {
        View child = getChildAt(index);
        if (child instanceof RadioButton) {
            ((RadioButton) child).setChecked(true);
        }
    }

    /**
     * Half the screen width, used to scroll a checked tab to the middle.
     */
    public int getScreenHalf() {
        return screenHalf;
    }

    /**
     * Replaces the listener told when a tab gets checked.
     */
    public void setCheckedListener(OnTabCheckedListener listener) {
        setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = findViewById(checkedId);
            if (button == null || listener == null) {
                return;
            }
            listener.onTabChecked(button, indexOfChild(button));
        });
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setIsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Told the tab that got checked and its index.
     */
    public interface OnTabCheckedListener {
        void onTabChecked(RadioButton button, int index);
    }
}
