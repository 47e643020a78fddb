/*
 * Binds MeFragment's profile header, text and image views, and option rows to its fields, and
 * routes clicks on four views to its handlers. Unlike the activity bindings, it has no base class,
 * and the caller must pass the fragment's root view as source. Each clickable view is found once,
 * cast to the field's type when a field uses it, and kept in a private field. unbind then removes
 * each listener, nulls the fragment's fields and the kept views, and throws if it is called twice.
 */
package cn.brimetec.chat.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    /**
     * Views that carry listeners are held here apart from the fragment's fields, because the theme
     * row has no matching field on the fragment.
     */
    private View meLinearLayoutView;
    private View notificationOptionItemView;
    private View settingOptionItemView;
    private View themeOptionItemView;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and the description names both,
        // so a missing view reports each use.
        view = Utils.findRequiredView(source, R.id.meLinearLayout, "field 'meLinearLayout' and method 'showMyInfo'");
        // castView fails with the field name if the view at this id is not a LinearLayout.
        target.meLinearLayout = Utils.castView(view, R.id.meLinearLayout, "field 'meLinearLayout'", LinearLayout.class);
        meLinearLayoutView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls showMyInfo only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showMyInfo();
            }
        });

        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
        
        // The same find, cast and listen steps as the header; if this view is missing, the whole
        // bind fails.
        view = Utils.findRequiredView(source, R.id.notificationOptionItemView, "field 'notificationOptionItem' and method 'msgNotifySetting'");
        target.notificationOptionItem = Utils.castView(view, R.id.notificationOptionItemView, "field 'notificationOptionItem'", OptionItemView.class);
        notificationOptionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.msgNotifySetting();
            }
        });

        view = Utils.findRequiredView(source, R.id.settintOptionItemView, "field 'settingOptionItem' and method 'setting'");
        target.settingOptionItem = Utils.castView(view, R.id.settintOptionItemView, "field 'settingOptionItem'", OptionItemView.class);
        settingOptionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setting();
            }
        });

        // Only a listener is attached here; no fragment field receives this view, so unbind clears
        // just its listener.
        view = Utils.findRequiredView(source, R.id.themeOptionItemView, "method 'theme'");
        themeOptionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.theme();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meLinearLayout = null;
        target.portraitImageView = null;
        target.nameTextView = null;
        target.accountTextView = null;
        target.notificationOptionItem = null;
        target.settingOptionItem = null;

        // Removing the listeners drops the references that the anonymous listener classes hold to
        // the fragment, which would otherwise keep it reachable through these views.
        meLinearLayoutView.setOnClickListener(null);
        meLinearLayoutView = null;
        notificationOptionItemView.setOnClickListener(null);
        notificationOptionItemView = null;
        settingOptionItemView.setOnClickListener(null);
        settingOptionItemView = null;
        themeOptionItemView.setOnClickListener(null);
        themeOptionItemView = null;
    }
}
