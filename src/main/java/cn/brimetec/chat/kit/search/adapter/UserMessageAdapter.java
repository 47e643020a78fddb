/*
 * Binds search-result messages, wrapped as UiMessage, into a single row layout showing the
 * sender's portrait and display name, the server time and the message digest.
 */
package cn.brimetec.chat.kit.search.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.third.utils.TimeUtils;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class UserMessageAdapter extends BaseRecyclerAdapter<UiMessage> {

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, UiMessage uiMessage) {
        // Only the wrapped Message is read; its sender id drives the profile lookup below.
        Message item = uiMessage.message;
        // 发送者头像
        ImageView sendHead = holder.getImageView(R.id.iv_send_head);
        // When getUserInfo returns null, the portrait and name are cleared for the row.
        UserInfo userInfo = ChatManager.Instance().getUserInfo(item.sender, false);
        if (userInfo!=null) {
            ChatGlideUtil.viewLoadUrl(holder.getContext(), userInfo.portrait, sendHead, 0);
            // 用户昵称
            holder.text(R.id.tv_send_name, userInfo.displayName);
        } else {
            Glide.with(sendHead).clear(sendHead);
            holder.text(R.id.tv_send_name, "");
        }
        // 时间
        holder.text(R.id.tv_send_time, TimeUtils.getMsgFormatTime(item.serverTime));
        // The row text comes from the message digest, so this adapter needs no branches per
        // content type.
        holder.text(R.id.tv_send_content, item.digest());
    }

    /**
     * Every row uses one layout, so there is no view-type handling.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_history_msg_user;
    }
}
