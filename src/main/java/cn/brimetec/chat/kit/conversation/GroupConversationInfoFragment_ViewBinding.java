/*
 * Connects a group conversation info fragment to its inflated layout: the constructor looks up
 * each required view by resource id under the given root, casts it into the matching fragment
 * field, and gives eleven of them debounced click listeners that forward taps to fragment methods.
 * Those eleven clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners later. The constructor must run before unbind, and unbind may run only once; it
 * nulls every fragment view field and clears every listener.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

import com.kyleduo.switchbutton.SwitchButton;

public class GroupConversationInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; a null value here is how unbind recognises that the bindings
   * were already cleared.
   */
  private GroupConversationInfoFragment target;

  /**
   * Clickable views are held here as well as in the fragment because unbind nulls the fragment's
   * fields first and still needs these references to remove listeners; the report, clear-messages
   * and search views exist only here.
   */
  private View ivHeadView;

  private View memberNumView;

  private View groupNameView;

  private View groupQRCodeView;

  private View noticeView;

  private View groupManageView;

  private View myGroupNickNameView;

  private View quitView;

  private View oivReportView;

  private View clearMessagesView;

  private View searchMessageView;

  /**
   * Must be called on the UI thread with source as the root that contains every id below. A
   * missing id makes findRequiredView throw, and a view of the wrong class makes castView throw.
   * Each description string names the field or method, and that name appears in the error message.
   */
  @UiThread
  public GroupConversationInfoFragment_ViewBinding(final GroupConversationInfoFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view so it can be both cast into a fragment field and kept in this
    // object's matching field.
    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_icon, "field 'ivHead' and method 'onGroupHeadClick'");
    target.ivHead = Utils.castView(view, R.id.iv_setting_icon, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // A debounced listener ignores a click that arrives before its re-enable post has run, so a
    // fast double tap calls the handler once. This is the only handler that receives the tapped
    // view; the others take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeadClick(p0);
      }
    });
    target.contentNestedScrollView = Utils.findRequiredViewAsType(source, R.id.contentNestedScrollView, "field 'contentNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.memberNumItemView, "field 'memberNumItemView' and method 'showGroupMember'");
    target.memberNumItemView = Utils.castView(view, R.id.memberNumItemView, "field 'memberNumItemView'", OptionItemView.class);
    memberNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupMember();
      }
    });
    // The field is filled from the id tv_name, so the field name and the layout id are not
    // required to match.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvGroupName'", TextView.class);
    target.groupLinearLayout_0 = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout_0, "field 'groupLinearLayout_0'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.groupNameOptionItemView, "field 'groupNameOptionItemView' and method 'updateGroupName'");
    target.groupNameOptionItemView = Utils.castView(view, R.id.groupNameOptionItemView, "field 'groupNameOptionItemView'", OptionItemView.class);
    groupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupName();
      }
    });
    view = Utils.findRequiredView(source, R.id.groupQRCodeOptionItemView, "field 'groupQRCodeOptionItemView' and method 'showGroupQRCode'");
    target.groupQRCodeOptionItemView = Utils.castView(view, R.id.groupQRCodeOptionItemView, "field 'groupQRCodeOptionItemView'", OptionItemView.class);
    groupQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupQRCode();
      }
    });
    // A plain LinearLayout rather than an option item acts as the clickable target for the notice;
    // the notice text is in a separate TextView bound just below.
    view = Utils.findRequiredView(source, R.id.groupNoticeLinearLayout, "field 'noticeLinearLayout' and method 'updateGroupNotice'");
    target.noticeLinearLayout = Utils.castView(view, R.id.groupNoticeLinearLayout, "field 'noticeLinearLayout'", LinearLayout.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupNotice();
      }
    });
    target.noticeTextView = Utils.findRequiredViewAsType(source, R.id.groupNoticeTextView, "field 'noticeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.groupManageOptionItemView, "field 'groupManageOptionItemView' and method 'manageGroup'");
    target.groupManageOptionItemView = Utils.castView(view, R.id.groupManageOptionItemView, "field 'groupManageOptionItemView'", OptionItemView.class);
    groupManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageGroup();
      }
    });
    // Found without a cast, so any View class with this id is accepted.
    target.groupManageDividerLine = Utils.findRequiredView(source, R.id.groupManageDividerLine, "field 'groupManageDividerLine'");
    target.groupLinearLayout_1 = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout_1, "field 'groupLinearLayout_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myGroupNickNameOptionItemView, "field 'myGroupNickNameOptionItemView' and method 'updateMyGroupAlias'");
    target.myGroupNickNameOptionItemView = Utils.castView(view, R.id.myGroupNickNameOptionItemView, "field 'myGroupNickNameOptionItemView'", OptionItemView.class);
    myGroupNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMyGroupAlias();
      }
    });
    // Bound through the id showGroupMemberAliasSwitchButton. The name difference between field and
    // id is not checked at run time; only the id matters.
    target.showGroupMemberNickNameSwitchButton = Utils.findRequiredViewAsType(source, R.id.showGroupMemberAliasSwitchButton, "field 'showGroupMemberNickNameSwitchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.quitButton, "field 'quitGroupButton' and method 'quitGroup'");
    target.quitGroupButton = Utils.castView(view, R.id.quitButton, "field 'quitGroupButton'", TextView.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quitGroup();
      }
    });
    target.markGroupLinearLayout = Utils.findRequiredViewAsType(source, R.id.markGroupLinearLayout, "field 'markGroupLinearLayout'", LinearLayout.class);
    target.markGroupSwitchButton = Utils.findRequiredViewAsType(source, R.id.markGroupSwitchButton, "field 'markGroupSwitchButton'", SwitchButton.class);
    // Filled from the id btn_clan and cast to TextView.
    target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_clan, "field 'btnType'", TextView.class);
    target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
    target.appRecyclerView = Utils.findRequiredViewAsType(source, R.id.appRecyclerView, "field 'appRecyclerView'", RecyclerView.class);
    target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
    target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
    target.appMoreItemView = Utils.findRequiredViewAsType(source, R.id.appMoreItemView, "field 'appMoreItemView'", OptionItemView.class);
    // Bound for the click only; the fragment gets no field for this view, so oivReportView is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.oivReport, "method 'report'");
    oivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
    clearMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
    searchMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGroupMessage();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, as CallSuper indicates, or the
   * fragment keeps its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupConversationInfoFragment target = this.target;
    // A second call, or a call after a failed clear, reaches this line with target already null
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above even if a
    // later line throws.
    this.target = null;

    // Every view field set by the constructor is nulled here, letting the fragment outlive its
    // destroyed layout without pinning it.
    target.progressBar = null;
    target.ivHead = null;
    target.contentNestedScrollView = null;
    target.memberNumItemView = null;
    target.tvGroupName = null;
    target.groupLinearLayout_0 = null;
    target.groupNameOptionItemView = null;
    target.groupQRCodeOptionItemView = null;
    target.noticeLinearLayout = null;
    target.noticeTextView = null;
    target.groupManageOptionItemView = null;
    target.groupManageDividerLine = null;
    target.groupLinearLayout_1 = null;
    target.myGroupNickNameOptionItemView = null;
    target.showGroupMemberNickNameSwitchButton = null;
    target.quitGroupButton = null;
    target.markGroupLinearLayout = null;
    target.markGroupSwitchButton = null;
    target.btnType = null;
    target.memberReclerView = null;
    target.appRecyclerView = null;
    target.stickTopSwitchButton = null;
    target.silentSwitchButton = null;
    target.appMoreItemView = null;

    // Each anonymous listener captures the fragment. Removing the listener drops the view's path
    // back to the fragment, and the field is then nulled so this object releases the view.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    memberNumView.setOnClickListener(null);
    memberNumView = null;
    groupNameView.setOnClickListener(null);
    groupNameView = null;
    groupQRCodeView.setOnClickListener(null);
    groupQRCodeView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    groupManageView.setOnClickListener(null);
    groupManageView = null;
    myGroupNickNameView.setOnClickListener(null);
    myGroupNickNameView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    // The three method-only views, from here down, are cleared the same way even though the
    // fragment never held them.
    oivReportView.setOnClickListener(null);
    oivReportView = null;
    clearMessagesView.setOnClickListener(null);
    clearMessagesView = null;
    searchMessageView.setOnClickListener(null);
    searchMessageView = null;
  }
}
