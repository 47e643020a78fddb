/*
 * Attaches debounced click listeners to PCSessionActivity's kick-off button and file view,
 * forwarding to kickOffPC and fileToMe, after the base binding has bound its own views. No views
 * are stored in the activity's fields. The binding keeps both views itself so that unbind can
 * detach their listeners before handing off to the base, and a second unbind throws.
 */
package cn.brimetec.chat.app.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class PCSessionActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private PCSessionActivity target;

    private View kickOffPCButtonView;
    private View tvFileView;

    @UiThread
    public PCSessionActivity_ViewBinding(PCSessionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PCSessionActivity_ViewBinding(final PCSessionActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A required lookup: if the layout lacks this id, the constructor throws instead of
        // leaving the button without a handler.
        view = Utils.findRequiredView(source, R.id.kickOffPCButton, "method 'kickOffPC'");
        kickOffPCButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.kickOffPC();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_file, "method 'fileToMe'");
        tvFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.fileToMe();
            }
        });
    }

    @Override
    public void unbind() {
        // Checking and then nulling target marks the binding as used before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        kickOffPCButtonView.setOnClickListener(null);
        kickOffPCButtonView = null;

        tvFileView.setOnClickListener(null);
        tvFileView = null;

        // The base cleanup runs only after both listeners have been removed.
        super.unbind();
    }
}
