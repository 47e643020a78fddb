/*
 * Provides one shared listener that ignores every check change. The single instance is built in
 * the static initializer and holds no state, so it can serve any number of buttons.
 */
package app.publish.adapter;

import android.widget.CompoundButton;

public final class DefaultCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final DefaultCheckedListener INSTANCE;

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        //不做处理
    }

    static {
        DefaultCheckedListener listener = new DefaultCheckedListener();
        INSTANCE = listener;
    }
}
