/*
 * Stand-in for the WildfireChat IM client SDK: whether messages of a content type are kept in the
 * message store.
 */
package cn.wildfirechat.message.core;

public enum PersistFlag {
    /** Delivered but never stored, so it gets no message id. */
    Transparent,
    /** Stored with the conversation's messages. */
    Persist_And_Count
}
