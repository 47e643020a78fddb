/*
 * Butter Knife binding for UserPermisionSetActivity: binds the three switch fields by id and sends
 * save-button clicks to saveClick. unbind nulls the fields and detaches the save listener, and
 * throws if called a second time.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

import com.kyleduo.switchbutton.SwitchButton;

public class UserPermisionSetActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private UserPermisionSetActivity target;

  private View view7f09012f;

  @UiThread
  public UserPermisionSetActivity_ViewBinding(UserPermisionSetActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPermisionSetActivity_ViewBinding(final UserPermisionSetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.blackSwitchButton, "field 'switchButton'", SwitchButton.class);
    target.momentSwitchBtn = Utils.findRequiredViewAsType(source, R.id.MomentSwitchButton, "field 'momentSwitchBtn'", SwitchButton.class);
    target.communitySwitchBtn = Utils.findRequiredViewAsType(source, R.id.comunity_switch_btn, "field 'communitySwitchBtn'", SwitchButton.class);
    // The save button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    view7f09012f = view;
    // Debouncing keeps a quick double tap from sending the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserPermisionSetActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.momentSwitchBtn = null;
    target.communitySwitchBtn = null;

    // The listener is removed so a stale click cannot call saveClick on the unbound activity.
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;

    super.unbind();
  }
}
