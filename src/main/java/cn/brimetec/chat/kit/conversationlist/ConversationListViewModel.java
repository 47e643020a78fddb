package cn.brimetec.chat.kit.conversationlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_base.entity.chat.UserInfoConsultant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The conversation list. Chats with consultants run on their own lines (the consultant's id), so
 * the lines the list shows are registered for the whole app: line 0 always, and each consultant
 * line once it is known (addLine, addLines).
 */
public class ConversationListViewModel extends ViewModel {

    private static final Set<Integer> LINES = new LinkedHashSet<>(Collections.singletonList(0));

    private MutableLiveData<List<ConversationInfo>> conversationListLiveData;

    public static synchronized void addLine(int line) {
        LINES.add(line);
    }

    /** Registers the line of each consultant (the consultant's id, narrowed to int). */
    public static synchronized void addLines(List<UserInfoConsultant> consultants) {
        if (consultants == null) {
            return;
        }
        for (UserInfoConsultant consultant : consultants) {
            LINES.add((int) consultant.getId());
        }
    }

    public static synchronized List<Integer> getLines() {
        return new ArrayList<>(LINES);
    }

    /** The single chats on the registered lines, newest first; read again by reload(). */
    public MutableLiveData<List<ConversationInfo>> conversationListLiveData2() {
        if (conversationListLiveData == null) {
            conversationListLiveData = new MutableLiveData<>();
            reload();
        }
        return conversationListLiveData;
    }

    /** Reads the list again on the IM client's work thread. */
    public void reload() {
        MutableLiveData<List<ConversationInfo>> data = conversationListLiveData;
        if (data == null) {
            return;
        }
        ChatManager.Instance().getWorkHandler().post(() -> data.postValue(
                ChatManager.Instance().getConversationList(Collections.singletonList(Conversation.ConversationType.Single), getLines())));
    }

    /** Takes the conversation off the list; clearMsg also deletes its messages. */
    public void removeConversation(ConversationInfo conversationInfo, boolean clearMsg) {
        ChatManager.Instance().removeConversation(conversationInfo.conversation, clearMsg);
        reload();
    }

    public void clearMessages(Conversation conversation) {
        ChatManager.Instance().clearMessages(conversation);
        reload();
    }
}
