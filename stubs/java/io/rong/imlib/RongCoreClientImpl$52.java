// Stand-in for the RongCloud IM SDK: one of RongCoreClientImpl's anonymous tasks, named by the code
// only to reach its client.
package io.rong.imlib;

public class RongCoreClientImpl$52 {

    public final RongCoreClientImpl this$0;

    public RongCoreClientImpl$52(RongCoreClientImpl client) {
        this.this$0 = client;
    }
}
