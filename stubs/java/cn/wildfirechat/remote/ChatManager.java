/*
 * Stand-in for the WildfireChat IM client SDK: the IM client, without network or server. It is an
 * in-memory store for this process: the connected user is the id the app saved for the IM layer at
 * login (preferences "config", key "id"); each user keeps their own messages per conversation,
 * with an id, the sender and the time: a message sent to a user is stored for the sender and, in
 * the receiver's conversation with the sender, for the receiver, unread until they read it; users,
 * friends and group members are looked up in maps. The IM server's side (the user directory, read
 * from the class-path file /wildfirechat/seed.json and kept in step with the app server's accounts
 * (server.Store, in this process), friend requests, friendships, aliases and blacklists, each kept
 * per user) is shared by every user who connects in this process, so a request sent by one user
 * waits for the other to connect and answer it.
 */
package cn.wildfirechat.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.Server;
import server.Store;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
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
    // user -> that user's conversations -> their messages (sender and receiver each keep a copy)
    private final Map<String, Map<Conversation, List<Message>>> messages = new HashMap<>();
    // user -> the received messages that user has not read
    private final Map<String, Set<Message>> unreadMessages = new HashMap<>();
    private final Map<String, UserInfo> userInfos = new HashMap<>();
    // user -> that user's friends (both sides hold each friendship)
    private final Map<String, Set<String>> friends = new HashMap<>();
    // group id -> member id -> membership
    private final Map<String, Map<String, GroupMember>> groupMembers = new HashMap<>();
    private final Map<String, GroupInfo> groupInfos = new HashMap<>();
    // conversations taken off the list (their messages kept) until a new message arrives
    private final Set<Conversation> hiddenConversations = new HashSet<>();
    private final Set<Conversation> topConversations = new HashSet<>();
    private final Set<Conversation> silentConversations = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnUserInfoUpdateListener> userInfoUpdateListeners = new ArrayList<>();
    // user -> the users that user blacklisted; user -> friend -> alias
    private final Map<String, Set<String>> blacklist = new HashMap<>();
    private final Map<String, Map<String, String>> friendAliases = new HashMap<>();
    // user -> the requests that user received (target: the sender), oldest first
    private final Map<String, List<FriendRequest>> receivedFriendRequests = new HashMap<>();

    private ChatManager() {
        HandlerThread workThread = new HandlerThread("wfc-work");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        readSeed();
    }

    /** Fills the user directory from /wildfirechat/seed.json ("users": UserInfo fields). */
    private void readSeed() {
        try (InputStream in = ChatManager.class.getResourceAsStream("/wildfirechat/seed.json")) {
            if (in == null) {
                return;
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement user : seed.getAsJsonArray("users")) {
                UserInfo info = new Gson().fromJson(user, UserInfo.class);
                userInfos.put(info.uid, info);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> Set<T> setOf(Map<String, Set<T>> map, String uid) {
        Set<T> set = map.get(uid);
        if (set == null) {
            set = new HashSet<>();
            map.put(uid, set);
        }
        return set;
    }

    private Map<String, String> aliasesOf(String uid) {
        Map<String, String> aliases = friendAliases.get(uid);
        if (aliases == null) {
            aliases = new HashMap<>();
            friendAliases.put(uid, aliases);
        }
        return aliases;
    }

    private Map<Conversation, List<Message>> messagesOf(String uid) {
        Map<Conversation, List<Message>> conversations = messages.get(uid);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            messages.put(uid, conversations);
        }
        return conversations;
    }

    private List<FriendRequest> receivedBy(String uid) {
        List<FriendRequest> list = receivedFriendRequests.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            receivedFriendRequests.put(uid, list);
        }
        return list;
    }

    /**
     * The single client of the process. Each call connects the user saved at the last login, so a
     * login as another account changes the connected user.
     */
    public static synchronized ChatManager Instance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        instance.connect();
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
     * Brings the directory in step with the app server's accounts, as the IM server is kept: each
     * account is a user (one registered since the seed too), with the account's phone and its
     * profile's nickname and portrait.
     */
    private void followAccounts() {
        Store store = Server.store();
        if (store == null) {
            return;
        }
        synchronized (store) {
            for (Store.User account : store.usersById.values()) {
                UserInfo info = userInfos.get(account.userId);
                if (info == null) {
                    info = new UserInfo();
                    info.uid = account.userId;
                    userInfos.put(info.uid, info);
                }
                info.mobile = account.telephone;
                if (account.profile.has("userNickName")) {
                    info.name = info.displayName = account.profile.get("userNickName").getAsString();
                }
                if (account.profile.has("userImg")) {
                    info.portrait = account.profile.get("userImg").getAsString();
                }
            }
        }
    }

    /**
     * The stored profile of uid; a user the client does not know gets a bare profile with only the
     * id (the list screens read it without a null check). The directory follows the app server's
     * accounts, so refresh changes nothing.
     */
    public synchronized UserInfo getUserInfo(String uid, boolean refresh) {
        followAccounts();
        UserInfo info = userInfos.get(uid);
        if (info == null && uid != null) {
            info = new UserInfo();
            info.uid = uid;
        }
        return info;
    }

    /**
     * The stored profiles of the given users, in the same order; unknown users are left out.
     * groupId names the group the users are shown in and does not change the result here.
     */
    public synchronized List<UserInfo> getUserInfos(List<String> userIds, String groupId) {
        followAccounts();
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
     * The alias given to a friend, else displayName, else name, else the uid itself.
     */
    public synchronized String getUserDisplayName(String uid) {
        followAccounts();
        if (!TextUtils.isEmpty(aliasesOf(userId).get(uid))) {
            return aliasesOf(userId).get(uid);
        }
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
        return setOf(friends, userId).contains(uid);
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
     * is Transparent, gives the message the next message id and stores it with its conversation,
     * and a received copy, unread, with the receiver's conversation with the sender.
     * A media content without a URL gets its local file's URI. callback may be null.
     */
    public void sendMessage(Message message, SendMessageCallback callback) {
        // With no media server a media file stays on the device: its file URI is the URL.
        if (message.content instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) message.content;
            if (TextUtils.isEmpty(media.remoteUrl) && !TextUtils.isEmpty(media.localPath)) {
                media.remoteUrl = Uri.fromFile(new File(media.localPath)).toString();
            }
        }
        synchronized (this) {
            message.sender = userId;
            message.direction = MessageDirection.Send;
            message.serverTime = System.currentTimeMillis();
            ContentTag tag = message.content.getClass().getAnnotation(ContentTag.class);
            if (tag == null || tag.flag() != PersistFlag.Transparent) {
                message.messageId = ++lastMessageId;
                // the IM keeps the payload's extra as a string: one never set reads back empty
                if (message.content.extra == null) {
                    message.content.extra = "";
                }
                store(userId, message);
                if (!TextUtils.equals(userId, message.conversation.target)) {
                    Message received = new Message();
                    received.messageId = ++lastMessageId;
                    received.conversation = new Conversation(message.conversation.type, userId, message.conversation.line);
                    received.sender = userId;
                    received.content = message.content;
                    received.direction = MessageDirection.Receive;
                    received.serverTime = message.serverTime;
                    store(message.conversation.target, received);
                    setOf(unreadMessages, message.conversation.target).add(received);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(message.messageId, message.serverTime);
        }
    }

    /** Adds the message to the owner's copy of its conversation and shows that conversation again. */
    private void store(String owner, Message message) {
        List<Message> list = messagesOf(owner).get(message.conversation);
        if (list == null) {
            list = new ArrayList<>();
            messagesOf(owner).put(message.conversation, list);
        }
        list.add(message);
        hiddenConversations.remove(message.conversation);
    }

    /**
     * Removes the stored message with this message's id from its conversation. Returns whether one
     * was removed.
     */
    public synchronized boolean deleteMessage(Message message) {
        List<Message> list = messagesOf(userId).get(message.conversation);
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
        List<Message> list = messagesOf(userId).get(conversation);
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

    /**
     * The alias given to that user, else the profile's displayName, else name, else uid (as for a uid).
     */
    public synchronized String getUserDisplayName(UserInfo userInfo) {
        if (userInfo == null) {
            return "";
        }
        if (!TextUtils.isEmpty(aliasesOf(userId).get(userInfo.uid))) {
            return aliasesOf(userId).get(userInfo.uid);
        }
        if (!TextUtils.isEmpty(userInfo.displayName)) {
            return userInfo.displayName;
        }
        if (!TextUtils.isEmpty(userInfo.name)) {
            return userInfo.name;
        }
        return userInfo.uid;
    }

    public synchronized void addOnUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        if (!userInfoUpdateListeners.contains(listener)) {
            userInfoUpdateListeners.add(listener);
        }
    }

    public synchronized void removeOnUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        userInfoUpdateListeners.remove(listener);
    }

    /**
     * Applies the changes to the connected user's stored profile (gender as its number), then tells
     * callback and the user-info listeners on the main thread. Fails with -1 while nobody is
     * connected.
     */
    public void modifyMyInfo(List<ModifyMyInfoEntry> values, GeneralCallback callback) {
        final UserInfo me;
        synchronized (this) {
            me = userId == null ? null : userInfos.get(userId);
            if (me != null) {
                for (ModifyMyInfoEntry entry : values) {
                    switch (entry.type) {
                        case Modify_DisplayName:
                            me.displayName = entry.value;
                            break;
                        case Modify_Gender:
                            me.gender = TextUtils.isEmpty(entry.value) ? 0 : Integer.parseInt(entry.value);
                            break;
                        case Modify_Portrait:
                            me.portrait = entry.value;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        mainHandler.post(() -> {
            if (me == null) {
                if (callback != null) {
                    callback.onFail(-1);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess();
            }
            notifyUserInfoUpdate(Collections.singletonList(me));
        });
    }

    /**
     * With no media server the file stays on the device: its file URI is handed back as the URL,
     * on the main thread. Fails with -1 when the file is missing.
     */
    public void uploadMediaFile(String mediaPath, int mediaType, UploadMediaCallback callback) {
        File file = mediaPath == null ? null : new File(mediaPath);
        mainHandler.post(() -> {
            if (file == null || !file.exists()) {
                callback.onFail(-1);
                return;
            }
            callback.onProgress(file.length(), file.length());
            callback.onSuccess(Uri.fromFile(file).toString());
        });
    }

    private void notifyUserInfoUpdate(List<UserInfo> changed) {
        List<OnUserInfoUpdateListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(userInfoUpdateListeners);
        }
        for (OnUserInfoUpdateListener listener : listeners) {
            listener.onUserInfoUpdate(changed);
        }
    }

    /** The uids of the connected user's friends; with no server, refresh changes nothing. */
    public synchronized List<String> getMyFriendList(boolean refresh) {
        return new ArrayList<>(setOf(friends, userId));
    }

    public synchronized boolean isBlackListed(String uid) {
        return setOf(blacklist, userId).contains(uid);
    }

    /** Puts uid on or takes it off the blacklist; callback hears on the main thread. */
    public void setBlackList(String uid, boolean isBlacked, GeneralCallback callback) {
        synchronized (this) {
            if (isBlacked) {
                setOf(blacklist, userId).add(uid);
            } else {
                setOf(blacklist, userId).remove(uid);
            }
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** Ends the friendship on both sides (and drops its alias); fails with -1 when uid is not a friend. */
    public void deleteFriend(String uid, GeneralCallback callback) {
        boolean removed;
        synchronized (this) {
            removed = setOf(friends, userId).remove(uid);
            setOf(friends, uid).remove(userId);
            aliasesOf(userId).remove(uid);
        }
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (removed) {
                callback.onSuccess();
            } else {
                callback.onFail(-1);
            }
        });
    }

    public synchronized String getFriendAlias(String uid) {
        return aliasesOf(userId).get(uid);
    }

    /** Names a friend for the connected user; an empty alias removes it. */
    public void setFriendAlias(String uid, String alias, GeneralCallback callback) {
        synchronized (this) {
            if (TextUtils.isEmpty(alias)) {
                aliasesOf(userId).remove(uid);
            } else {
                aliasesOf(userId).put(uid, alias);
            }
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** The received (incoming) or sent friend requests, newest first; sent ones are not kept. */
    public synchronized List<FriendRequest> getFriendRequest(boolean incoming) {
        List<FriendRequest> result = new ArrayList<>();
        if (incoming) {
            result.addAll(receivedBy(userId));
            Collections.reverse(result);
        }
        return result;
    }

    /** How many received friend requests are unread. */
    public synchronized int getUnreadFriendRequestStatus() {
        int count = 0;
        for (FriendRequest request : receivedBy(userId)) {
            if (request.readStatus == 0) {
                count++;
            }
        }
        return count;
    }

    /** Marks every received friend request read; true when one was unread. */
    public synchronized boolean clearUnreadFriendRequestStatus() {
        boolean changed = false;
        for (FriendRequest request : receivedBy(userId)) {
            if (request.readStatus == 0) {
                request.readStatus = 1;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Accepts or refuses the waiting request received from userId; accepting makes the two
     * friends. Fails with -1 when there is no such request.
     */
    public void handleFriendRequest(String userId, boolean accept, String extra, GeneralCallback callback) {
        boolean handled = false;
        synchronized (this) {
            for (FriendRequest request : receivedBy(this.userId)) {
                if (request.target.equals(userId) && request.status == 0) {
                    request.status = accept ? 1 : 2;
                    request.readStatus = 1;
                    if (accept) {
                        setOf(friends, this.userId).add(userId);
                        setOf(friends, userId).add(this.userId);
                    }
                    handled = true;
                }
            }
        }
        boolean done = handled;
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (done) {
                callback.onSuccess();
            } else {
                callback.onFail(-1);
            }
        });
    }

    /** The stored group, null for a group the client does not know. */
    public synchronized GroupInfo getGroupInfo(String groupId, boolean refresh) {
        return groupInfos.get(groupId);
    }

    /** The group's members in the order they were stored; empty for an unknown group. */
    public synchronized List<GroupMember> getGroupMembers(String groupId, boolean refresh) {
        Map<String, GroupMember> members = groupMembers.get(groupId);
        return members == null ? new ArrayList<>() : new ArrayList<>(members.values());
    }

    /** The groups the connected user is a member of (the ones listed as saved groups). */
    public synchronized List<GroupInfo> getFavGroups() {
        List<GroupInfo> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, GroupMember>> entry : groupMembers.entrySet()) {
            GroupInfo info = groupInfos.get(entry.getKey());
            if (info != null && userId != null && entry.getValue().containsKey(userId)) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Sets the connected user's nickname in the group (notifyMsg is not sent: there is no one to
     * send it to). Fails with -1 when the user is not a member.
     */
    public void modifyGroupAlias(String groupId, String alias, List<Integer> lines, MessageContent notifyMsg, GeneralCallback callback) {
        boolean done;
        synchronized (this) {
            Map<String, GroupMember> members = groupMembers.get(groupId);
            GroupMember me = members == null || userId == null ? null : members.get(userId);
            if (me != null) {
                me.alias = alias;
            }
            done = me != null;
        }
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (done) {
                callback.onSuccess();
            } else {
                callback.onFail(-1);
            }
        });
    }

    /**
     * Sends a friend request to userId: it waits, unread, among userId's received requests (an
     * earlier waiting one from the same sender is replaced). Callback on the main thread.
     */
    public void sendFriendRequest(String userId, String reason, GeneralCallback callback) {
        synchronized (this) {
            List<FriendRequest> received = receivedBy(userId);
            received.removeIf(r -> r.target.equals(this.userId) && r.status == 0);
            FriendRequest request = new FriendRequest();
            request.direction = 1;
            request.target = this.userId;
            request.reason = reason;
            request.timestamp = System.currentTimeMillis();
            received.add(request);
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Up to count stored messages of the conversation older (before) or newer than the message id
     * fromIndex (0: from the newest), oldest first; withUser, when set, keeps only that sender's.
     */
    public synchronized List<Message> getMessages(Conversation conversation, long fromIndex, boolean before, int count, String withUser) {
        List<Message> result = new ArrayList<>();
        List<Message> list = messagesOf(userId).get(conversation);
        if (list == null) {
            return result;
        }
        if (before) {
            for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                Message message = list.get(i);
                if ((fromIndex == 0 || message.messageId < fromIndex) && (withUser == null || withUser.equals(message.sender))) {
                    result.add(0, message);
                }
            }
        } else {
            for (Message message : list) {
                if (result.size() >= count) {
                    break;
                }
                if (message.messageId > fromIndex && (withUser == null || withUser.equals(message.sender))) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /**
     * The connected user's conversations of the given types and lines that hold messages, pinned
     * ones first, then newest first, each with its latest message and its unread count.
     */
    public synchronized List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types, List<Integer> lines) {
        List<ConversationInfo> result = new ArrayList<>();
        for (Map.Entry<Conversation, List<Message>> entry : messagesOf(userId).entrySet()) {
            Conversation conversation = entry.getKey();
            if (entry.getValue().isEmpty() || hiddenConversations.contains(conversation)
                    || !types.contains(conversation.type) || !lines.contains(conversation.line)) {
                continue;
            }
            ConversationInfo info = new ConversationInfo();
            info.conversation = conversation;
            info.lastMessage = entry.getValue().get(entry.getValue().size() - 1);
            info.timestamp = info.lastMessage.serverTime;
            info.unreadCount = unreadCountOf(conversation);
            info.isTop = topConversations.contains(conversation);
            info.isSilent = silentConversations.contains(conversation);
            result.add(info);
        }
        // pinned conversations first, each group newest first
        Collections.sort(result, (a, b) -> a.isTop != b.isTop ? (a.isTop ? -1 : 1) : Long.compare(b.timestamp, a.timestamp));
        return result;
    }

    /**
     * Takes the conversation off the list until its next message; clearMsg also drops its
     * messages.
     */
    public synchronized void removeConversation(Conversation conversation, boolean clearMsg) {
        if (clearMsg) {
            messagesOf(userId).remove(conversation);
        } else {
            hiddenConversations.add(conversation);
        }
    }

    /** Drops every stored message of the conversation. */
    public synchronized void clearMessages(Conversation conversation) {
        List<Message> list = messagesOf(userId).get(conversation);
        if (list != null) {
            list.clear();
        }
    }

    /** How many of the connected user's messages in the conversation are unread. */
    private UnreadCount unreadCountOf(Conversation conversation) {
        UnreadCount count = new UnreadCount();
        List<Message> list = messagesOf(userId).get(conversation);
        if (list != null) {
            for (Message message : list) {
                if (setOf(unreadMessages, userId).contains(message)) {
                    count.unread++;
                }
            }
        }
        return count;
    }

    /** The connected user's unread messages in conversations of the given types and lines. */
    public synchronized UnreadCount getUnreadCountFiltered(List<Conversation.ConversationType> types, List<Integer> lines) {
        UnreadCount count = new UnreadCount();
        for (Conversation conversation : messagesOf(userId).keySet()) {
            if (types.contains(conversation.type) && lines.contains(conversation.line)) {
                count.unread += unreadCountOf(conversation).unread;
            }
        }
        return count;
    }

    /** Marks the connected user's messages in the conversation read. */
    public synchronized void clearUnreadStatus(Conversation conversation) {
        List<Message> list = messagesOf(userId).get(conversation);
        if (list != null) {
            setOf(unreadMessages, userId).removeAll(list);
        }
    }

    /** The conversation as a list row, also when it holds no message yet. */
    public synchronized ConversationInfo getConversation(Conversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.conversation = conversation;
        List<Message> list = messagesOf(userId).get(conversation);
        if (list != null && !list.isEmpty()) {
            info.lastMessage = list.get(list.size() - 1);
            info.timestamp = info.lastMessage.serverTime;
        }
        info.unreadCount = unreadCountOf(conversation);
        info.isTop = topConversations.contains(conversation);
        info.isSilent = silentConversations.contains(conversation);
        return info;
    }

    /** Pins the conversation to the top of the list, or unpins it. */
    public synchronized void setConversationTop(Conversation conversation, boolean top) {
        if (top) {
            topConversations.add(conversation);
        } else {
            topConversations.remove(conversation);
        }
    }

    /** Mutes the conversation's notifications, or unmutes them. */
    public synchronized void setConversationSilent(Conversation conversation, boolean silent) {
        if (silent) {
            silentConversations.add(conversation);
        } else {
            silentConversations.remove(conversation);
        }
    }

    /**
     * The users the client knows whose name, display name, phone number or id contains the
     * keyword (there is no server to ask); callback on the main thread.
     */
    public void searchUser(String keyword, SearchUserCallback callback) {
        List<UserInfo> found = new ArrayList<>();
        synchronized (this) {
            followAccounts();
            for (UserInfo info : userInfos.values()) {
                if (contains(info.name, keyword) || contains(info.displayName, keyword)
                        || contains(info.mobile, keyword) || contains(info.uid, keyword)) {
                    found.add(info);
                }
            }
        }
        mainHandler.post(() -> callback.onSuccess(found));
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    /**
     * Adds the users to the group as normal members (notifyMsg is not sent); fails with -1 for a
     * group the client does not know.
     */
    public void addGroupMembers(String groupId, List<String> memberIds, List<Integer> lines, MessageContent notifyMsg, GeneralCallback callback) {
        boolean done;
        synchronized (this) {
            Map<String, GroupMember> members = groupMembers.get(groupId);
            done = members != null;
            if (done) {
                for (String memberId : memberIds) {
                    if (!members.containsKey(memberId)) {
                        GroupMember member = new GroupMember();
                        member.groupId = groupId;
                        member.memberId = memberId;
                        member.type = GroupMember.GroupMemberType.Normal;
                        members.put(memberId, member);
                    }
                }
            }
        }
        postResult(done, callback);
    }

    /** Removes the users from the group; fails with -1 for a group the client does not know. */
    public void removeGroupMembers(String groupId, List<String> memberIds, List<Integer> lines, MessageContent notifyMsg, GeneralCallback callback) {
        boolean done;
        synchronized (this) {
            Map<String, GroupMember> members = groupMembers.get(groupId);
            done = members != null;
            if (done) {
                for (String memberId : memberIds) {
                    members.remove(memberId);
                }
            }
        }
        postResult(done, callback);
    }

    private void postResult(boolean success, GeneralCallback callback) {
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFail(-1);
            }
        });
    }
}
