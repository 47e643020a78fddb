/*
 * Connects the four permission rows to MomentPermissionActivity.onClick and releases them again.
 * The constructor looks up every row, keeps a reference and installs a debouncing listener that
 * forwards the tapped view. unbind may run only once: it clears the listeners and references, then
 * lets the base class clear its own.
 */
package cn.brimetec.chat.kit.moment.publish;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class MomentPermissionActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private MomentPermissionActivity target;

    private View checkView1;
    private View checkView2;
    private View checkView3;
    private View checkView4;

    @UiThread
    public MomentPermissionActivity_ViewBinding(MomentPermissionActivity target) {
        // Uses the window's decor view as the lookup root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MomentPermissionActivity_ViewBinding(final MomentPermissionActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // Throws if the row is missing from the layout; the string only names the binding in that
        // error message.
        view = Utils.findRequiredView(source, R.id.ll_check_1, "method 'onClick'");
        checkView1 = view;
        // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the
        // main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_2, "method 'onClick'");
        checkView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_3, "method 'onClick'");
        checkView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_4, "method 'onClick'");
        checkView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners drops their captured reference to the activity.
        checkView1.setOnClickListener(null);
        checkView1 = null;
        checkView2.setOnClickListener(null);
        checkView2 = null;
        checkView3.setOnClickListener(null);
        checkView3 = null;
        checkView4.setOnClickListener(null);
        checkView4 = null;

        super.unbind();
    }
}
