package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.ConversationMessageAdapter;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.third.utils.TimeUtils;

/**
 * A row of the conversation. The time label shows above a message that comes more than five
 * minutes after the one before it (and above the first). The holder's @BindView fields are bound
 * when it is made.
 */
public abstract class MessageContentViewHolder extends RecyclerView.ViewHolder {
    private static final long TIME_LABEL_INTERVAL = 5 * 60 * 1000;

    protected ConversationFragment fragment;
    protected RecyclerView.Adapter adapter;
    protected UiMessage message;
    protected int position;
    TextView timeTextView;

    public MessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void onBind(UiMessage message, int position) {
        this.message = message;
        this.position = position;
        setMessageTime(message, position);
    }

    /** Whether the context menu entry with this tag is left out for the message; none is here. */
    public boolean contextMenuItemFilter(UiMessage uiMessage, String tag) {
        return false;
    }

    private void setMessageTime(UiMessage message, int position) {
        if (timeTextView == null) {
            return;
        }
        long time = message.message.serverTime;
        boolean show = true;
        if (position > 0 && adapter instanceof ConversationMessageAdapter) {
            UiMessage previous = ((ConversationMessageAdapter) adapter).getItem(position - 1);
            show = time - previous.message.serverTime > TIME_LABEL_INTERVAL;
        }
        timeTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        timeTextView.setText(TimeUtils.getMsgFormatTime(time));
    }
}
