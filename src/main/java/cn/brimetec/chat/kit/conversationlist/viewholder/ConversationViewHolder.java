package cn.brimetec.chat.kit.conversationlist.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;
import cn.brimetec.chat.kit.third.utils.TimeUtils;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.ConversationInfo;

/**
 * A row of the conversation list: portrait and name (set by the subclass), the latest message's
 * text and time, and the unread count. A tap runs onClick; a long press on a holder marked
 * @EnableContextMenu offers to remove the conversation or clear its messages.
 */
public abstract class ConversationViewHolder extends RecyclerView.ViewHolder {
    protected Fragment fragment;
    protected RecyclerView.Adapter adapter;
    protected ConversationInfo conversationInfo;
    protected ConversationListViewModel conversationListViewModel;
    protected ImageView portraitImageView;
    protected TextView nameTextView;
    protected TextView contentTextView;
    protected TextView timeTextView;
    protected TextView unreadCountTextView;
    protected TextView btnClan;

    public ConversationViewHolder(Fragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        this.conversationListViewModel = ViewModelProviders.of(fragment.getActivity()).get(ConversationListViewModel.class);
        portraitImageView = itemView.findViewById(R.id.portraitImageView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
        contentTextView = itemView.findViewById(R.id.contentTextView);
        timeTextView = itemView.findViewById(R.id.timeTextView);
        unreadCountTextView = itemView.findViewById(R.id.unreadCountTextView);
        btnClan = itemView.findViewById(R.id.btn_clan);
        itemView.setOnClickListener(this::onClick);
        if (getClass().isAnnotationPresent(EnableContextMenu.class)) {
            itemView.setOnLongClickListener(v -> {
                showContextMenu(v);
                return true;
            });
        }
    }

    public void onBind(ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
        btnClan.setVisibility(View.GONE);
        onBindConversationInfo(conversationInfo);
        contentTextView.setText(conversationInfo.lastMessage == null ? "" : conversationInfo.lastMessage.digest());
        timeTextView.setText(conversationInfo.timestamp > 0 ? TimeUtils.getMsgFormatTime(conversationInfo.timestamp) : "");
        int unread = conversationInfo.unreadCount == null ? 0 : conversationInfo.unreadCount.unread;
        unreadCountTextView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        unreadCountTextView.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    /** Sets the row's portrait and name. */
    protected abstract void onBindConversationInfo(ConversationInfo conversationInfo);

    public void onClick(View view) {
    }

    private void showContextMenu(View view) {
        String[] items = {"删除会话", "清空聊天记录"};
        new AlertDialog.Builder(fragment.getActivity())
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        removeConversation(view, conversationInfo);
                    } else {
                        clearMessages(view, conversationInfo);
                    }
                })
                .show();
    }

    public void removeConversation(View view, ConversationInfo conversationInfo) {
        conversationListViewModel.removeConversation(conversationInfo, false);
    }

    public void clearMessages(View view, ConversationInfo conversationInfo) {
        conversationListViewModel.clearMessages(conversationInfo.conversation);
    }
}
