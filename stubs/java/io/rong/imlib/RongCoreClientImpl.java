// Stand-in for the RongCloud IM SDK's core client: an in-memory message store in this process
// (no network, no IPC service). The numbered RongCoreClientImpl$N classes beside it stand for the
// client's anonymous tasks that the code names.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.ipc.IpcCallbackProxy;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class RongCoreClientImpl {

    public static boolean isInForeground;

    private static final RongCoreClientImpl INSTANCE = new RongCoreClientImpl();

    public IRongCoreListener.ConnectionStatusListener mStatusListener;

    private IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus =
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String currentUserId;
    private final List<Message> messages = new ArrayList<>();
    private int nextMessageId = 1;
    private Handler uiHandler;

    public static RongCoreClientImpl getInstance() {
        return INSTANCE;
    }

    void connect(String userId) {
        synchronized (this) {
            currentUserId = userId;
            connectionStatus = IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        }
        if (mStatusListener != null) {
            mStatusListener.onConnectionStatusChange(connectionStatus);
        }
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized IRongCoreListener.ConnectionStatusListener.ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    /** Posts the task to the main thread; it never runs during this call. */
    public void runOnUiThread(Runnable task) {
        synchronized (this) {
            if (uiHandler == null) {
                uiHandler = new Handler(Looper.getMainLooper());
            }
        }
        uiHandler.post(task);
    }

    public void ipcDisconnectCallback(IRongCoreCallback.OperationCallback callback) {
        if (callback != null) {
            callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        }
    }

    public void ipcDisconnectBooleanCallback(IRongCoreCallback.ResultCallback callback) {
        if (callback != null) {
            callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        }
    }

    /** Fails the proxied callback with IPC_DISCONNECT, once: the proxy is cleared. */
    public void ipccallbackFail(IpcCallbackProxy proxy) {
        Object callback = proxy.callback;
        proxy.callback = null;
        if (callback instanceof IRongCoreCallback.OperationCallback) {
            ((IRongCoreCallback.OperationCallback) callback).onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        } else if (callback instanceof IRongCoreCallback.ResultCallback) {
            ((IRongCoreCallback.ResultCallback) callback).onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        }
    }

    public void ipccallbackDisconnect(IpcCallbackProxy proxy) {
        ipccallbackFail(proxy);
    }

    /**
     * Stores the message as the current user's outgoing one: it gets a local id, a server id, the
     * send time and the SENT status. Returns the same message.
     */
    public synchronized Message sendMessage(Message message) {
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setUId(UUID.randomUUID().toString());
        message.setSentTime(System.currentTimeMillis());
        message.setMessageId(nextMessageId++);
        message.setSentStatus(Message.SentStatus.SENT);
        messages.add(message);
        return message;
    }

    /**
     * Keeps messages fetched from elsewhere: those whose server id is already stored are skipped,
     * the others get a local id and are stored (as received unless they carry a direction).
     */
    public synchronized void saveRemoteMessages(List<Message> fetched) {
        for (Message message : fetched) {
            if (message.getUId() != null && findByUId(message.getUId()) != null) {
                continue;
            }
            if (message.getMessageDirection() == null) {
                message.setMessageDirection(Message.MessageDirection.RECEIVE);
            }
            if (message.getSentStatus() == null) {
                message.setSentStatus(Message.SentStatus.SENT);
            }
            message.setMessageId(nextMessageId++);
            messages.add(message);
        }
    }

    private Message findByUId(String uId) {
        for (Message message : messages) {
            if (uId.equals(message.getUId())) {
                return message;
            }
        }
        return null;
    }

    /**
     * The conversation's messages (channelId null for the default channel). DESCEND: those sent
     * before sentTime, newest first; ASCEND: those sent after it, oldest first. sentTime 0 means no
     * bound. At most count messages.
     */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId,
            String channelId, long sentTime, int count, HistoryMessageOption.PullOrder order) {
        boolean ascend = order == HistoryMessageOption.PullOrder.ASCEND;
        List<Message> result = new ArrayList<>();
        for (Message message : messages) {
            if (message.getConversationType() != type || !Objects.equals(message.getTargetId(), targetId)
                    || !Objects.equals(message.getChannelId(), channelId)) {
                continue;
            }
            if (sentTime > 0 && (ascend ? message.getSentTime() <= sentTime : message.getSentTime() >= sentTime)) {
                continue;
            }
            result.add(message);
        }
        Comparator<Message> oldestFirst = Comparator.comparingLong(Message::getSentTime)
                .thenComparingInt(Message::getMessageId);
        result.sort(ascend ? oldestFirst : oldestFirst.reversed());
        return new ArrayList<>(result.subList(0, Math.min(Math.max(count, 0), result.size())));
    }
}
