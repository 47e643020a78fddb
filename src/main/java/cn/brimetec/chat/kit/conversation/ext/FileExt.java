/*
 * Lets the user pick any openable document and sends it into the current conversation, choosing
 * the message kind from the file's extension. pickFile launches the system picker with request
 * code 100 and immediately sends a typing notice. onActivityResult later resolves the returned Uri
 * to a path and routes it to a video, image or file send on messageViewModel.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.third.utils.ImageUtils;
import com.garrario.module_base.util.pure.FileUtils;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.TypingMessageContent;
import cn.wildfirechat.model.Conversation;

import java.io.File;

public class FileExt extends ConversationExt {
    @Override
    public int iconResId() {
        return R.mipmap.ic_yun_func_file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; requestCode is not checked, so any result delivered to this
        // extension is treated as a file pick.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String path = FileUtils.getPath(activity, uri);
            // An empty path from FileUtils stops here with a toast, before any File is built.
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(activity, "选择文件错误", Toast.LENGTH_SHORT).show();
                return;
            }
            // files without an extension are sent as plain files
            int dotIndex = path.lastIndexOf(".");
            // Example: /sdcard/clip.mp4 gives ".mp4" and a video message; matching is
            // case-sensitive, so IMG.JPG gives ".JPG" and falls to default as a plain file.
            String type = dotIndex >= 0 ? path.substring(dotIndex) : "";
            File file = new File(path);
            switch (type) {
                case ".3gp":
                case ".avi":
                case ".mp4":
                case ".mpeg":
                case ".mpg":
                case ".mpe":
                    messageViewModel.sendVideoMsg(conversation, file);
                    break;
                case ".png":
                case ".jpeg":
                case ".jpg":
                case ".gif":
                    // Images get a generated thumbnail, which is sent alongside the untouched
                    // original.
                    File albumFile = ImageUtils.genThumbImgFile(path);
                    messageViewModel.sendImgMsg(conversation, albumFile, file);
                    break;
                default:
                    messageViewModel.sendFileMsg(conversation, file);
                    break;
            }
        }
    }

    @ExtContextMenuItem(title = "文件")
    public void pickFile(View containerView, Conversation conversation) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        this.startActivityForResult(intent, 100);

        /**
         * 主动发送输入状态
         */
        TypingMessageContent typingMessageContent = new TypingMessageContent(4);
        // Sent right after the picker is launched, before any result arrives.
        messageViewModel.sendMessage(conversation, typingMessageContent);
    }

    @Override
    public int priority() {
        return 96;
    }

    @Override
    public String title(Context context) {
        return "文件";
    }
}
