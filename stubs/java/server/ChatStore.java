/*
 * Stand-in for the app's backend server (not in this tree), chat area: the data behind the IM
 * kit's consultant and moments screens (seed section "chat"): store advisers and which customer
 * has which adviser at a store; moments with their comments, the moment notifications (the
 * last two also seeded: "comments" by moment id, "momentMessages" by user id), each
 * user's moment cover and the blocks users set on each other; new community owners.
 * Callers synchronize on the Store, as the other endpoints do.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatStore {

    /**
     * Adviser id (UserInfoConsultant.id) -> the adviser's UserInfoConsultant fields: uid, name,
     * wlName, mobile, portrait, wlEntityId, wlEntityName, wlEntityPortrait, wlBrandId, wlBrandName,
     * wlOrgId, wlRole, deleted (1: left the store).
     */
    public final Map<Long, JsonObject> advisers = new LinkedHashMap<>();
    /**
     * A customer's adviser at a store: userId, entityId, adviserId, wlRelStatus (1 serving, 2 the
     * adviser left and a new one is to be chosen, 3 replaced), wlLevel, wlLastBuyTime.
     */
    public final List<JsonObject> relations = new ArrayList<>();
    /**
     * Moments as sent: id, userId, content, address, image (comma-joined urls, or the share
     * image), videoState, frameImage, type, title, url, powerType, addTime.
     */
    public final List<JsonObject> moments = new ArrayList<>();
    /** Ids handed out by insertWeChat and not yet used by a flash moment. */
    public final Set<String> preIds = new LinkedHashSet<>();
    /** Moment id -> comments: commentId, pid, userId, replyuserId, content, addTime. */
    public final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    /** userId -> MomentMsgBean fields plus "read". */
    public final Map<String, List<JsonObject>> momentMessages = new LinkedHashMap<>();
    /** userId -> moment cover image. */
    public final Map<String, String> covers = new LinkedHashMap<>();
    /** userId -> kind ("moment", "community", "phone") -> the users this user hides it from. */
    public final Map<String, Map<String, Set<String>>> blocks = new LinkedHashMap<>();
    /** userId -> users whose moments this user no longer sees (blacklist). */
    public final Map<String, Set<String>> blacklists = new LinkedHashMap<>();
    /** Community (group) id -> owner userId after a transfer. */
    public final Map<String, String> groupOwners = new LinkedHashMap<>();
    public long nextId = 7000;

    static ChatStore fromSeed(JsonObject seed) {
        ChatStore chat = new ChatStore();
        if (seed.has("advisers")) {
            for (JsonElement e : seed.getAsJsonArray("advisers")) {
                JsonObject o = e.getAsJsonObject();
                chat.advisers.put(o.get("id").getAsLong(), o);
            }
        }
        if (seed.has("relations")) {
            for (JsonElement e : seed.getAsJsonArray("relations")) {
                chat.relations.add(e.getAsJsonObject());
            }
        }
        if (seed.has("moments")) {
            for (JsonElement e : seed.getAsJsonArray("moments")) {
                chat.moments.add(e.getAsJsonObject());
            }
        }
        if (seed.has("comments")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("comments").entrySet()) {
                for (JsonElement c : e.getValue().getAsJsonArray()) {
                    chat.comments(e.getKey()).add(c.getAsJsonObject());
                }
            }
        }
        if (seed.has("momentMessages")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("momentMessages").entrySet()) {
                for (JsonElement m : e.getValue().getAsJsonArray()) {
                    chat.messages(e.getKey()).add(m.getAsJsonObject());
                }
            }
        }
        if (seed.has("covers")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("covers").entrySet()) {
                chat.covers.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return chat;
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    public List<JsonObject> comments(String momentId) {
        List<JsonObject> list = comments.get(momentId);
        if (list == null) {
            list = new ArrayList<>();
            comments.put(momentId, list);
        }
        return list;
    }

    public List<JsonObject> messages(String userId) {
        List<JsonObject> list = momentMessages.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            momentMessages.put(userId, list);
        }
        return list;
    }

    public Set<String> blocked(String userId, String kind) {
        Map<String, Set<String>> kinds = blocks.get(userId);
        if (kinds == null) {
            kinds = new LinkedHashMap<>();
            blocks.put(userId, kinds);
        }
        Set<String> set = kinds.get(kind);
        if (set == null) {
            set = new LinkedHashSet<>();
            kinds.put(kind, set);
        }
        return set;
    }

    public Set<String> blacklist(String userId) {
        Set<String> set = blacklists.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            blacklists.put(userId, set);
        }
        return set;
    }

    public JsonObject moment(String id) {
        for (JsonObject m : moments) {
            if (m.get("id").getAsString().equals(id)) {
                return m;
            }
        }
        return null;
    }
}
