/*
 * Stand-in for the WildfireChat IM client SDK: told when ChatManager.sendMessage has stored the
 * message, with the id and time it was given.
 */
package cn.wildfirechat.remote;

public interface SendMessageCallback {
    void onSuccess(long messageId, long timestamp);
}
