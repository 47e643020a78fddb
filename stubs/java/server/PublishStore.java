/*
 * Stand-in for the app's backend server (not in this tree), publishing area: the data behind
 * posts, articles, news (资讯), company news, notices and activities (seed section "publish").
 * Posts and activities published on an organisation's host are kept in MeStore (each user's
 * posts and activities), so the Me screens list them too; posts published on the public root go
 * to publicPosts. Callers synchronize on the Store, as the other endpoints do.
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

public class PublishStore {

    /** Who collected and liked one content item, and how often it was shared and read. */
    public static class Reactions {
        public final Set<String> collected = new LinkedHashSet<>();
        public final Set<String> liked = new LinkedHashSet<>();
        public int shares;
        public int views;
    }

    /** NoveltyListBean fields of posts published on the public root (/pd). */
    public final List<JsonObject> publicPosts = new ArrayList<>();
    /** News channels, ZiXunBean fields: id, navId, name, sort, isFix ("0" fixed). */
    public final List<JsonObject> newsClasses = new ArrayList<>();
    /** userId -> ids of the channels the user shows, in order. */
    public final Map<String, List<String>> userNewsClasses = new LinkedHashMap<>();
    /** News items: id, navId, title, content (html), words, address, addTime, cover, images, videoState, ... */
    public final List<JsonObject> news = new ArrayList<>();
    /** orgId -> company news categories: id, navId, typeName, sort, isFix (0 fixed). */
    public final Map<String, List<JsonObject>> newsCategories = new LinkedHashMap<>();
    /** "userId|orgId" -> ids of the categories the user shows, in order. */
    public final Map<String, List<String>> userNewsCategories = new LinkedHashMap<>();
    /** orgId -> company news, NewsInfoBean fields (content the plain summary, words the html body) plus navId. */
    public final Map<String, List<JsonObject>> companyNews = new LinkedHashMap<>();
    /** orgId -> notices: id, noticeTitle, noticeContent, noticeImage (a list), createTime. */
    public final Map<String, List<JsonObject>> notices = new LinkedHashMap<>();
    /** ActivityBgBean: img, path. */
    public final List<JsonObject> backgrounds = new ArrayList<>();
    /** "category|answerId" -> comments; each keeps "likedBy" and its "replies" (each with "likedBy"). */
    public final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    /** "category|id" -> reactions. */
    public final Map<String, Reactions> reactions = new LinkedHashMap<>();
    /** activity id -> userId -> registration: enrollment, contacts, contactsNumber, remark. */
    public final Map<String, Map<String, JsonObject>> registrations = new LinkedHashMap<>();
    /** Share landing pages by code: bizType, content, refId, style, userId, shareUrl. */
    public final Map<String, JsonObject> sharePages = new LinkedHashMap<>();
    public long nextId = 5000;

    static PublishStore fromSeed(JsonObject seed) {
        PublishStore store = new PublishStore();
        addAll(seed, "publicPosts", store.publicPosts);
        addAll(seed, "newsClasses", store.newsClasses);
        addAll(seed, "news", store.news);
        addAll(seed, "backgrounds", store.backgrounds);
        byOrg(seed, "newsCategories", store.newsCategories);
        byOrg(seed, "companyNews", store.companyNews);
        byOrg(seed, "notices", store.notices);
        if (seed.has("comments")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("comments").entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement c : e.getValue().getAsJsonArray()) {
                    list.add(c.getAsJsonObject());
                }
                store.comments.put(e.getKey(), list);
            }
        }
        return store;
    }

    private static void addAll(JsonObject o, String name, List<JsonObject> into) {
        if (o.has(name)) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                into.add(e.getAsJsonObject());
            }
        }
    }

    private static void byOrg(JsonObject o, String name, Map<String, List<JsonObject>> into) {
        if (o.has(name)) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject(name).entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    list.add(item.getAsJsonObject());
                }
                into.put(e.getKey(), list);
            }
        }
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    public Reactions reactions(String category, String id) {
        String key = category + "|" + id;
        Reactions r = reactions.get(key);
        if (r == null) {
            r = new Reactions();
            reactions.put(key, r);
        }
        return r;
    }

    public List<JsonObject> comments(String category, String answerId) {
        String key = category + "|" + answerId;
        List<JsonObject> list = comments.get(key);
        if (list == null) {
            list = new ArrayList<>();
            comments.put(key, list);
        }
        return list;
    }

    /** The comment with this id in any list, or null. */
    public JsonObject comment(String commentId) {
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject c : list) {
                if (c.get("commentId").getAsString().equals(commentId)) {
                    return c;
                }
            }
        }
        return null;
    }

    public Map<String, JsonObject> registrations(String activityId) {
        Map<String, JsonObject> map = registrations.get(activityId);
        if (map == null) {
            map = new LinkedHashMap<>();
            registrations.put(activityId, map);
        }
        return map;
    }
}
