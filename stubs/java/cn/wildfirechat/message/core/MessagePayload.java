/*
 * Stand-in for the WildfireChat IM client SDK: the encoded form of a MessageContent. Content classes
 * write their fields into content (the custom ones as a JSON object) and read them back in decode.
 */
package cn.wildfirechat.message.core;

public class MessagePayload {
    public String content;
}
