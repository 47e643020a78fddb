package cn.brimetec.chat.kit.search.module;

import android.os.Handler;
import android.os.Looper;

import cn.brimetec.chat.kit.search.SearchableModule;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetMessageCallback;

import java.util.List;

/**
 * Searches the messages of one conversation. It travels between screens as JSON, so it holds
 * only the conversation.
 */
public class ConversationMessageSearchModule extends SearchableModule<Message> {
    private Conversation conversation;

    public ConversationMessageSearchModule(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

    /** The messages whose one-line text contains the keyword (a picture's is "[图片]"). */
    @Override
    public List<Message> searchInternal(String keyword) {
        return ChatManager.Instance().searchMessage(conversation, keyword);
    }

    /**
     * Every message of the conversation, oldest first, for the screens that sort out the media
     * themselves; callback runs on the main thread.
     */
    public void searchPic(GetMessageCallback callback) {
        List<Message> messages = ChatManager.Instance().getMessages(conversation, 0, true, Integer.MAX_VALUE, null);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(messages, false));
    }
}
