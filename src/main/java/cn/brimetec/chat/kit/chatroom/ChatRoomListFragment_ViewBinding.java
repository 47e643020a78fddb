/*
 * Connects three chat room text views in a ChatRoomListFragment layout to the fragment's
 * joinChatRoom handler, and later removes those connections. The constructor finds each view by
 * id, keeps a reference to it and sets a debouncing click listener that passes the clicked view
 * on, so the handler can tell which room was tapped. unbind() clears the target, detaches the
 * three listeners and drops the references. It works only once per binding.
 */
package cn.brimetec.chat.kit.chatroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class ChatRoomListFragment_ViewBinding implements Unbinder {
  private ChatRoomListFragment target;

  /**
   * These view fields exist so that unbind() can detach the listeners it set here.
   */
  private View chatRoomTextView0;

  private View chatRoomTextView1;

  private View chatRoomTextView2;

  @UiThread
  public ChatRoomListFragment_ViewBinding(final ChatRoomListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id is found, and the quoted method name goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.chatRoomTextView_0, "method 'joinChatRoom'");
    chatRoomTextView0 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one rapid double
    // tap calls joinChatRoom once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinChatRoom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatRoomTextView_1, "method 'joinChatRoom'");
    chatRoomTextView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinChatRoom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatRoomTextView_2, "method 'joinChatRoom'");
    chatRoomTextView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinChatRoom(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null on the first call, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    chatRoomTextView0.setOnClickListener(null);
    chatRoomTextView0 = null;
    chatRoomTextView1.setOnClickListener(null);
    chatRoomTextView1 = null;
    chatRoomTextView2.setOnClickListener(null);
    chatRoomTextView2 = null;
  }
}
