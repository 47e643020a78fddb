// Stand-in for the RongCloud IM SDK: how many history messages to read, and in which order.
package io.rong.imlib.model;

public class HistoryMessageOption {

    public enum PullOrder {
        /** Newest first, from the given time backwards. */
        DESCEND,
        /** Oldest first, from the given time forwards. */
        ASCEND
    }

    private final int count;
    private final PullOrder order;

    public HistoryMessageOption(int count, PullOrder order) {
        this.count = count;
        this.order = order;
    }

    public int getCount() {
        return count;
    }

    public PullOrder getOrder() {
        return order;
    }
}
