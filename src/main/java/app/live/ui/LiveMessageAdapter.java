/*
 * Shows a live room's chat feed, where each LiveUIMessage's type is also its view type. Type 1
 * gets a user row with avatar, nickname, admin mark, time and an ask or answer label. Type 1000
 * gets the notice layout, and every other type gets the tip layout. Tapping a user row's text
 * hands the row to MentionClickListener, which reads messages and listener directly from this
 * adapter.
 */
package app.live.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.garrario.module_live.entity.LiveUIMessage;

import app.attrs.AppUtils;
import app.live.holder.ContentViewHolder;
import app.live.holder.UserViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LiveMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * MentionClickListener reads from this list by bound position. A null list counts as empty.
     */
    public List<LiveUIMessage> messages;
    /**
     * When this is null, taps on message text do nothing. MentionClickListener casts it to
     * LivingAdapterCallback.
     */
    public MessageListener listener;

    public interface MessageListener {

    }

    public LiveMessageAdapter(List<LiveUIMessage> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (messages.get(position).getType() == 1) {
            UserViewHolder userMessageHolder = (UserViewHolder) holder;
            LiveUIMessage liveUIMessage = messages.get(position);
            AppUtils.loadImageWithPlaceholder(userMessageHolder.avatar.getContext(), userMessageHolder.avatar, liveUIMessage.getMsg().avatar, R.mipmap.avatar_def);
            userMessageHolder.userName.setText(liveUIMessage.getFrom().nickName);
            userMessageHolder.mark.setVisibility(liveUIMessage.getMsg().admin ? View.VISIBLE : View.GONE);

            // getTime() is read as epoch milliseconds and shown as HH:mm:ss in the device locale.
            userMessageHolder.time.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(liveUIMessage.getTime())));
            // Both labels are hidden first because the holder may be recycled from a row that
            // showed them.
            userMessageHolder.type.setVisibility(View.GONE);
            userMessageHolder.question.setVisibility(View.GONE);
            userMessageHolder.content.setText(liveUIMessage.getMsg().text);
            // A non-empty reply content takes priority: the row is labeled as an answer and quotes
            // replyName:replyContent, so host and why? show host:why?. Only when there is no reply
            // does the checked flag add the ask label.
            if (!TextUtils.isEmpty(liveUIMessage.getMsg().replyContent)) {
                userMessageHolder.type.setVisibility(View.VISIBLE);
                userMessageHolder.type.setText(com.pribevel.yunzhiniao.R.string.live_answer);
                userMessageHolder.question.setVisibility(View.VISIBLE);
                userMessageHolder.question.setText(liveUIMessage.getMsg().replyName + ":" + liveUIMessage.getMsg().replyContent);
            } else {
                if (liveUIMessage.getMsg().checked) {
                    userMessageHolder.type.setText(com.pribevel.yunzhiniao.R.string.live_ask);
                    userMessageHolder.type.setVisibility(View.VISIBLE);
                }
            }
            // The listener keeps the position from bind time and looks the message up by that
            // index when tapped.
            userMessageHolder.content.setOnClickListener(new MentionClickListener(this, position));
            return;
        }
        if (messages.get(position).getType() == 1000){
            ContentViewHolder tipViewHolder = (ContentViewHolder) holder;
            String tip = messages.get(position).getContent();
            tipViewHolder.content.setText(tip);
            return;
        }
        if (messages.get(position).getType() == -1){
            ContentViewHolder tipViewHolder = (ContentViewHolder) holder;
            String tip = messages.get(position).getContent();
            tipViewHolder.content.setText(tip);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder casts by the same split: type 1 gets a UserViewHolder, and 1000, -1 and
        // every other type get a ContentViewHolder.
        if (viewType == 1) {
            return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.pribevel.yunzhiniao.R.layout.live_message_text, parent, false));
        }
        if (viewType == 1000){
            return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.pribevel.yunzhiniao.R.layout.live_message_notice, parent, false));
        }
        return  new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.pribevel.yunzhiniao.R.layout.live_message_tip, parent, false));

    }
}
