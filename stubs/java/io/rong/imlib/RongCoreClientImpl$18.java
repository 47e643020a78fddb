// Stand-in for the RongCloud IM SDK: one of RongCoreClientImpl's anonymous tasks, named by the code
// only to reach its client.
package io.rong.imlib;

public class RongCoreClientImpl$18 {

    public final RongCoreClientImpl this$0;

    public RongCoreClientImpl$18(RongCoreClientImpl client) {
        this.this$0 = client;
    }
}
