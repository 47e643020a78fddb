/*
 * Butter Knife binding for UserMoreActionActivity: the constructor finds each required view by id
 * in the source view, assigns it to the activity's field and attaches a debouncing click listener
 * that calls the matching annotated method. unbind reverses this by clearing fields and listeners,
 * and may run only once.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

import com.kyleduo.switchbutton.SwitchButton;

public class UserMoreActionActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private UserMoreActionActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the activity's fields
   * are cleared.
   */
  private View view7f090092;

  private View view7f090562;

  private View view7f0905cc;

  private View view7f090602;

  private View view7f090014;

  @UiThread
  public UserMoreActionActivity_ViewBinding(UserMoreActionActivity target) {
    // Binding against the window's decor view lets every id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMoreActionActivity_ViewBinding(final UserMoreActionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.aliasOptionItemView, "field 'aliasItemView' and method 'alias'");
    target.aliasItemView = Utils.castView(view, R.id.aliasOptionItemView, "field 'aliasItemView'", OptionItemView.class);
    view7f090092 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alias();
      }
    });
    view = Utils.findRequiredView(source, R.id.permisssionOptionItemView, "field 'permissionItemView' and method 'permisionSet'");
    target.permissionItemView = Utils.castView(view, R.id.permisssionOptionItemView, "field 'permissionItemView'", OptionItemView.class);
    view7f090562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        // Only this handler receives the clicked view, because permisionSet reads the permission
        // bean from that view's tag.
        target.permisionSet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommand_to_friend, "field 'recommandItemView' and method 'onRecommandToFriend'");
    target.recommandItemView = Utils.castView(view, R.id.recommand_to_friend, "field 'recommandItemView'", OptionItemView.class);
    view7f0905cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onRecommandToFriend();
      }
    });
    // This view is bound as a field only and gets no click listener.
    target.blackView = Utils.findRequiredView(source, R.id.ll_add_black, "field 'blackView'");
    view = Utils.findRequiredView(source, R.id.reportItemView, "field 'reportItemView' and method 'onReportView'");
    target.reportItemView = Utils.castView(view, R.id.reportItemView, "field 'reportItemView'", OptionItemView.class);
    view7f090602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onReportView();
      }
    });
    // The delete button is kept as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.DeleteButton, "field 'deleteButton' and method 'delete'");
    target.deleteButton = view;
    view7f090014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.delete();
      }
    });
    // The switch gets no click listener here; the activity attaches its own check-change listener.
    target.blackSwitchButton = Utils.findRequiredViewAsType(source, R.id.blackSwitchButton, "field 'blackSwitchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    UserMoreActionActivity target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliasItemView = null;
    target.permissionItemView = null;
    target.recommandItemView = null;
    target.blackView = null;
    target.reportItemView = null;
    target.deleteButton = null;
    target.blackSwitchButton = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f0905cc.setOnClickListener(null);
    view7f0905cc = null;
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
    view7f090014.setOnClickListener(null);
    view7f090014 = null;

    super.unbind();
  }
}
