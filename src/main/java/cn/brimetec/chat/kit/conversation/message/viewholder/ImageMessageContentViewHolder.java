package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.annotation.ReceiveLayoutRes;
import cn.brimetec.chat.kit.annotation.SendLayoutRes;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.mm.preview.YunMediaPreviewActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.message.MediaMessageContent;

import com.garrario.module_base.entity.MediaEntry;

import java.util.Collections;

/**
 * A picture or video message: its picture (the local file while there is one, else the URL); a
 * tap opens it full screen.
 */
@EnableContextMenu
@SendLayoutRes(resId = R.layout.conversation_item_image)
@ReceiveLayoutRes(resId = R.layout.conversation_item_image)
@MessageContentType({ImageMessageContent.class, VideoMessageContent.class})
public class ImageMessageContentViewHolder extends NormalMessageContentViewHolder {
    private final ImageView imageView;
    private final View playImageView;

    public ImageMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        imageView = itemView.findViewById(R.id.imageView);
        playImageView = itemView.findViewById(R.id.playImageView);
    }

    @Override
    protected void onBind(UiMessage message) {
        MediaMessageContent content = (MediaMessageContent) message.message.content;
        boolean video = content instanceof VideoMessageContent;
        playImageView.setVisibility(video ? View.VISIBLE : View.GONE);
        String url = !TextUtils.isEmpty(content.localPath) ? content.localPath : content.remoteUrl;
        ChatGlideUtil.viewLoadContentUrl(fragment.getContext(), url, imageView, 4);
        imageView.setOnClickListener(v -> {
            MediaEntry entry = new MediaEntry();
            // 0: picture, 1: video
            entry.setType(video ? 1 : 0);
            entry.setThumbnailUrl(url);
            entry.setMediaUrl(content.remoteUrl);
            entry.setMediaLocalPath(content.localPath);
            YunMediaPreviewActivity.startActivity(fragment.getContext(), Collections.singletonList(entry), 0);
        });
    }
}
