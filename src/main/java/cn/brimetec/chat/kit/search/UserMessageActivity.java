/*
 * Lists the messages one member sent in a conversation. The conversation and the member's UserInfo
 * come from the intent. Messages are observed from the app-scope ConversationViewModel, filtered
 * to that sender, sorted newest first and shown through UserMessageAdapter. Tapping a row opens
 * ConversationActivity focused on that message. The views must be created in initRecycleView
 * before getMessages runs, because results can reach the adapter as soon as they are observed.
 */
package cn.brimetec.chat.kit.search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationViewModel;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.search.adapter.UserMessageAdapter;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class UserMessageActivity extends WfcBaseActivity {
    private TextView tvEmpty;
    private RecyclerView recycleMain;
    private UserMessageAdapter userMessageAdapter;

    @Override
    protected int contentLayout() {
        return R.layout.activity_user_message_list;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setContentTitle("按群成员查找");
        tvEmpty = (TextView) findViewById(R.id.tv_no_messsage_record);
        initRecycleView();
        getMessages();
    }

    /**
     * The observed list is filtered in place, removing every message whose sender differs from the
     * member's uid.
     */
    private void showUserMessages(UserInfo userInfo, List<UiMessage> messages) {
        if (messages == null) {
            showEmpty();
            return;
        }
        Iterator<UiMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            UiMessage next = iterator.next();
            // userInfo.uid must not be null, since only message.sender is checked for equality.
            if (!next.message.sender.equals(userInfo.uid)) {
                iterator.remove();
            }
        }
        if (messages.isEmpty()) {
            showEmpty();
            return;
        }

        // Sorted by server time in descending order, so the most recent message appears first.
        Collections.sort(messages, new Comparator<UiMessage>() {
            @Override
            public int compare(UiMessage o1, UiMessage o2) {
                return Long.compare(o2.message.serverTime, o1.message.serverTime);
            }
        });

        userMessageAdapter.refresh(messages);
    }

    /**
     * The conversation comes from the message itself, and its messageId tells ConversationActivity
     * which message to scroll to.
     */
    private void openConversation(View itemView, UiMessage uiMessage, int pos) {
        Intent startChatIntent = new Intent(this, ConversationActivity.class);
        startChatIntent.putExtra("conversation", uiMessage.message.conversation);
        startChatIntent.putExtra("toFocusMessageId", uiMessage.message.messageId);
        startActivity(startChatIntent);
    }
    /**
     * Both intent extras are required; a missing userInfo fails when uid is read.
     */
    private void getMessages() {
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");

        ConversationViewModel conversationViewModel = WfcUIKit.getAppScopeViewModel(ConversationViewModel.class);
        conversationViewModel.getMessages100(conversation, userInfo.uid).observe(this, uiMsgs -> {
            this.showUserMessages(userInfo, uiMsgs);
        });

    }

    private void initRecycleView() {
        recycleMain = (RecyclerView) findViewById(R.id.recycle_main);
        userMessageAdapter = new UserMessageAdapter();
        recycleMain.setLayoutManager(new LinearLayoutManager(this));
        recycleMain.setAdapter(userMessageAdapter);
        userMessageAdapter.setOnItemClickListener((view, uiMessage, position) -> openConversation(view, uiMessage, position));
    }

    /**
     * Shows the empty-state text in place of the list.
     */
    private void showEmpty() {
        tvEmpty.setVisibility(View.VISIBLE);
        recycleMain.setVisibility(View.GONE);
    }
}
