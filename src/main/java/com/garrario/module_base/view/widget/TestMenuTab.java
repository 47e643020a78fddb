package com.garrario.module_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import app.ui.widget2.TestMenuTabCheckedListener;

/**
 * A row of tab radio buttons whose listener is told the index of the tab that got checked.
 */
public class TestMenuTab extends RadioGroup {

    public TestMenuTab(Context context) {
        super(context);
    }

    public TestMenuTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the listener told when a tab gets checked.
     */
    public void setCheckedListener(OnTabCheckedListener listener) {
        setOnCheckedChangeListener(new TestMenuTabCheckedListener(this, listener));
    }

    /**
     * Told the index of the tab that got checked.
     */
    public interface OnTabCheckedListener {
        void onTabChecked(int index);
    }
}
