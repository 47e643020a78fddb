/*
 * Connects the fragment's layout to the fragment: it looks up each view by resource id under
 * `source`, stores most of them in the fragment's fields, and sends taps to the fragment's handler
 * methods. The clickable views are also kept in this object. That lets `unbind` remove their
 * listeners after it has nulled the fragment's fields. `unbind` may run only once per binding.
 */
package com.pribevel.yunzhiniao.main;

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

import com.pribevel.yunzhiniao.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * The clickable views are held here as well as in the fragment, because `unbind` nulls the
   * fragment's fields and still needs these views to clear their listeners.
   */
  private View meLinearLayoutView;

  private View notificationOptionItemView;

  private View settingOptionItemView;

  private View themeOptionItemView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is missing from `source`. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.meLinearLayout, "field 'meLinearLayout' and method 'showMyInfo'");
    target.meLinearLayout = Utils.castView(view, R.id.meLinearLayout, "field 'meLinearLayout'", LinearLayout.class);
    meLinearLayoutView = view;
    // ButterKnife's `DebouncingOnClickListener` ignores further taps on bound views until the
    // current click has been handled, so rapid double taps call `showMyInfo` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures `target`, so the fragment stays reachable from the view
        // until `unbind` removes the listener.
        target.showMyInfo();
      }
    });
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notificationOptionItemView, "field 'notificationOptionItem' and method 'msgNotifySetting'");
    target.notificationOptionItem = Utils.castView(view, R.id.notificationOptionItemView, "field 'notificationOptionItem'", OptionItemView.class);
    notificationOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgNotifySetting();
      }
    });
    // The resource id is spelled `settintOptionItemView` and has to match the layout's id exactly
    // as written.
    view = Utils.findRequiredView(source, R.id.settintOptionItemView, "field 'settingOptionItem' and method 'setting'");
    target.settingOptionItem = Utils.castView(view, R.id.settintOptionItemView, "field 'settingOptionItem'", OptionItemView.class);
    settingOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    // The theme item gets only a click handler. The fragment has no field for it, so `unbind`
    // nulls no fragment field for this view.
    view = Utils.findRequiredView(source, R.id.themeOptionItemView, "method 'theme'");
    themeOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.theme();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second `unbind` fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the cleanup steps, so any later call hits the check above.
    this.target = null;

    target.meLinearLayout = null;
    target.portraitImageView = null;
    target.nameTextView = null;
    target.accountTextView = null;
    target.notificationOptionItem = null;
    target.settingOptionItem = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold.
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
