/*
 * Runnable that captures ten arguments at construction. When run, it passes them unchanged and in
 * the same order to handlerRemoteMsg on the outer instance of the captured owner. The values are
 * fixed when the Runnable is built, so it can be handed to another thread and run later.
 */
package g.c.d;

import io.rong.imlib.ChannelClientImpl$61;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;

import java.util.List;

public final class a_2 implements Runnable {
    public final long c;
    public final ChannelClientImpl$61 a;
    public final HistoryMessageOption b;
    public final Conversation.ConversationType d;
    public final String e;
    public final String f;
    public final IRongCoreCallback.IGetMessageCallbackEx g;
    public final List h;
    /**
     * sentTime and flag are boxed, and they are passed on without any null check.
     */
    public final Long i;
    public final Boolean j;

    public a_2(ChannelClientImpl$61 owner, HistoryMessageOption option, long sinceTime, Conversation.ConversationType conversationType, String targetId, String channelId, IRongCoreCallback.IGetMessageCallbackEx callback, List messages, Long sentTime, Boolean flag) {
        this.a = owner;
        this.b = option;
        this.c = sinceTime;
        this.d = conversationType;
        this.e = targetId;
        this.f = channelId;
        this.g = callback;
        this.h = messages;
        this.i = sentTime;
        this.j = flag;
    }

    @Override
    public final void run() {
        ChannelClientImpl$61 owner = this.a;
        HistoryMessageOption option = this.b;
        long sinceTime = this.c;
        Conversation.ConversationType conversationType = this.d;
        String targetId = this.e;
        String channelId = this.f;
        IRongCoreCallback.IGetMessageCallbackEx callback = this.g;
        List messages = this.h;
        Long sentTime = this.i;
        Boolean flag = this.j;
        owner.this$0.handlerRemoteMsg(option, sinceTime, conversationType, targetId, channelId, callback, messages, sentTime, flag);
    }
}
