package cn.brimetec.chat.kit.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.LayoutRes;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.annotation.ReceiveLayoutRes;
import cn.brimetec.chat.kit.annotation.SendLayoutRes;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.FileMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.ImageMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.LocationMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.ProductRequestNotificationViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.ProductShareViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.TextMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.UnknownMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.YunShareMessageViewHolder;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessageDirection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rows of a conversation, oldest first. Each message is shown by the holder class whose
 * @MessageContentType names its content class (UnknownMessageContentViewHolder for the rest). A
 * bubble holder's @SendLayoutRes or @ReceiveLayoutRes layout goes inside the sent or received
 * bubble row; a holder with @LayoutRes uses that layout for the whole row.
 */
public class ConversationMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final List<Class<? extends MessageContentViewHolder>> HOLDERS = Arrays.asList(
            TextMessageContentViewHolder.class,
            ImageMessageContentViewHolder.class,
            FileMessageContentViewHolder.class,
            LocationMessageContentViewHolder.class,
            ProductShareViewHolder.class,
            YunShareMessageViewHolder.class,
            ProductRequestNotificationViewHolder.class,
            UnknownMessageContentViewHolder.class);

    public interface OnMessageLongClickListener {
        void onMessageLongClick(View itemView, UiMessage message);
    }

    private final ConversationFragment fragment;
    private final List<UiMessage> messages = new ArrayList<>();
    private OnMessageLongClickListener onMessageLongClickListener;

    public ConversationMessageAdapter(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener listener) {
        this.onMessageLongClickListener = listener;
    }

    public List<UiMessage> getMessages() {
        return messages;
    }

    public UiMessage getItem(int position) {
        return messages.get(position);
    }

    public void setMessages(List<UiMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void addMessagesAtHead(List<UiMessage> list) {
        messages.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    public void addMessage(UiMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    /** Removes the row of the message with the same id (or the same object). */
    public void removeMessage(UiMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            UiMessage row = messages.get(i);
            if (row == message || (message.message.messageId > 0 && row.message.messageId == message.message.messageId)) {
                messages.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    private static int holderIndex(MessageContent content) {
        for (int i = 0; i < HOLDERS.size(); i++) {
            MessageContentType type = HOLDERS.get(i).getAnnotation(MessageContentType.class);
            if (type != null) {
                for (Class<? extends MessageContent> contentClass : type.value()) {
                    if (contentClass.isInstance(content)) {
                        return i;
                    }
                }
            }
        }
        return HOLDERS.size() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        UiMessage message = messages.get(position);
        boolean send = message.message.direction == MessageDirection.Send;
        return holderIndex(message.message.content) * 2 + (send ? 0 : 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends MessageContentViewHolder> clazz = HOLDERS.get(viewType / 2);
        boolean send = viewType % 2 == 0;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        LayoutRes layoutRes = clazz.getAnnotation(LayoutRes.class);
        if (layoutRes != null) {
            itemView = inflater.inflate(layoutRes.resId(), parent, false);
        } else {
            itemView = inflater.inflate(send ? R.layout.conversation_item_message_container_send
                    : R.layout.conversation_item_message_container_receive, parent, false);
            int contentLayout = send ? clazz.getAnnotation(SendLayoutRes.class).resId()
                    : clazz.getAnnotation(ReceiveLayoutRes.class).resId();
            ViewGroup contentFrameLayout = itemView.findViewById(R.id.contentFrameLayout);
            inflater.inflate(contentLayout, contentFrameLayout, true);
        }
        MessageContentViewHolder holder;
        try {
            holder = clazz.getConstructor(ConversationFragment.class, RecyclerView.Adapter.class, View.class)
                    .newInstance(fragment, this, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + clazz.getName(), e);
        }
        if (clazz.isAnnotationPresent(EnableContextMenu.class)) {
            View longClickView = itemView.findViewById(R.id.contentFrameLayout);
            (longClickView != null ? longClickView : itemView).setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || onMessageLongClickListener == null) {
                    return false;
                }
                onMessageLongClickListener.onMessageLongClick(v, messages.get(position));
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MessageContentViewHolder) holder).onBind(messages.get(position), position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
