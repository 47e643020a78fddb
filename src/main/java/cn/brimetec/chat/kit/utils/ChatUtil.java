/*
 * Works with plain text markers used as chat signals: a friend marker and voice and video call
 * markers, each ending in four spaces. The send methods post these markers to single chats,
 * isChatChange turns a friend marker into readable text, and isChatIngore deletes marker messages
 * locally. Two SharedPreferences string sets, operateKey and operateInvite, record the user ids
 * that have been acted on.
 */
package cn.brimetec.chat.kit.utils;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashSet;
import java.util.Set;

public class ChatUtil {

    /**
     * 将多余的好友提示改掉
     * @param message 消息
     */
    public static void isChatChange(Message message) {
        if (message != null) {
            MessageContent content = message.content;
            if (content instanceof TextMessageContent) {
                TextMessageContent textMessageContent = (TextMessageContent) content;
                // The match is exact, trailing spaces included; the content object is changed in
                // place, so the caller's message shows the new text.
                if (textMessageContent.getContent().equals("[好友]    ")) {
                    textMessageContent.setContent("你们已经是好友了,现在可以开始聊天了");
                }
            }
        }
    }

    /**
     * 删除不需要显示的消息
     */
    public static boolean isChatIngore(Message message) {
        // Returns true after the local delete so the caller can drop the message; a friend marker
        // already rewritten by isChatChange no longer matches and is kept.
        if (message != null && message.content instanceof TextMessageContent) {
            TextMessageContent textMessageContent = (TextMessageContent) message.content;
            //视频通话
            if (textMessageContent.getContent().equals("[视频通话]    ")) {
                //删除本地消息
                ChatManager.Instance().deleteMessage(message);
                return true;
            } else if (textMessageContent.getContent().equals("[语音通话]    ")) {//语音通话
                //删除本地消息
                ChatManager.Instance().deleteMessage(message);
                return true;
            }
            //添加好友
            else if (textMessageContent.getContent().equals("[好友]    ")) {
                //删除本地消息
                ChatManager.Instance().deleteMessage(message);
                return true;
            }
        }
        return false;
    }

    /**
     * 判断有没有操作过
     *
     * @return true -> 操作过,false ->未操作过
     */
    public static boolean isOperated(String userId) {
        // The default is an empty set, so an id that was never stored reads as not operated.
        Set<String> operateKey = SPUtils.getInstance().getStringSet("operateKey", new HashSet<>());
        return operateKey.contains(userId);
    }

    public static boolean isOperatedInvite(String userId) {
        Set<String> operateKey = SPUtils.getInstance().getStringSet("operateInvite", new HashSet<>());
        return operateKey.contains(userId);
    }


    public static void operate(String userId) {
        // copy: the set returned by SharedPreferences must not be modified in place
        Set<String> operateKey = new HashSet<>(SPUtils.getInstance().getStringSet("operateKey", new HashSet<>()));
        operateKey.add(userId);
        SPUtils.getInstance().put("operateKey", operateKey);
    }

    public static void operateInvite(String userId) {
        // Copied for the same reason as in operate, then written back with the new id; adding an
        // id that is already there leaves the set unchanged.
        Set<String> opKey = new HashSet<>(SPUtils.getInstance().getStringSet("operateInvite", new HashSet<>()));
        opKey.add(userId);
        SPUtils.getInstance().put("operateInvite", opKey);
    }


    public static void operateRemoveInvite(String userId) {
        Set<String> opKey = new HashSet<>(SPUtils.getInstance().getStringSet("operateInvite", new HashSet<>()));
        // Writes only when the id is present, so an unknown id causes no write.
        if (opKey.contains(userId)) {
            opKey.remove(userId);
            SPUtils.getInstance().put("operateInvite", opKey);
        }
    }

    /**
     * 删除邀请信息
     */

    public static void operateRemoveInvite(Set<String> userIds) {
        // Null or empty input returns without touching the preferences; otherwise the set is
        // written back even if none of the ids were in it.
        if(userIds!=null&&userIds.size()!=0){
            Set<String> operateKey = new HashSet<>(SPUtils.getInstance().getStringSet("operateInvite", new HashSet<>()));
            for (String id : userIds) {
                if (operateKey.contains(id)) {
                    operateKey.remove(id);
                }
            }
            SPUtils.getInstance().put("operateInvite", operateKey);
        }
    }

    /**
     * 发送成为好友信息消息
     */

    public static void sendFriendMessage(String targetId) {
        // Sends the friend marker that isChatChange and isChatIngore look for; the null callback
        // means no send result is reported.
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, targetId);
        TextMessageContent content = new TextMessageContent();
        content.setContent("[好友]    ");
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        ChatManager.Instance().sendMessage(message, null);
    }

    /**
     * 发送语音或视频通话
     */

    public static void sendMessage(Conversation conversation, boolean isVoice) {

        // Only single chats get call markers; any other conversation type returns without sending.
        if (conversation.type != Conversation.ConversationType.Single) {
            return;
        }
        TextMessageContent content = new TextMessageContent();

        content.setContent(isVoice == true ? "[语音通话]    " : "[视频通话]    ");

        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        ChatManager.Instance().sendMessage(message, null);

    }
}
