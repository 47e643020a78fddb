/*
 * Binds UserInfoActivity's divider view to its lineView field through the parent binding. The
 * constructor assigns the field, and unbind clears it before the parent releases its own views.
 * unbind can run only once.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.garrario.module_me.R;

public class UserInfoActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails at bind time if the layout has no view_line, rather than leaving lineView
    // null.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;

    super.unbind();
  }
}
