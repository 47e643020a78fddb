// Stand-in for the RongCloud IM kit: decides how the conversation list shows each conversation
// type.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

public interface DataProcessor {
    /** true: conversations of this type are shown gathered in one list entry. */
    boolean isGathered(Conversation.ConversationType type);
}
