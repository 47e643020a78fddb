package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.annotation.ReceiveLayoutRes;
import cn.brimetec.chat.kit.annotation.SendLayoutRes;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.search.FileDetailActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.FileMessageContent;

import com.garrario.module_base.util.pure.FileIconUtil;
import com.garrario.module_base.util.pure.FileUtils;

/**
 * A file message: the file's icon, name and size; a tap opens the file's page (download or
 * open).
 */
@EnableContextMenu
@SendLayoutRes(resId = R.layout.conversation_item_file)
@ReceiveLayoutRes(resId = R.layout.conversation_item_file)
@MessageContentType(FileMessageContent.class)
public class FileMessageContentViewHolder extends NormalMessageContentViewHolder {
    private final ImageView fileIconImageView;
    private final TextView nameTextView;
    private final TextView sizeTextView;

    public FileMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        fileIconImageView = itemView.findViewById(R.id.fileIconImageView);
        nameTextView = itemView.findViewById(R.id.fileNameTextView);
        sizeTextView = itemView.findViewById(R.id.fileSizeTextView);
    }

    @Override
    protected void onBind(UiMessage message) {
        FileMessageContent content = (FileMessageContent) message.message.content;
        fileIconImageView.setImageResource(FileIconUtil.getFileTypeToIcon(content.getName()));
        nameTextView.setText(content.getName());
        sizeTextView.setText(FileUtils.getReadableFileSize(content.getSize()));
        itemView.findViewById(R.id.fileContentLayout).setOnClickListener(v ->
                FileDetailActivity.startActivity(fragment.getContext(), message.message));
    }
}
