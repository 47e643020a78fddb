/*
 * Wires a SingleVideoFragment to the views under a given root view. The constructor looks up each
 * required view by id, stores the display views in the fragment's fields, and attaches debounced
 * click listeners that call the fragment's action methods. The binding keeps its own reference to
 * every clickable view so that unbind can later detach those listeners. unbind clears both the
 * fragment's fields and these references, and may run only once per binding.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class SingleVideoFragment_ViewBinding implements Unbinder {
  private SingleVideoFragment target;

  /**
   * Fields named after views hold only the views that get click listeners, so unbind can reach
   * them. Several of these views are never handed to the fragment.
   */
  private View pipVideoView;

  private View fullscreenVideoView;

  /**
   * This is the binding's own reference, separate from target.muteImageView, which the constructor
   * also sets to the same view.
   */
  private View muteImageView;

  private View acceptImageView;

  private View incomingAudioOnlyImageView;

  private View outgoingAudioOnlyImageView;

  private View connectedAudioOnlyImageView;

  private View connectedHangupImageView;

  private View outgoingHangupImageView;

  private View incomingHangupImageView;

  private View switchCameraImageView;

  private View minimizeImageView;

  @UiThread
  public SingleVideoFragment_ViewBinding(SingleVideoFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is missing, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.pip_video_view, "field 'pipRenderer' and method 'setSwappedFeeds'");
    // The cast fails if the found view is not a FrameLayout, so the layout element's type must
    // match the fragment field.
    target.pipRenderer = Utils.castView(view, R.id.pip_video_view, "field 'pipRenderer'", FrameLayout.class);
    pipVideoView = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps triggers
    // setSwappedFeeds once rather than swapping the feeds back and forth.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSwappedFeeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_video_view, "field 'fullscreenRenderer' and method 'toggleCallControlVisibility'");
    target.fullscreenRenderer = Utils.castView(view, R.id.fullscreen_video_view, "field 'fullscreenRenderer'", FrameLayout.class);
    fullscreenVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCallControlVisibility();
      }
    });
    // Views with no click handler are found and cast in one call and stored only on the fragment;
    // the binding keeps no reference to them.
    target.outgoingActionContainer = Utils.findRequiredViewAsType(source, R.id.outgoingActionContainer, "field 'outgoingActionContainer'", ViewGroup.class);
    target.incomingActionContainer = Utils.findRequiredViewAsType(source, R.id.incomingActionContainer, "field 'incomingActionContainer'", ViewGroup.class);
    target.connectedActionContainer = Utils.findRequiredViewAsType(source, R.id.connectedActionContainer, "field 'connectedActionContainer'", ViewGroup.class);
    target.inviteeInfoContainer = Utils.findRequiredViewAsType(source, R.id.inviteeInfoContainer, "field 'inviteeInfoContainer'", ViewGroup.class);
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    muteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mute();
      }
    });
    // Views used only for clicks are never assigned to the fragment, so the fragment cannot reach
    // them through a field.
    view = Utils.findRequiredView(source, R.id.acceptImageView, "method 'accept'");
    acceptImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
    view = Utils.findRequiredView(source, R.id.incomingAudioOnlyImageView, "method 'audioAccept'");
    incomingAudioOnlyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.outgoingAudioOnlyImageView, "method 'audioCall'");
    outgoingAudioOnlyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioCall();
      }
    });
    // The outgoing and connected audio-only buttons both call audioCall, so that method must
    // handle either call state.
    view = Utils.findRequiredView(source, R.id.connectedAudioOnlyImageView, "method 'audioCall'");
    connectedAudioOnlyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioCall();
      }
    });
    // Three hang-up buttons, one per action container, all route to hangUp.
    view = Utils.findRequiredView(source, R.id.connectedHangupImageView, "method 'hangUp'");
    connectedHangupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.outgoingHangupImageView, "method 'hangUp'");
    outgoingHangupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.incomingHangupImageView, "method 'hangUp'");
    incomingHangupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchCameraImageView, "method 'switchCamera'");
    switchCameraImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
    minimizeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minimize();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then nulled first, so a second unbind finds null and throws instead of
    // clearing fields twice.
    SingleVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this binding set on the fragment, so the fragment holds no views from
    // the discarded hierarchy.
    target.pipRenderer = null;
    target.fullscreenRenderer = null;
    target.outgoingActionContainer = null;
    target.incomingActionContainer = null;
    target.connectedActionContainer = null;
    target.inviteeInfoContainer = null;
    target.portraitImageView = null;
    target.nameTextView = null;
    target.descTextView = null;
    target.durationTextView = null;
    target.muteImageView = null;

    // Each listener is removed before its reference is dropped, so no later click can call back
    // into the unbound fragment.
    pipVideoView.setOnClickListener(null);
    pipVideoView = null;
    fullscreenVideoView.setOnClickListener(null);
    fullscreenVideoView = null;
    muteImageView.setOnClickListener(null);
    muteImageView = null;
    acceptImageView.setOnClickListener(null);
    acceptImageView = null;
    incomingAudioOnlyImageView.setOnClickListener(null);
    incomingAudioOnlyImageView = null;
    outgoingAudioOnlyImageView.setOnClickListener(null);
    outgoingAudioOnlyImageView = null;
    connectedAudioOnlyImageView.setOnClickListener(null);
    connectedAudioOnlyImageView = null;
    connectedHangupImageView.setOnClickListener(null);
    connectedHangupImageView = null;
    outgoingHangupImageView.setOnClickListener(null);
    outgoingHangupImageView = null;
    incomingHangupImageView.setOnClickListener(null);
    incomingHangupImageView = null;
    switchCameraImageView.setOnClickListener(null);
    switchCameraImageView = null;
    minimizeImageView.setOnClickListener(null);
    minimizeImageView = null;
  }
}
