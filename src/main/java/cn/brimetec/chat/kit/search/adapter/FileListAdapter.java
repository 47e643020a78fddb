/*
 * Displays file messages in a RecyclerView grouped under time headings, laid out as one flat list
 * where each group takes a header row followed by one row per message. addResult appends a group
 * and records the adapter positions it covers. getItemCount, getItemViewType and the lookup
 * helpers all derive rows from those recorded ranges rather than from the base adapter's item
 * list. onBindViewHolder resolves the message for a row and hands it to bindData, which fills
 * either a header with the group's time or a file row with sender, time, icon, name and size.
 * Groups are positioned from the previous group's end, so they must be added in display order.
 */
package cn.brimetec.chat.kit.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.brimetec.chat.kit.search.FileDetailActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.third.utils.TimeUtils;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import com.garrario.module_base.util.pure.FileUtils;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrario.module_base.util.pure.FileIconUtil;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件-item
 */
public class FileListAdapter extends BaseRecyclerAdapter<Message> {

    /**
     * Header row of a group; any position equal to some group's startPosition gets this type.
     */
    private static final int VIEW_TYPE_CATEGORY = 0;
    /**
     * Message row inside a group; used for every position that is not a group start.
     */
    private static final int VIEW_TYPE_EXPAND = 1;

    private RequestOptions mOptions;
    /**
     * Groups in display order; their ranges must stay contiguous and ascending for the position
     * lookups to find the right group.
     */
    private List<InternalSearchResult> results = new ArrayList<>();

    /**
     * One time heading with its messages, plus the inclusive adapter range it occupies: the header
     * sits at startPosition and the messages at startPosition + 1 through endPosition.
     */
    private static class InternalSearchResult {
        String time;
        List<Message> results;
        boolean isExpanded;

        int startPosition;
        int endPosition;

        public InternalSearchResult(String time, List<Message> results) {
            this.isExpanded = false;
            this.time = time;
            this.results = results;
        }
    }

    /**
     * Scans groups in order and returns the first whose endPosition is at or past the position,
     * which is the containing group because ranges ascend; returns null past the last group. With
     * groups of 3 and 2 messages (ranges 0–3 and 4–6), position 5 returns the second group.
     */
    private InternalSearchResult getInternalResultAtPosition(int position) {
        for (InternalSearchResult result : results) {
            if (position == result.startPosition || position <= result.endPosition) {
                return result;
            }
        }
        return null;
    }
    /**
     * 根据分组位置拿到Message
     * @param position
     * @return
     */
    private Message getResultItemAtPosition(int position) {
        InternalSearchResult conversationSearchResult = getInternalResultAtPosition(position);
        // Offset within the group, minus one for the header row: position 5 in a group starting at
        // 4 gives index 0. The clamps below keep the index inside the list, so a header position
        // maps to the first message.
        int index = position - conversationSearchResult.startPosition - 1;
        if (index >= conversationSearchResult.results.size()) {
            index = conversationSearchResult.results.size() - 1;
        }
        if (index < 0) {
            index = 0;
        }
        return conversationSearchResult.results.get(index);
    }

    /**
     * 是否分组第一个
     * @param position
     * @return
     */
    private boolean isStart(int position) {
        InternalSearchResult internalResultAtPosition = getInternalResultAtPosition(position);
        int index = position - internalResultAtPosition.startPosition - 1;
        // True only for the first message row of a group (startPosition + 1), not for the header
        // row.
        if (index == 0) {
            return true;
        }
        return false;
    }


    /**
     * Appends a group for heading s; null or empty lists are ignored, so every stored group has at
     * least one message.
     */
    public void addResult(String s, List<Message> results) {
        if (results == null || results.isEmpty()) {
            return;
        }
        InternalSearchResult globalSearchResult = new InternalSearchResult(s, results);
        // Index the new group takes; since it equals the current size, the group is appended at
        // the end.
        int position = this.results.size();
        // 此时的position就是集合的真正顺序
        if (position < this.results.size()) {
            this.results.add(position, globalSearchResult);
        } else {
            this.results.add(globalSearchResult);
        }
        // 重新记录上一个的结束 到下一个的开始
        globalSearchResult.startPosition = position > 0 ? this.results.get(position - 1).endPosition + 1 : 0;
        // Inclusive end covers the header plus one row per message: a first group of 3 messages
        // gets start 0 and end 3, so the next group starts at 4.
        globalSearchResult.endPosition = globalSearchResult.startPosition + globalSearchResult.results.size();

        // Rows this group adds, its message count plus one header; 3 messages give 4.
        int poistionChanged = globalSearchResult.endPosition - globalSearchResult.startPosition + 1;

        // 更新后续布局的位置
        for (int i = position + 1; i < this.results.size(); i++) {
            // Shifts any group after the new one by the added rows so ranges stay contiguous.
            InternalSearchResult localSearchResult = this.results.get(i);
            localSearchResult.startPosition += poistionChanged;
            localSearchResult.endPosition += poistionChanged;
        }
        // Announces only the new rows, so existing rows are not rebound.
        notifyItemRangeInserted(globalSearchResult.startPosition, poistionChanged);
    }

    /**
     * Called from onBindViewHolder; the item argument is null for header rows, and for message
     * rows the message is looked up again from the position.
     */
    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, Message item) {
        // 说明是展示分组内容
        if (getItemViewType(position) == VIEW_TYPE_EXPAND) {
            LogUtils.d("item:" + GsonUtils.toJson(item));
            Message finalItem = getResultItemAtPosition(position);
            View view = holder.getView(R.id.ll_whole_view);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Both branches set the margin because recycled views keep the previous row's params:
            // the first row in a group sits flush under its header, later rows get a 10dp gap.
            if(isStart(position)) { // 标注为文件备选项第一个
                layoutParams.topMargin = 0;
            }else {
                layoutParams.topMargin = UIUtils.dip2Px(10);
            }
            // Reassigning the params makes the view apply the changed margin.
            view.setLayoutParams(layoutParams);

            // 发送者头像
            ImageView sendHead = holder.getImageView(R.id.iv_send_head);
            // When getUserInfo returns null, the portrait and name are cleared.
            UserInfo userInfo = ChatManager.Instance().getUserInfo(finalItem.sender, false);
            if (userInfo!=null) {
                ChatGlideUtil.viewLoadUrl(holder.getContext(), userInfo.portrait, sendHead, 0);
                // 用户昵称
                holder.text(R.id.tv_send_name, userInfo.displayName);
            } else {
                Glide.with(sendHead).clear(sendHead);
                holder.text(R.id.tv_send_name, "");
            }
            // 时间
            holder.text(R.id.tv_send_time, TimeUtils.getMsgFormatTime(finalItem.serverTime));
            // 文件icon
            MessageContent content = finalItem.content;
            // Only file content fills the icon, name and size; other content clears them.
            if (content instanceof FileMessageContent) {
                holder.image(R.id.iv_icon_file, FileIconUtil.getFileTypeToIcon(((FileMessageContent) content).getName()));
                // 文件名称
                holder.text(R.id.tv_name, ((FileMessageContent) finalItem.content).getName());
                // 文件大小
                holder.text(R.id.tv_file_size, FileUtils.getReadableFileSize(((FileMessageContent) finalItem.content).getSize()));
            } else {
                // Blanking each field keeps a recycled view from showing the previous row's icon,
                // name and size.
                holder.getImageView(R.id.iv_icon_file).setImageDrawable(null);
                holder.text(R.id.tv_name, "");
                holder.text(R.id.tv_file_size, "");
            }
            // Tapping the file area opens the detail screen for the message bound to this row.
            holder.click(R.id.rl_file_container, v -> {
                FileDetailActivity.startActivity(holder.getContext(), finalItem);
            });
        } else { // 分组标题
            // Header rows show the group's time string, with the background color set on each
            // bind.
            holder.text(R.id.tv_time, getInternalResultAtPosition(position).time);
            int color = ContextCompat.getColor(holder.getContext(), R.color.line_ee);
            holder.getView(com.garrario.module_me.R.id.ll_container).setBackgroundColor(color);
        }
    }

    @Override
    public int getItemCount() {
        int totalItemCount = 0;
        if (results != null && !results.isEmpty()) {
            for (InternalSearchResult result : results) {
                // Each group adds its messages plus one header row, matching the range addResult
                // records.
                totalItemCount += result.results.size() + 1;
            }
        }
        return totalItemCount;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        int layoutId;
        if (viewType == VIEW_TYPE_CATEGORY) {
            layoutId = R.layout.item_history_file_title;
        } else {
            layoutId = R.layout.item_history_file_view;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks that no header was found; any position that is not a group start then becomes a
        // message row.
        int type = -1;
        // 展开成列表项 1.就只是第一个
        for (InternalSearchResult result : results) {
            // 标题展示
            if (position == result.startPosition) {
                type = VIEW_TYPE_CATEGORY;
                break;
            }
        }
        if (type == -1) {
            type = VIEW_TYPE_EXPAND;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        Message result = null;
        // Header rows carry no message, so bindData receives null there.
        if (getItemViewType(position) == VIEW_TYPE_CATEGORY) {
        } else {
            result = getResultItemAtPosition(position);
        }
        bindData(holder, position, result);
    }
}
