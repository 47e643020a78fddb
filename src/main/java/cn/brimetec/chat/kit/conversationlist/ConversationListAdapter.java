package cn.brimetec.chat.kit.conversationlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversationlist.viewholder.ConversationViewHolder;
import cn.brimetec.chat.kit.conversationlist.viewholder.SingleConversationViewHolder;
import cn.brimetec.chat.kit.conversationlist.viewholder.UnknownConversationViewHolder;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the conversation list. A chat on line 0 is a plain single chat; a chat on a
 * consultant's line is shown by UnknownConversationViewHolder, which knows the consultants. With
 * plainRows every row is a plain chat (the customers of one consultant line).
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationViewHolder> {
    private static final int TYPE_SINGLE = 0;
    private static final int TYPE_CONSULTANT = 1;

    private final Fragment fragment;
    private final boolean plainRows;
    private List<ConversationInfo> conversations = new ArrayList<>();

    public ConversationListAdapter(Fragment fragment, boolean plainRows) {
        this.fragment = fragment;
        this.plainRows = plainRows;
    }

    public void setConversations(List<ConversationInfo> conversations) {
        this.conversations = conversations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return plainRows || conversations.get(position).conversation.line == 0 ? TYPE_SINGLE : TYPE_CONSULTANT;
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversationlist_item_conversation, parent, false);
        return viewType == TYPE_SINGLE ? new SingleConversationViewHolder(fragment, this, itemView)
                : new UnknownConversationViewHolder(fragment, this, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        holder.onBind(conversations.get(position));
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }
}
