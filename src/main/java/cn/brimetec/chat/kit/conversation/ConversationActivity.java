package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * A chat. Extras: "conversation" (required), "conversationTitle" (else the other user's name),
 * "toFocusMessageId" (the message to scroll to) and "chatForbidden" (the user may only read). The
 * toolbar's menu opens the chat's settings.
 */
public class ConversationActivity extends WfcBaseActivity {

    private Conversation conversation;

    @Override
    protected int menu() {
        return R.menu.conversation;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_conversation_info && conversation != null) {
            Intent intent = new Intent(this, ConversationInfoActivity.class);
            intent.putExtra("conversation", conversation);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        conversation = getIntent().getParcelableExtra("conversation");
        if (conversation == null) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra("conversationTitle");
        if (TextUtils.isEmpty(title)) {
            title = ChatManager.Instance().getUserDisplayName(conversation.target);
        }
        setContentTitle(title);
        long focusMessageId = getIntent().getLongExtra("toFocusMessageId", -1);
        boolean chatForbidden = getIntent().getBooleanExtra("chatForbidden", false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, ConversationFragment.newInstance(conversation, focusMessageId, chatForbidden))
                .commit();
    }
}
