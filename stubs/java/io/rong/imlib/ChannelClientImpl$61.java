// Stand-in for the RongCloud IM SDK: one of ChannelClientImpl's anonymous tasks, named by the code
// only to reach its client.
package io.rong.imlib;

public class ChannelClientImpl$61 {

    public final ChannelClientImpl this$0;

    public ChannelClientImpl$61(ChannelClientImpl client) {
        this.this$0 = client;
    }
}
