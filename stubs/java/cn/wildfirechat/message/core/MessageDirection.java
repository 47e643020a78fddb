/*
 * Stand-in for the WildfireChat IM client SDK: whether a message was sent by the current user or
 * received from someone else.
 */
package cn.wildfirechat.message.core;

public enum MessageDirection {
    Send(0),
    Receive(1);

    private final int value;

    MessageDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static MessageDirection direction(int value) {
        for (MessageDirection direction : values()) {
            if (direction.value == value) {
                return direction;
            }
        }
        throw new IllegalArgumentException("unknown message direction " + value);
    }
}
