/*
 * ButterKnife binder for ConsultantUserInfoFragment. The constructor finds each required view
 * under source, assigns it to the fragment's fields and attaches debounced click listeners that
 * call the fragment's handlers. unbind reverses all of this, and a second call throws.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class ConsultantUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ConsultantUserInfoFragment target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View portraitView;

  private View orgLayoutView;

  private View storeLayoutView;

  private View sendMsgView;

  private View voipView;

  private View backView;

  @UiThread
  public ConsultantUserInfoFragment_ViewBinding(final ConsultantUserInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView' and method 'portrait'");
    target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    portraitView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.portrait();
      }
    });
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, com.garrario.module_me.R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    // The toolbar is kept as a plain View, so no cast is needed.
    target.toolbar = Utils.findRequiredView(source, com.garrario.module_me.R.id.tool_bar1, "field 'toolbar'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.orgTextView = Utils.findRequiredViewAsType(source, R.id.textView_org, "field 'orgTextView'", TextView.class);
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_store_name, "field 'storeNameTextView'", TextView.class);
    // The org and store rows get listeners only; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.relativeLayout_org, "method 'toOrg'");
    orgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrg();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_store, "method 'toStore'");
    storeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayout_send_msg, "method 'chat'");
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayout_video_audio, "method 'voipChat'");
    voipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voipChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler is given the clicked view.
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultantUserInfoFragment target = this.target;
    // Clearing target first makes any later call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.nameTextView = null;
    target.accountTextView = null;
    target.tvContentTitle = null;
    target.toolbar = null;
    target.tvPhone = null;
    target.orgTextView = null;
    target.storeNameTextView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through these closures.
    portraitView.setOnClickListener(null);
    portraitView = null;
    orgLayoutView.setOnClickListener(null);
    orgLayoutView = null;
    storeLayoutView.setOnClickListener(null);
    storeLayoutView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    voipView.setOnClickListener(null);
    voipView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
