/*
 * Binds GroupManageFragment to its layout. It fills the fragment's joinOptionItemView,
 * searchOptionItemView, changeOwnerView, switchButton and privateChatSwitchButton fields, and it
 * attaches click handlers that call the fragment's show… methods and changeOwnerView. The binding
 * keeps its own references to the six clickable views so that unbind can detach their listeners
 * after the fragment's fields are nulled. The constructor needs the fragment's inflated view as
 * source, and unbind must be called once when that view is torn down.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

import com.kyleduo.switchbutton.SwitchButton;

public class GroupManageFragment_ViewBinding implements Unbinder {
  private GroupManageFragment target;

  /**
   * These six fields hold the clickable views only so unbind can reach them; they are separate
   * from the fragment's own view fields.
   */
  private View joinOptionItemView;

  private View searchOptionItemView;

  private View managerChangeOwnerItemView;

  private View managerOptionItemView;

  private View muteOptionItemView;

  private View permissionOptionItemView;

  @UiThread
  public GroupManageFragment_ViewBinding(final GroupManageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing from the layout, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.joinOptionItemView, "field 'joinOptionItemView' and method 'showJoinTypeSetting'");
    target.joinOptionItemView = Utils.castView(view, R.id.joinOptionItemView, "field 'joinOptionItemView'", OptionItemView.class);
    joinOptionItemView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open a setting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showJoinTypeSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchOptionItemView, "field 'searchOptionItemView' and method 'showSearchSetting'");
    target.searchOptionItemView = Utils.castView(view, R.id.searchOptionItemView, "field 'searchOptionItemView'", OptionItemView.class);
    searchOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.managerChangeOwnerItemView, "field 'changeOwnerView' and method 'changeOwnerView'");
    // changeOwnerView is assigned as a plain View, with no cast to OptionItemView.
    target.changeOwnerView = view;
    managerChangeOwnerItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeOwnerView();
      }
    });
    // Both switch buttons are bound as fields only, with no listener attached here, so their
    // behaviour is left to the fragment.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.muteSwitchButton, "field 'switchButton'", SwitchButton.class);
    target.privateChatSwitchButton = Utils.findRequiredViewAsType(source, R.id.privateChatSwitchButton, "field 'privateChatSwitchButton'", SwitchButton.class);
    // The manager, mute and permission items are not stored on the fragment; only their click
    // handlers are bound.
    view = Utils.findRequiredView(source, R.id.managerOptionItemView, "method 'showGroupManagerSetting'");
    managerOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupManagerSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.muteOptionItemView, "method 'showGroupMuteSetting'");
    muteOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupMuteSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.permissionOptionItemView, "method 'showMemberPermissionSetting'");
    permissionOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMemberPermissionSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinOptionItemView = null;
    target.searchOptionItemView = null;
    target.changeOwnerView = null;
    target.switchButton = null;
    target.privateChatSwitchButton = null;

    // Listeners are cleared before the references are dropped, so a late click cannot reach the
    // unbound fragment.
    joinOptionItemView.setOnClickListener(null);
    joinOptionItemView = null;
    searchOptionItemView.setOnClickListener(null);
    searchOptionItemView = null;
    managerChangeOwnerItemView.setOnClickListener(null);
    managerChangeOwnerItemView = null;
    managerOptionItemView.setOnClickListener(null);
    managerOptionItemView = null;
    muteOptionItemView.setOnClickListener(null);
    muteOptionItemView = null;
    permissionOptionItemView.setOnClickListener(null);
    permissionOptionItemView = null;
  }
}
