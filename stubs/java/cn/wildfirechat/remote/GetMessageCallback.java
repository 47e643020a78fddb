/*
 * Stand-in for the WildfireChat IM client SDK: receives a batch of messages read from the store, or
 * an error code.
 */
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

import java.util.List;

public interface GetMessageCallback {
    void onSuccess(List<Message> messages, boolean hasNewMessage);

    void onFail(int errorCode);
}
