/*
 * Connects AcceptFriendFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields, then gives the pass area a debounced click
 * listener that calls onPassClick. unbind reverses this by clearing the fields and the listener,
 * and it may run only once.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

import com.kyleduo.switchbutton.SwitchButton;

public class AcceptFriendFragment_ViewBinding implements Unbinder {
    private AcceptFriendFragment target;

    private View view7f09026e;

    @UiThread
    public AcceptFriendFragment_ViewBinding(final AcceptFriendFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has a
        // different type.
        target.editText = Utils.findRequiredViewAsType(source, R.id.aliaTextView, "field 'editText'", EditText.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.blackSwitchButton, "field 'switchButton'", SwitchButton.class);
        target.momentSwitchBtn = Utils.findRequiredViewAsType(source, R.id.MomentSwitchButton, "field 'momentSwitchBtn'", SwitchButton.class);
        target.communitySwitchBtn = Utils.findRequiredViewAsType(source, R.id.comunity_switch_btn, "field 'communitySwitchBtn'", SwitchButton.class);
        // The clicked view is kept in view7f09026e so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.fl_pass, "method 'onPassClick'");
        view7f09026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPassClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AcceptFriendFragment target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.switchButton = null;
        target.momentSwitchBtn = null;
        target.communitySwitchBtn = null;

        view7f09026e.setOnClickListener(null);
        view7f09026e = null;
    }
}
