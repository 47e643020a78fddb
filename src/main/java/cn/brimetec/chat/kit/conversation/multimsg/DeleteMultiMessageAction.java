/*
 * Multi-select action that deletes the chosen messages. It supplies the 删除 (delete) label, a
 * delete icon and a confirmation prompt, and onClick deletes each selected message in turn through
 * the fragment's MessageViewModel.
 */
package cn.brimetec.chat.kit.conversation.multimsg;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;

import com.garrario.module_me.R;

import java.util.List;

public class DeleteMultiMessageAction extends MultiMessageAction {
  @Override
  public String title(Context context) {
    return "删除";
  }

  @Override
  public int iconResId() {
    return R.mipmap.ic_delete;
  }

  @Override
  public boolean confirm() {
    return true;
  }

  @Override
  public String confirmPrompt() {
    return "确认删除?";
  }

  @Override
  public void onClick(List<UiMessage> messages) {
    // The provider returns the MessageViewModel already scoped to this fragment, if one exists,
    // rather than creating a new one.
    MessageViewModel messageViewModel = new ViewModelProvider(fragment).get(MessageViewModel.class);
    for (UiMessage message : messages) {
      messageViewModel.deleteMessage(message.message);
    }
  }
}
