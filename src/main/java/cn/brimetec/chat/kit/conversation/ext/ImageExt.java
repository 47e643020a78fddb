/*
 * Sends photos and videos picked from the gallery into the current conversation. pickImage opens a
 * multi-select picker for all media types and sends a typing notice. The picker callback hands the
 * list to sendPiclist, which prepares files on the chat work thread and posts each send back to
 * the UI thread. onActivityResult covers a second path: handleResultItems reads ImageItem results
 * from an Intent and sends them the same way.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.third.utils.ImageUtils;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.TypingMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.lqr.imagepicker.bean.ImageItem;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.util.PictureSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageExt extends ConversationExt {

    public ImageExt() {
    }

    private void sendVideo(File file) {
        messageViewModel.sendVideoMsg(conversation, file);
    }

    private void sendPickedImage(File thumbImg, File originImg) {
        messageViewModel.sendImgMsg(conversation, thumbImg, originImg);
    }

    private void sendResultImage(File albumFile, File originFile) {
        messageViewModel.sendImgMsg(conversation, albumFile, originFile);
    }

    private void handleResultItems(Intent intent) {
        // Compression is on unless the intent sets extra_compress to false; each item yields a
        // possibly compressed original plus a generated thumbnail.
        boolean compress = intent.getBooleanExtra("extra_compress", true);
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
        for (ImageItem image : items) {
            File originFile = compress ? ImageUtils.compressImage(image.path) : new File(image.path);
            File albumFile = ImageUtils.genThumbImgFile(image.path);
            // A null thumbnail ends the whole loop, so items after the failing one are not sent.
            if (albumFile == null) {
                return;
            }

            UIUtils.postTaskSafely(() -> sendResultImage(albumFile, originFile));
        }
    }

    private void sendPiclist(List<LocalMedia> piclist) {
        if (piclist == null) {
            return;
        }

        // Compression and thumbnail generation run on the work handler's thread; only the send
        // calls are posted back through postTaskSafely.
        ChatManager.Instance()
                .getWorkHandler()
                .post(() -> {
                    File image = null;
                    File thumbImg = null;
                    for (LocalMedia media : piclist) {
                        if (PictureMimeType.isHasVideo(media.getMimeType())) {
                            File videoFile = new File(PictureSelectorUtils.getFilePath(media));
                            UIUtils.postTaskSafely(() -> sendVideo(videoFile));
                        } else {
                            // The original file is kept when the media is marked original or its
                            // name contains .gif or .GIF; any other image is sent as a compressed
                            // copy.
                            image = (media.isOriginal() || media.getFileName().contains(".gif") || media.getFileName().contains(".GIF")) ?//
                                    new File(PictureSelectorUtils.getFilePath(media)) : ImageUtils.compressImage(PictureSelectorUtils.getFilePath(media));
                            thumbImg = ImageUtils.genThumbImgFile(PictureSelectorUtils.getFilePath(media));

                            if (thumbImg == null) {
                                // Returning exits the whole posted task, so later media in piclist
                                // are skipped, videos included.
                                return;
                            }

                            // image and thumbImg are reassigned on each pass, so the lambda needs
                            // these effectively final copies.
                            File original = image;
                            File thumb = thumbImg;
                            UIUtils.postTaskSafely(() -> sendPickedImage(thumb, original));
                        }
                    }
                });
    }

    @Override
    public int iconResId() {
        return R.mipmap.ic_yun_func_pic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ChatManager.Instance().getWorkHandler().post(() -> handleResultItems(data));
            }
        }
    }

    @ExtContextMenuItem(title = "照片")
    public void pickImage(View containerView, Conversation conversation) {
        PictureSelectorUtils.openMultipleSelectorAllType(((Activity) containerView.getContext()), mSelectList, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                sendPiclist(result);
            }

            @Override
            public void onCancel() {
            }
        });

        /**
         * 主动发送输入状态
         */
        TypingMessageContent typingMessageContent = new TypingMessageContent(2);
        messageViewModel.sendMessage(conversation, typingMessageContent);
    }

    @Override
    public int priority() {
        return 100;
    }

    @Override
    public String title(Context context) {
        return "相册";
    }

    /**
     * Passed as the selection list on every pickImage call; the same instance is reused across
     * picks.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
}
