/*
 * Stand-in for the WildfireChat IM client SDK: the IM client, without network or server. It is an
 * in-memory store for this process: the connected user is the id the app saved for the IM layer at
 * login (preferences "config", key "id"); sent messages are kept per conversation with an id, the
 * sender and the time; users, friends and group members are looked up in maps. No call the app
 * makes adds to those maps, so they hold only the connected user's own UserInfo.
 */
package cn.wildfirechat.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatManager {
    private static ChatManager instance;

    private final Handler workHandler;

    private String userId;
    private long lastMessageId;
    private final Map<Conversation, List<Message>> messages = new LinkedHashMap<>();
    private final Map<String, UserInfo> userInfos = new HashMap<>();
    private final Set<String> friends = new HashSet<>();
    // group id -> member id -> membership
    private final Map<String, Map<String, GroupMember>> groupMembers = new HashMap<>();

    private ChatManager() {
        HandlerThread workThread = new HandlerThread("wfc-work");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    /**
     * The single client of the process. While no user is connected, each call tries to connect the
     * user saved at login.
     */
    public static synchronized ChatManager Instance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        if (TextUtils.isEmpty(instance.userId)) {
            instance.connect();
        }
        return instance;
    }

    /**
     * Reads the saved login again and connects that user, as after a push wakes the app.
     */
    public void forceConnect() {
        connect();
    }

    private synchronized void connect() {
        SharedPreferences sp = Utils.getApp().getSharedPreferences("config", Context.MODE_PRIVATE);
        String id = sp.getString("id", null);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        userId = id;
        if (!userInfos.containsKey(id)) {
            UserInfo me = new UserInfo();
            me.uid = id;
            userInfos.put(id, me);
        }
    }

    /**
     * The connected user's id, null before anyone has logged in.
     */
    public synchronized String getUserId() {
        return userId;
    }

    /**
     * A handler on the client's own background thread.
     */
    public Handler getWorkHandler() {
        return workHandler;
    }

    /**
     * The stored profile of uid, null for a user the client does not know. With no server there is
     * nothing to refresh from, so refresh changes nothing.
     */
    public synchronized UserInfo getUserInfo(String uid, boolean refresh) {
        return userInfos.get(uid);
    }

    /**
     * The stored profiles of the given users, in the same order; unknown users are left out.
     * groupId names the group the users are shown in and does not change the result here.
     */
    public synchronized List<UserInfo> getUserInfos(List<String> userIds, String groupId) {
        List<UserInfo> result = new ArrayList<>();
        for (String uid : userIds) {
            UserInfo info = userInfos.get(uid);
            if (info != null) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * displayName, else name, else the uid itself.
     */
    public synchronized String getUserDisplayName(String uid) {
        UserInfo info = userInfos.get(uid);
        if (info != null) {
            if (!TextUtils.isEmpty(info.displayName)) {
                return info.displayName;
            }
            if (!TextUtils.isEmpty(info.name)) {
                return info.name;
            }
        }
        return uid;
    }

    public synchronized boolean isMyFriend(String uid) {
        return friends.contains(uid);
    }

    /**
     * memberId's membership of groupId, null when the client knows no such member.
     */
    public synchronized GroupMember getGroupMember(String groupId, String memberId) {
        Map<String, GroupMember> members = groupMembers.get(groupId);
        return members == null ? null : members.get(memberId);
    }

    /**
     * Sends as the connected user: fills sender, direction and serverTime, and, unless the content
     * is Transparent, gives the message the next message id and stores it with its conversation.
     * callback may be null.
     */
    public void sendMessage(Message message, SendMessageCallback callback) {
        synchronized (this) {
            message.sender = userId;
            message.direction = MessageDirection.Send;
            message.serverTime = System.currentTimeMillis();
            ContentTag tag = message.content.getClass().getAnnotation(ContentTag.class);
            if (tag == null || tag.flag() != PersistFlag.Transparent) {
                message.messageId = ++lastMessageId;
                List<Message> list = messages.get(message.conversation);
                if (list == null) {
                    list = new ArrayList<>();
                    messages.put(message.conversation, list);
                }
                list.add(message);
            }
        }
        if (callback != null) {
            callback.onSuccess(message.messageId, message.serverTime);
        }
    }

    /**
     * Removes the stored message with this message's id from its conversation. Returns whether one
     * was removed.
     */
    public synchronized boolean deleteMessage(Message message) {
        List<Message> list = messages.get(message.conversation);
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).messageId == message.messageId) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * The stored messages of the conversation whose digest contains keyword, oldest first.
     */
    public synchronized List<Message> searchMessage(Conversation conversation, String keyword) {
        List<Message> result = new ArrayList<>();
        List<Message> list = messages.get(conversation);
        if (list == null) {
            return result;
        }
        for (Message message : list) {
            String digest = message.digest();
            if (digest != null && digest.contains(keyword)) {
                result.add(message);
            }
        }
        return result;
    }
}
