package cn.brimetec.chat.kit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * The base binding of the kit's screens: WfcBaseActivity binds no views of its own, so this only
 * keeps the target for the subclasses' bindings, and unbind() may run once.
 */
public class WfcBaseActivity_ViewBinding implements Unbinder {
    private WfcBaseActivity target;

    @UiThread
    public WfcBaseActivity_ViewBinding(WfcBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WfcBaseActivity_ViewBinding(WfcBaseActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
