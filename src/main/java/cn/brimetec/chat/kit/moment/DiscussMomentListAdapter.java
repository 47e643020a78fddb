/*
 * Binds each CommentBean to the discuss-list row: a spacer above every row except the first, the
 * commenter's name, avatar and time, and the comment text. A pid of "0" shows the content as it
 * is. Any other pid builds a reply span through SpanUtils from the replied-to user's name and the
 * content. The reply container in the row is always hidden.
 */
package cn.brimetec.chat.kit.moment;

import android.view.View;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.moment.bean.CommentBean;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.third.utils.SpanUtils;
import cn.wildfirechat.chat.R;

import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class DiscussMomentListAdapter extends BaseRecyclerAdapter<CommentBean> {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_moment_discuss_list;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, final int position, CommentBean item) {
        // The row at position 0 has no spacer, so the list starts without a gap.
        holder.visible(R.id.space_view, position == 0 ? View.GONE : View.VISIBLE);
        holder.text(R.id.tv_name, item.getUserName());

        ChatGlideUtil.viewLoadUrl(holder.getContext(), item.getUserImage(), holder.getImageView(R.id.iv_head));

        CharSequence text;
        if ("0".equals(item.getPid())) {
            text = item.getContent();
            holder.visible(R.id.tv_discuss_content, View.VISIBLE);
        } else {
            text = SpanUtils.makeDetailReplyCommentSpan(holder.getContext(), item.getReplyuserName(), item.getContent());
            holder.visible(R.id.tv_discuss_content, View.VISIBLE);
        }
        holder.text(R.id.tv_discuss_content, text);

        holder.visible(R.id.ll_reply_container, View.GONE);


        holder.text(R.id.tv_discuss_time, item.getAddTime());
    }

}
