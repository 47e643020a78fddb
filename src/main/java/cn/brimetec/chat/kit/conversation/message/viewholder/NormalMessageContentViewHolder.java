package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A chat bubble: the sender's portrait (a tap opens the sender's profile) and name, the content
 * the subclass fills in (onBind(UiMessage)), a check box in multi-select and the retry view of a
 * failed send.
 */
public abstract class NormalMessageContentViewHolder extends MessageContentViewHolder {
    ImageView portraitImageView;
    LinearLayout errorLinearLayout;
    TextView nameTextView;
    ProgressBar progressBar;
    CheckBox checkBox;
    ImageView receiptImageView;

    public NormalMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message, int position) {
        super.onBind(message, position);
        UserInfo sender = ChatManager.Instance().getUserInfo(message.message.sender, false);
        ChatGlideUtil.viewLoadUrl(fragment.getContext(), sender == null ? null : sender.portrait, portraitImageView);
        portraitImageView.setOnClickListener(v -> {
            if (sender == null) {
                return;
            }
            Intent intent = new Intent(fragment.getContext(), UserInfoActivity.class);
            intent.putExtra("userInfo", sender);
            fragment.startActivity(intent);
        });
        // Names show on received messages only.
        boolean received = message.message.direction == MessageDirection.Receive;
        nameTextView.setVisibility(received ? View.VISIBLE : View.GONE);
        nameTextView.setText(ChatManager.Instance().getUserDisplayName(message.message.sender));
        // A stored message has been sent.
        progressBar.setVisibility(View.GONE);
        errorLinearLayout.setVisibility(message.message.messageId > 0 ? View.GONE : View.VISIBLE);
        if (receiptImageView != null) {
            receiptImageView.setVisibility(View.GONE);
        }
        checkBox.setVisibility(fragment.isMultiSelecting() ? View.VISIBLE : View.GONE);
        checkBox.setChecked(message.isChecked);
        checkBox.setOnClickListener(v -> message.isChecked = checkBox.isChecked());
        onBind(message);
    }

    /** Fills in the bubble's content. */
    protected abstract void onBind(UiMessage message);

    /** Sends a message that failed again. */
    void onRetryClick(View view) {
        fragment.resend(message);
    }
}
