/*
 * A ContextWrapper subclass whose protected constructor wraps no base context.
 */
package app.ui.widget;

import android.content.ContextWrapper;

/**
 * 环境包裹
 */
public class BaseContextWrapper extends ContextWrapper {
    public static final int NONE = 0;

    protected BaseContextWrapper() {
        super(null);
    }
}
