/*
 * Binds PCLoginActivity's confirm button to its field and to a debounced click that calls
 * confirmPCLogin, on top of the views the base binding wires. The decor-view constructor covers
 * normal activity use. unbind releases the button and its listener, then the base bindings, and it
 * throws if it has already run.
 */
package cn.brimetec.chat.app.main;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class PCLoginActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private PCLoginActivity target;

    private View sureLoginPCButtonView;

    @UiThread
    public PCLoginActivity_ViewBinding(PCLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PCLoginActivity_ViewBinding(final PCLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The button serves both as confirmButton and as the click source, so one required lookup
        // covers both uses, and an absent id fails the bind.
        view = Utils.findRequiredView(source, R.id.sureLoginPCButton, "field 'confirmButton' and method 'confirmPCLogin'");
        target.confirmButton = Utils.castView(view, R.id.sureLoginPCButton, "field 'confirmButton'", Button.class);
        sureLoginPCButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confirmPCLogin();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be set to null first, so any later call sees
        // null and throws.
        PCLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmButton = null;
        sureLoginPCButtonView.setOnClickListener(null);
        sureLoginPCButtonView = null;

        super.unbind();
    }
}
