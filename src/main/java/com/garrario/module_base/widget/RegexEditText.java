package com.garrario.module_base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's text input (see com.garrario.module_base.view.widget.RegexEditText), under the name
 * this package's layouts use.
 */
public class RegexEditText extends com.garrario.module_base.view.widget.RegexEditText {

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
