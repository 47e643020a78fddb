/*
 * Fills a conversation app cell's root, icon and name fields from its item view and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor is what reaches this code.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class ConversationAppAdapter$ConversationAppViewHolder_ViewBinding implements Unbinder {
  private ConversationAppAdapter.ConversationAppViewHolder target;

  @UiThread
  public ConversationAppAdapter$ConversationAppViewHolder_ViewBinding(
      ConversationAppAdapter.ConversationAppViewHolder target, View source) {
    this.target = target;

    // root stays a plain View. The other two lookups also check the view's type and throw if it
    // differs.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.iv = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationAppAdapter.ConversationAppViewHolder target = this.target;
    // Unbinding twice throws. No listeners are set here, so only the three fields need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.iv = null;
    target.tvName = null;
  }
}
