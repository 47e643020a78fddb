package cn.brimetec.chat.kit.conversation.message.model;

import cn.wildfirechat.message.Message;

/**
 * A message as a row of the conversation: the message, whether the row is checked in multi-select
 * and whether it is the one the screen was opened to focus on.
 */
public class UiMessage {
    public Message message;
    public boolean isChecked;
    public boolean isFocus;

    public UiMessage(Message message) {
        this.message = message;
    }
}
