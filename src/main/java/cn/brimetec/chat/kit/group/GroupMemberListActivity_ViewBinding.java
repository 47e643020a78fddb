/*
 * Connects GroupMemberListActivity's annotated fields and click handler to its layout views. The
 * constructor looks up three required views, assigns them to the activity, and routes clicks on
 * the add and remove views through debouncing listeners to onActionClick. unbind reverses every
 * step and can run only once per binding.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class GroupMemberListActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private GroupMemberListActivity target;

  private View addActionView;
  private View removeActionView;

  @UiThread
  public GroupMemberListActivity_ViewBinding(GroupMemberListActivity target) {
    // Uses the activity window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberListActivity_ViewBinding(final GroupMemberListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is absent, with the quoted text naming the field in the
    // message.
    target.llActionGroup = Utils.findRequiredView(source, R.id.ll_action_group, "field 'llActionGroup'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_add, "field 'addAction' and method 'onActionClick'");
    target.addAction = view;
    // This own reference lets unbind detach the listener after the activity's field has been
    // cleared.
    addActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_remove, "field 'removeAction' and method 'onActionClick'");
    target.removeAction = view;
    removeActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMemberListActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActionGroup = null;
    target.addAction = null;
    target.removeAction = null;

    addActionView.setOnClickListener(null);
    addActionView = null;
    removeActionView.setOnClickListener(null);
    removeActionView = null;

    // The base class's bindings are released only after this class's own.
    super.unbind();
  }
}
