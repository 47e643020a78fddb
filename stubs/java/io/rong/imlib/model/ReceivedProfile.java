// Stand-in for the RongCloud IM SDK: facts about a received message's delivery.
package io.rong.imlib.model;

public class ReceivedProfile {

    private final int left;

    public ReceivedProfile(int left) {
        this.left = left;
    }

    /** How many received messages are still to be delivered after this one. */
    public int getLeft() {
        return left;
    }
}
