package cn.brimetec.chat.kit.viewmodel;

import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.utils.DownloadManager;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.LocationMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.Utils;
import com.pribevel.yunzhiniao.third.location.data.LocationData;

import java.io.File;

/**
 * Sends and deletes messages through the IM client. messageLiveData gets each message once it is
 * sent, messageRemovedLiveData each message deleted, so an open conversation can update its rows.
 */
public class MessageViewModel extends ViewModel {

    private final MutableLiveData<UiMessage> messageLiveData = new MutableLiveData<>();
    private final MutableLiveData<UiMessage> messageRemovedLiveData = new MutableLiveData<>();

    public MutableLiveData<UiMessage> messageLiveData() {
        return messageLiveData;
    }

    public MutableLiveData<UiMessage> messageRemovedLiveData() {
        return messageRemovedLiveData;
    }

    /** Sends the message; once sent it goes to messageLiveData (a transparent one is not shown). */
    public void sendMessage(Message message) {
        ChatManager.Instance().sendMessage(message, (messageId, timestamp) -> {
            if (messageId > 0) {
                messageLiveData.setValue(new UiMessage(message));
            }
        });
    }

    public void sendMessage(Conversation conversation, MessageContent content) {
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        sendMessage(message);
    }

    /** An image message from the picture file; thumbImgFile is the small copy shown in the list. */
    public void sendImgMsg(Conversation conversation, File thumbImgFile, File imageFile) {
        ImageMessageContent content = new ImageMessageContent(imageFile.getAbsolutePath());
        sendMessage(conversation, content);
    }

    public void sendVideoMsg(Conversation conversation, File file) {
        sendMessage(conversation, new VideoMessageContent(file.getAbsolutePath()));
    }

    public void sendFileMsg(Conversation conversation, File file) {
        sendMessage(conversation, new FileMessageContent(file.getAbsolutePath()));
    }

    public void sendLocationMessage(Conversation conversation, LocationData locationData) {
        LocationMessageContent content = new LocationMessageContent();
        content.setTitle(locationData.getPoi());
        Location location = new Location("");
        location.setLatitude(locationData.getLat());
        location.setLongitude(locationData.getLng());
        content.setLocation(location);
        sendMessage(conversation, content);
    }

    public void deleteMessage(Message message) {
        if (ChatManager.Instance().deleteMessage(message)) {
            messageRemovedLiveData.setValue(new UiMessage(message));
        }
    }

    /**
     * Where the media message's file is or would be downloaded to: its local file when there is
     * one, else a file in the app's download folder named after the file (or the URL's MD5).
     * Null for other messages and for media without a URL.
     */
    public File mediaMessageContentFile(Message message) {
        if (!(message.content instanceof MediaMessageContent)) {
            return null;
        }
        MediaMessageContent content = (MediaMessageContent) message.content;
        if (!TextUtils.isEmpty(content.localPath) && new File(content.localPath).exists()) {
            return new File(content.localPath);
        }
        if (TextUtils.isEmpty(content.remoteUrl)) {
            return null;
        }
        String name;
        String fileName = content instanceof FileMessageContent ? baseName(((FileMessageContent) content).getName()) : null;
        if (!TextUtils.isEmpty(fileName)) {
            name = fileName;
        } else {
            String url = content.remoteUrl;
            int dot = url.lastIndexOf('.');
            name = DownloadManager.md5(url) + (dot > url.lastIndexOf('/') ? url.substring(dot) : "");
        }
        File dir = Utils.getApp().getExternalFilesDir("wfc");
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        return new File(dir, name);
    }

    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        return ".".equals(name) || "..".equals(name) ? null : name;
    }
}
