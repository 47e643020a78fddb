// Stand-in for the RongCloud IM SDK's channel client: history reads over the in-memory store of
// RongCoreClientImpl.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;

import java.util.List;

public class ChannelClientImpl {

    /**
     * Stores the fetched messages (those not stored yet), then answers with the conversation's
     * history from sinceTime (0: from the newest) in the option's order and count. sentTime and
     * hasMore are passed on as the fetch reported them (null: 0 and false).
     */
    public void handlerRemoteMsg(HistoryMessageOption option, long sinceTime, Conversation.ConversationType type,
            String targetId, String channelId, IRongCoreCallback.IGetMessageCallbackEx callback,
            List<Message> fetched, Long sentTime, Boolean hasMore) {
        RongCoreClientImpl core = RongCoreClientImpl.getInstance();
        if (fetched != null) {
            core.saveRemoteMessages(fetched);
        }
        List<Message> history = core.getHistoryMessages(type, targetId, channelId, sinceTime,
                option.getCount(), option.getOrder());
        if (callback != null) {
            callback.onComplete(history, sentTime == null ? 0 : sentTime, hasMore != null && hasMore);
        }
    }
}
