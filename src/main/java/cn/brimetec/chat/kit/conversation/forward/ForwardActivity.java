package cn.brimetec.chat.kit.conversation.forward;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Forwards a message ("message" extra) or several ("messageList") to a chat the user picks: the
 * recent chats first, then the friends without one; the search box narrows them by name. After
 * the user confirms, a copy of each message is sent there.
 */
public class ForwardActivity extends WfcBaseActivity {

    EditText editText;
    TextView tvSearchHint;

    private final List<Message> messages = new ArrayList<>();
    private final List<Conversation> targets = new ArrayList<>();
    private TargetAdapter adapter;

    @Override
    protected int contentLayout() {
        return R.layout.forward_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("选择聊天");
        Message message = getIntent().getParcelableExtra("message");
        if (message != null) {
            messages.add(message);
        }
        List<Message> list = getIntent().getParcelableArrayListExtra("messageList");
        if (list != null) {
            messages.addAll(list);
        }
        if (messages.isEmpty()) {
            finish();
            return;
        }
        List<ConversationInfo> conversations = ChatManager.Instance().getConversationList(
                Collections.singletonList(Conversation.ConversationType.Single), ConversationListViewModel.getLines());
        for (ConversationInfo info : conversations) {
            targets.add(info.conversation);
        }
        for (String friend : ChatManager.Instance().getMyFriendList(false)) {
            Conversation conversation = new Conversation(Conversation.ConversationType.Single, friend, 0);
            if (!targets.contains(conversation)) {
                targets.add(conversation);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.forwardRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TargetAdapter();
        adapter.setTargets(targets);
        recyclerView.setAdapter(adapter);
    }

    void onFoucs(View view, boolean hasFocus) {
        tvSearchHint.setVisibility(hasFocus || !TextUtils.isEmpty(editText.getText()) ? View.GONE : View.VISIBLE);
    }

    void onSearchHintClick() {
        tvSearchHint.setVisibility(View.GONE);
        editText.requestFocus();
    }

    void search(Editable editable) {
        if (adapter == null) {
            return;
        }
        String keyword = editable.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            adapter.setTargets(targets);
            return;
        }
        List<Conversation> found = new ArrayList<>();
        for (Conversation conversation : targets) {
            String name = ChatManager.Instance().getUserDisplayName(conversation.target);
            if (name != null && name.contains(keyword)) {
                found.add(conversation);
            }
        }
        adapter.setTargets(found);
    }

    private void confirmForward(Conversation target) {
        String name = ChatManager.Instance().getUserDisplayName(target.target);
        new AlertDialog.Builder(this)
                .setMessage("发送给：" + name)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> forward(target))
                .show();
    }

    private void forward(Conversation target) {
        MessageViewModel messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        for (Message message : messages) {
            Message copy = new Message();
            copy.conversation = target;
            copy.content = message.content;
            messageViewModel.sendMessage(copy);
        }
        Toast.makeText(this, "已发送", Toast.LENGTH_SHORT).show();
        finish();
    }

    private class TargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Conversation> shown = new ArrayList<>();

        void setTargets(List<Conversation> targets) {
            shown = targets;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forward_item_target, parent, false);
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Conversation conversation = shown.get(position);
            UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target, false);
            ChatGlideUtil.viewLoadUrl(holder.itemView.getContext(), userInfo == null ? null : userInfo.portrait,
                    (ImageView) holder.itemView.findViewById(R.id.portraitImageView));
            ((TextView) holder.itemView.findViewById(R.id.nameTextView)).setText(ChatManager.Instance().getUserDisplayName(conversation.target));
            holder.itemView.setOnClickListener(v -> confirmForward(conversation));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
