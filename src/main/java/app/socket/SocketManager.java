/*
 * Owns one WebSocket connection to url and the listener lists that its notify tasks walk. start
 * and stop queue open and close tasks on a single-thread executor, which also sends heartbeat
 * packets, so these steps run one at a time in call order. SocketClient reports back through
 * handleMessage and the client, heartbeat, reconnect and stopped fields. On open it starts the
 * heartbeat; on close it ends the heartbeat and, unless the manager is stopped, schedules a
 * reconnect. Listener callbacks are posted to mainHandler, so they run on the main thread.
 */
package app.socket;

import app.socket.listener.CommandListener;
import app.socket.listener.MessageListener;
import app.socket.listener.NoticeListener;
import app.socket.listener.StatusListener;
import app.socket.message.BaseMessage;
import app.socket.message.MsgPayload;
import app.socket.message.RoomMessage;

import app.log.Logger2;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {

  public SocketManager(String url, String token, String clientId, String deviceid) {
    this.url = url;
    this.token = token;
    this.clientId = clientId;
    this.deviceid = deviceid;
    this.gson = new Gson();
  }

  public final String url;
  public final String token;
  public final String clientId;
  public final String deviceid;
  public final Gson gson;

  /**
   * The connection now in use; a SocketClient that is no longer this field ignores its own
   * callbacks.
   */
  public SocketClient client;
  public Disposable reconnect;
  public Disposable heartbeat;
  public boolean stopped;
  public final ExecutorService executor = Executors.newSingleThreadExecutor();

  public int retryLimit = 10;
  /**
   * SocketClient.onClose reads this as the reconnect delay in milliseconds, so the first reconnect
   * waits 15 ms.
   */
  public int pingLimit = 15;

  public final List<StatusListener> statusListeners = new ArrayList<>();
  public final List<MessageListener> messageListeners = new ArrayList<>();
  public final List<CommandListener> eventListeners = new ArrayList<>();
  public final List<NoticeListener> noticeListeners = new ArrayList<>();
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public void start() {
    stopped = false;
    executor.execute(new OpenConnectionTask(this));
  }

  public void stop() {
    stopped = true;
    executor.execute(new CloseConnectionTask(this));
    // Cancelling the pending reconnect and the heartbeat keeps a stopped manager from reopening or
    // sending. stopped also keeps onClose from scheduling a new reconnect.
    if (reconnect != null) {
      // 结束重连
      Disposable v = reconnect;
      if (!v.isDisposed()) {
        v.dispose();
        reconnect = null;
      }
    }
    if (heartbeat != null) {
      // 结束心跳
      Disposable v = heartbeat;
      if (!v.isDisposed()) {
        v.dispose();
        heartbeat = null;
      }
    }
  }

  /**
   * Whether the device has a network connection at all (ReconnectTask waits while it has none).
   */
  public boolean isNetConnected() {
    return com.blankj.utilcode.util.NetworkUtils.isConnected();
  }

  public boolean isConnected() {
    if (client != null) {
      return client.isOpen();
    } else {
      return false;
    }
  }

  public void handleMessage(String message) {
    Logger2.log("onReceiveMessage:" + message);
    JSONObject root = null;
    int msgType = -1;
    // Invalid JSON ends handling here. A message with no usable type gets -1 and falls to the
    // ignored default.
    try {
      root = new JSONObject(message);
      msgType = root.optInt("type", -1);
    } catch (JSONException ignored) {
      ignored.printStackTrace();
      return;
    }

    BaseMessage baseMessage = gson.fromJson(message, BaseMessage.class);
    switch (msgType) {
      case 1: {
        RoomMessage payload = gson.fromJson(message, RoomMessage.class);
        mainHandler.post(new NoticeNotifyTask(this, payload));
        break;
      }
      case 20: {
        // optBoolean yields false when msg is missing.
        boolean flag = root.optBoolean("msg");
        mainHandler.post(new FlagNotifyTask(this 
                , baseMessage
                ,flag));
        break;
      }
      case 21:
        // Here msg holds a JSON string, which is parsed a second time as MsgPayload.
        MsgPayload info = gson.fromJson(root.optString("msg"), MsgPayload.class);
        mainHandler.post(new MessageNotifyTask(this,baseMessage, info));
        break;
      case 41:
      case 42:
      case 50:
      case 51:
      case 52:
        mainHandler.post(new app.socket.NotifyMessageTask(this, baseMessage));
      default:
        // 忽略未知消息
    }
  }

  public final boolean send(byte[] data) {
    // Returns false when there is no client or it is not open; the heartbeat ignores this result.
    if (client != null && isConnected()) {
      client.send(data);
      return true;
    } else {
      return false;
    }
  }

  public final void startHeartbeat() {
    if (!isConnected()) {
      return;
    }

    // An initial delay of 0 sends the first heartbeat at once, then one every 10 seconds until
    // stop or onClose disposes it.
    heartbeat = Observable.interval(0L, 10L, TimeUnit.SECONDS)
            .subscribe(new HeartbeatConsumer2(this));
  }
}
