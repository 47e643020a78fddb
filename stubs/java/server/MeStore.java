/*
 * Stand-in for the app's backend server (not in this tree), Me area: the data behind the Me
 * screens (seed section "me"): the feature menu, organisations and brands, and per user the
 * system messages, joined organisations, posts, activities and reviews and invoices (the
 * footprints of shop doings come from ShopStore and ShopOrderStore); plus report reasons, received
 * reports and feedback, and uploaded files.
 * Callers synchronize on the Store, as the other endpoints do.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeStore {

    /** What one user has in the Me area. */
    public static class UserData {
        /** MessageBean fields plus "read". */
        public final List<JsonObject> messages = new ArrayList<>();
        /** orgId -> membership state: 1 joined, 2 quit request under review. */
        public final Map<String, Integer> joinedOrgs = new LinkedHashMap<>();
        /** NoveltyListBean fields (id, orgId, verifyState, createTime, ...). */
        public final List<JsonObject> posts = new ArrayList<>();
        /** MyActivityReviewListBean fields plus "kind": "0" activity, "1" review. */
        public final List<JsonObject> activities = new ArrayList<>();
        /** MyBillRecord fields plus brandId and status (0 applying, 1 invoiced). */
        public final List<JsonObject> bills = new ArrayList<>();
        /** short: feature shortcut ids (AppBean id), in the user's order. */
        public final List<String> shortcuts = new ArrayList<>();
    }

    /** AppFeatureCategoryDetailInfoQueryVos: typeName and its MenuBean list. */
    public final List<JsonObject> features = new ArrayList<>();
    /** orgId -> orgName, icon, provinceName, cityName, brandId, host, shopHost, orgState, brandState, managers, banners. */
    public final Map<String, JsonObject> orgs = new LinkedHashMap<>();
    /** brandId -> brandName, brandLogo, orgId. */
    public final Map<String, JsonObject> brands = new LinkedHashMap<>();
    public final Map<String, UserData> users = new LinkedHashMap<>();
    /** ReportBean: name. */
    public final List<JsonObject> reportTypes = new ArrayList<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public final List<JsonObject> suggestions = new ArrayList<>();
    /** Uploaded files by name (served under /files/upload/<name>). */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public long nextId = 1000;

    static MeStore fromSeed(JsonObject seed) {
        MeStore me = new MeStore();
        if (seed.has("features")) {
            for (JsonElement e : seed.getAsJsonArray("features")) {
                me.features.add(e.getAsJsonObject());
            }
        }
        if (seed.has("orgs")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("orgs").entrySet()) {
                me.orgs.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        if (seed.has("brands")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("brands").entrySet()) {
                me.brands.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        if (seed.has("reportTypes")) {
            for (JsonElement e : seed.getAsJsonArray("reportTypes")) {
                me.reportTypes.add(e.getAsJsonObject());
            }
        }
        if (seed.has("users")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("users").entrySet()) {
                me.users.put(e.getKey(), userFromSeed(e.getValue().getAsJsonObject()));
            }
        }
        return me;
    }

    private static UserData userFromSeed(JsonObject o) {
        UserData data = new UserData();
        addAll(o, "messages", data.messages);
        addAll(o, "posts", data.posts);
        addAll(o, "activities", data.activities);
        addAll(o, "bills", data.bills);
        if (o.has("joinedOrgs")) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("joinedOrgs").entrySet()) {
                data.joinedOrgs.put(e.getKey(), e.getValue().getAsInt());
            }
        }
        return data;
    }

    private static void addAll(JsonObject o, String name, List<JsonObject> into) {
        if (o.has(name)) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                into.add(e.getAsJsonObject());
            }
        }
    }

    /** The user's Me data, made empty on first use (for accounts made after the seed). */
    public UserData user(String userId) {
        UserData data = users.get(userId);
        if (data == null) {
            data = new UserData();
            users.put(userId, data);
        }
        return data;
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    /** The org's private-domain JSON (PrivateDomainListBean): org host (type 10) and shop host (type 50). */
    public static String privateDomain(JsonObject org) {
        return "[{\"proj_type\":\"10\",\"proj_host\":\"" + org.get("host").getAsString() + "\"},"
                + "{\"proj_type\":\"50\",\"proj_host\":\"" + org.get("shopHost").getAsString() + "\"}]";
    }
}
