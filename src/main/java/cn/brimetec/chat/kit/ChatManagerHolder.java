package cn.brimetec.chat.kit;

import cn.wildfirechat.remote.ChatManager;

/**
 * The IM client, for code that reaches it as a field.
 */
public class ChatManagerHolder {
    public static ChatManager gChatManager = ChatManager.Instance();
}
