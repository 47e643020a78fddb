/*
 * Displays image and video messages grouped under time headings, with the same flat layout as the
 * file list: each group holds a header row followed by one row per message, with ranges recorded
 * by addResult and read by getItemCount, getItemViewType and the lookups. Each row loads its
 * thumbnail from the local path when one is set, else from the remote URL. changeState switches
 * between viewing, where tapping a thumbnail opens a preview of every image and video across all
 * groups, and editing, where checkboxes collect messages into the selection that
 * getSelectImgContent returns. Each state change clears the selection and rebinds every row.
 */
package cn.brimetec.chat.kit.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.mm.preview.YunMediaPreviewActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.VideoMessageContent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_me.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片-item
 */
public class PicListAdapter extends BaseRecyclerAdapter<Message> {

    private static final int VIEW_TYPE_CATEGORY = 0;
    private static final int VIEW_TYPE_EXPAND = 1;

    private List<InternalSearchResult> results = new ArrayList<>();
    /**
     * Filled and emptied by the row checkboxes in edit mode and cleared on each state change;
     * membership is tested with Message.equals.
     */
    private List<Message> mSelectImgContent = new ArrayList<>();  // 选中的图片资源
    /**
     * Read on every bind and click, so a change needs a full rebind, as changeState does.
     */
    private int state = 0; // 0-查看, 1-编辑


    /**
     * One time heading with its messages and the inclusive range it occupies: header at
     * startPosition, messages at startPosition + 1 through endPosition.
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
     * Returns the first group whose endPosition reaches the position, which is the containing
     * group since ranges ascend; null past the last group.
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
        // Index within the group after the header row; only the low end is clamped, so a header
        // position maps to the first message.
        int index = position - conversationSearchResult.startPosition - 1;
        if (index < 0) {
            index = 0;
        }
        return conversationSearchResult.results.get(index);
    }


    /**
     * Appends a group at the end; null or empty lists are ignored, so no stored group is empty.
     */
    public void addResult(String s, List<Message> results) {
        if (results == null || results.isEmpty()) {
            return;
        }
        InternalSearchResult globalSearchResult = new InternalSearchResult(s, results);
        int position = this.results.size();
        // 此时的position就是集合的真正顺序
        if (position < this.results.size()) {
            this.results.add(position, globalSearchResult);
        } else {
            this.results.add(globalSearchResult);
        }
        // 重新记录上一个的结束 到下一个的开始
        globalSearchResult.startPosition = position > 0 ? this.results.get(position - 1).endPosition + 1 : 0;
        // Inclusive end: a first group of 3 messages spans 0 to 3, and the next group starts at 4.
        globalSearchResult.endPosition = globalSearchResult.startPosition + globalSearchResult.results.size();

        int poistionChanged = globalSearchResult.endPosition - globalSearchResult.startPosition + 1;

        // 更新后续布局的位置
        for (int i = position + 1; i < this.results.size(); i++) {
            InternalSearchResult localSearchResult = this.results.get(i);
            localSearchResult.startPosition += poistionChanged;
            localSearchResult.endPosition += poistionChanged;
        }
        // Rebinds the whole list rather than announcing only the inserted range.
        notifyDataSetChanged();
    }

    /**
     * Called from onBindViewHolder with a null item for headers; message rows look the message up
     * again from the position.
     */
    @Override
    protected void bindData(@NonNull  RecyclerViewHolder holder, int position, Message item) {
        // 说明是展示分组内容
        if (getItemViewType(position) == VIEW_TYPE_EXPAND) {
            LogUtils.d("item:" + GsonUtils.toJson(item));
            Message finalItem = getResultItemAtPosition(position);
            // 图片/视频内容
            ImageView sendHead = holder.getImageView(R.id.iv_content);
            // The local path wins when set, else the remote URL; content that is neither image nor
            // video leaves url null for the loader.
            String url = null;
            if (finalItem.content instanceof ImageMessageContent) {
                ImageMessageContent imageContent = ((ImageMessageContent) finalItem.content);
                if (imageContent.localPath == null || TextUtils.isEmpty(imageContent.localPath)) {
                    if (imageContent.remoteUrl != null) {
                        url = imageContent.remoteUrl;
                    }
                }else {
                    url = ((ImageMessageContent) finalItem.content).localPath;
                }
            }
            if (finalItem.content instanceof VideoMessageContent) {
                VideoMessageContent videoContent = ((VideoMessageContent) finalItem.content);
                if (videoContent.localPath == null || TextUtils.isEmpty(videoContent.localPath)) {
                    url = videoContent.remoteUrl;
                }else {
                    url = ((VideoMessageContent) finalItem.content).localPath;
                }
            }
            ChatGlideUtil.viewLoadContentUrl(sendHead.getContext(), url, sendHead, 0);


            // The checkbox appears only in edit state.
            if (state > 0) {
                holder.visible(com.lqr.emoji.R.id.checkbox, View.VISIBLE);
            }else {
                holder.visible(com.lqr.emoji.R.id.checkbox, View.GONE);
            }
            CheckBox checkBox = holder.getView(com.lqr.emoji.R.id.checkbox);
            // The old listener is detached before setting the checked state; otherwise a recycled
            // view's listener, bound to another message, would fire and add or remove that
            // message.
            checkBox.setOnCheckedChangeListener(null);
            // The checked state is rebuilt from the selection on each bind, since the view may
            // last have shown another message.
            if (mSelectImgContent.contains(finalItem)) {
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Adds on check and removes on uncheck, so the selection follows the visible
                    // boxes.
                    if (isChecked) {
                        mSelectImgContent.add(finalItem);
                    }else {
                        mSelectImgContent.remove(finalItem);
                    }
                }
            });

            // In edit state taps on the thumbnail are ignored, so only the checkbox changes the
            // selection.
            holder.getView(R.id.iv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (state != 0) {  // 编辑
                        return;
                    }
                    // 预览
                    previewMM(finalItem, v.getContext());
                }
            });
        } else { // 分组标题
            // Header rows show only the group's time string.
            holder.text(cn.wildfirechat.chat.R.id.tv_time, getInternalResultAtPosition(position).time);
        }
    }

    /**
     * Flips between 0 and 1 and empties the selection both ways, so edit mode starts with nothing
     * selected and leaving it discards the choices.
     */
    public  void changeState(){
        if (state == 1) {
            state = 0;
        }else {
            state = 1;
        }
        mSelectImgContent.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int totalItemCount = 0;
        if (results != null && !results.isEmpty()) {
            for (InternalSearchResult result : results) {
                // Each group adds its messages plus one header row.
                totalItemCount += result.results.size() + 1;
            }
        }
        return totalItemCount;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        int layoutId;
        if (viewType == VIEW_TYPE_CATEGORY) {
            layoutId = cn.wildfirechat.chat.R.layout.item_history_pic_title;
        } else {
            layoutId = cn.wildfirechat.chat.R.layout.item_history_pic_view;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at -1; the loop sets the message-row type for each group that does not start here
        // and stops at the first that does.
        int type = -1;
        // 展开成列表项 1.就只是第一个
        for (InternalSearchResult result : results) {
            // 标题展示
            if (position == result.startPosition) {
                type = VIEW_TYPE_CATEGORY;
                break;
            }else {
                type = VIEW_TYPE_EXPAND;
            }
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

    public List<Message> getSelectImgContent(){
        // Returns the adapter's own list rather than a copy, so later checkbox changes and clears
        // show through it.
        return mSelectImgContent;
    }

    /**
     * Flattens every group in display order, so the preview pages through all media in the list,
     * not just the tapped group.
     */
    protected void previewMM(Message messageContent, Context v) {
        List<Message> cons = new ArrayList<>();
        for (InternalSearchResult re : results) {
            cons.addAll(re.results);
        }

        List<MediaEntry> scaleMediaEntries = new ArrayList<>();
        int position = 0;
        int mediaIndex = 0;
        for (int i = 0; i < cons.size(); i++) {
            Message messageInfo = cons.get(i);
            // Only content types 3 and 6 are kept; type 3 is read as image content and the other
            // kept type as video, giving MediaEntry types 0 and 1.
            if (messageInfo.content.getType() != 3 && messageInfo.content.getType() != 6) {
                continue;
            }
            MediaEntry scaleMediaEntry = new MediaEntry();
            if (messageInfo.content.getType() == 3) {
                scaleMediaEntry.setType(0);
                Bitmap thumbnail = ((ImageMessageContent) messageInfo.content).getThumbnail();
                scaleMediaEntry.setThumbnail(thumbnail);
            } else {
                scaleMediaEntry.setType(1);
                Bitmap thumbnail = ((VideoMessageContent) messageInfo.content).getThumbnail();
                scaleMediaEntry.setThumbnail(thumbnail);
            }
            String url = ((MediaMessageContent) messageInfo.content).remoteUrl;
            scaleMediaEntry.setMediaUrl(url);
            String mediaLocalPath = ((MediaMessageContent) messageInfo.content).localPath;
            scaleMediaEntry.setMediaLocalPath(mediaLocalPath);
            scaleMediaEntries.add(scaleMediaEntry);
            // 相同消息id 即是点击的Item position
            if (messageContent.messageId == messageInfo.messageId) {
                // The start index counts only kept media entries: for messages [image A, file,
                // video B], tapping B gives entries [A, B] and position 1. If no messageId
                // matches, position stays 0.
                position = mediaIndex;
            }
            mediaIndex++;
        }
        // With no image or video in any group, the preview is not opened.
        if (scaleMediaEntries.isEmpty()) {
            return;
        }
        YunMediaPreviewActivity.startActivity(v, scaleMediaEntries, position);
    }
}
