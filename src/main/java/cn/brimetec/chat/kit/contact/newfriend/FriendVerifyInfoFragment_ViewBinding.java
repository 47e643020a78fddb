/*
 * Connects the fragment's view fields and click handlers to views found in a given root view, and
 * undoes that in unbind. The constructor looks up each id, throws if a required view is missing or
 * has the wrong type, and stores it in the fragment's field. For each clickable view it installs a
 * debouncing listener that calls the matching fragment method. The views that receive listeners
 * are kept here so that unbind can detach them.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

public class FriendVerifyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that is how a second unbind call is detected.
   */
  private FriendVerifyInfoFragment target;

  private View portraitClickView;
  private View qrCodeClickView;
  private View momentClickView;
  private View momentListClickView;
  private View acceptClickView;

  @UiThread
  public FriendVerifyInfoFragment_ViewBinding(final FriendVerifyInfoFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, and the description names both
    // so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView' and method 'portrait'");
    target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    portraitClickView = view;
    // The debouncing listener filters out rapid repeat taps before calling the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.portrait();
      }
    });
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView' and method 'showMyQRCode'");
    target.qrCodeOptionItemView = Utils.castView(view, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView'", OptionItemView.class);
    qrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyQRCode();
      }
    });
    target.phoneOptionItemView = Utils.findRequiredViewAsType(source, R.id.phoneOptionItemView, "field 'phoneOptionItemView'", OptionItemView.class);
    view = Utils.findRequiredView(source, R.id.momentButton, "field 'momentButton' and method 'moment'");
    // No cast is needed because the field is declared as a plain View.
    target.momentButton = view;
    momentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moment();
      }
    });
    target.communityButton = Utils.findRequiredView(source, R.id.communityButton, "field 'communityButton'");
    target.genderImageView = Utils.findRequiredViewAsType(source, R.id.genderImageView, "field 'genderImageView'", ImageView.class);
    target.momentPicContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_moment, "field 'momentPicContainer'", ViewGroup.class);
    target.viewGroupCommunity = Utils.findRequiredViewAsType(source, R.id.ll_community, "field 'viewGroupCommunity'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_moment_list, "field 'momentContainer' and method 'showMomentList'");
    target.momentContainer = view;
    momentListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMomentList();
      }
    });
    target.introEdit = Utils.findRequiredViewAsType(source, R.id.introTextView, "field 'introEdit'", TextView.class);
    // This view has no field, only a click handler, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_accept, "method 'acceptFriend'");
    acceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // reset; a second call finds it null and throws.
    FriendVerifyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.nameTextView = null;
    target.accountTextView = null;
    target.qrCodeOptionItemView = null;
    target.phoneOptionItemView = null;
    target.momentButton = null;
    target.communityButton = null;
    target.genderImageView = null;
    target.momentPicContainer = null;
    target.viewGroupCommunity = null;
    target.momentContainer = null;
    target.introEdit = null;

    // Removing the listeners stops the views from keeping references to the fragment through the
    // anonymous handlers.
    portraitClickView.setOnClickListener(null);
    portraitClickView = null;
    qrCodeClickView.setOnClickListener(null);
    qrCodeClickView = null;
    momentClickView.setOnClickListener(null);
    momentClickView = null;
    momentListClickView.setOnClickListener(null);
    momentListClickView = null;
    acceptClickView.setOnClickListener(null);
    acceptClickView = null;
  }
}
