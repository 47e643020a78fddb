package cn.brimetec.chat.kit.conversationlist;

import androidx.lifecycle.MutableLiveData;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.remote.ChatManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Collections;

/**
 * The app-wide count of unread chat messages (the badge of the messages tab), over the lines the
 * conversation list shows. The older shells' message buttons read it as the "msgUnRead" event.
 */
public class UnReadAppViewModel {

    private static final UnReadAppViewModel INSTANCE = new UnReadAppViewModel();

    private final MutableLiveData<Integer> unreadCountLiveData = new MutableLiveData<>();

    public static UnReadAppViewModel getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<Integer> unreadCountLiveData() {
        return unreadCountLiveData;
    }

    /** Counts the unread messages again on the IM client's work thread. */
    public void reloadConversationUnreadStatus() {
        ChatManager.Instance().getWorkHandler().post(() -> {
            UnreadCount count = ChatManager.Instance().getUnreadCountFiltered(
                    Collections.singletonList(Conversation.ConversationType.Single), ConversationListViewModel.getLines());
            unreadCountLiveData.postValue(count.unread);
            LiveEventBus.get("msgUnRead").post(count.unread);
        });
    }
}
