/*
 * Static fallback for isGathered by identifier: false when the identifier or its type is null,
 * otherwise the processor's answer for the type alone.
 */
package g.c.c.d;

import io.rong.imkit.config.DataProcessor;
import io.rong.imlib.model.ConversationIdentifier;

public final class a_2 {
    public static boolean $default$isGathered(DataProcessor processor, ConversationIdentifier conversationIdentifier) {
        return (conversationIdentifier == null || conversationIdentifier.getType() == null) ? false : processor.isGathered(conversationIdentifier.getType());
    }
}
