// Stand-in for the RongCloud IM SDK: the body of a message; each message type is a subclass.
package io.rong.imlib.model;

public abstract class MessageContent {
}
