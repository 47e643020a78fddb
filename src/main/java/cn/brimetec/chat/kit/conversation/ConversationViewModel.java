package cn.brimetec.chat.kit.conversation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a conversation's messages from the IM client as rows, on the client's work thread.
 */
public class ConversationViewModel extends ViewModel {

    /**
     * The conversation's latest 100 messages, oldest first. withUser "0" (or null) takes every
     * sender's; any other value only that user's.
     */
    public MutableLiveData<List<UiMessage>> getMessages100(Conversation conversation, String withUser) {
        return loadMessages(conversation, 0, true, 100, "0".equals(withUser) ? null : withUser);
    }

    /** Up to count messages older than the message id fromIndex (0: the latest ones). */
    public MutableLiveData<List<UiMessage>> loadOldMessages(Conversation conversation, long fromIndex, int count) {
        return loadMessages(conversation, fromIndex, true, count, null);
    }

    private MutableLiveData<List<UiMessage>> loadMessages(Conversation conversation, long fromIndex, boolean before, int count, String withUser) {
        MutableLiveData<List<UiMessage>> result = new MutableLiveData<>();
        ChatManager.Instance().getWorkHandler().post(() -> {
            List<Message> messages = ChatManager.Instance().getMessages(conversation, fromIndex, before, count, withUser);
            List<UiMessage> uiMessages = new ArrayList<>();
            for (Message message : messages) {
                uiMessages.add(new UiMessage(message));
            }
            result.postValue(uiMessages);
        });
        return result;
    }

    /** Marks the conversation read. */
    public void clearUnreadStatus(Conversation conversation) {
        ChatManager.Instance().clearUnreadStatus(conversation);
    }
}
