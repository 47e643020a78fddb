/*
 * Stand-in for the app's backend server (not in this tree): the live and video data behind
 * server.LiveEndpoints and server.LiveSocketServer, part of the Store and filled from the "live"
 * section of /server/seed.json. Live rooms (with their discussion state and chat), hot videos and
 * the courses of the old course platform. Start times are kept as minutes from now, so an upcoming
 * live stays upcoming whenever the server starts. All methods are synchronized: the HTTP threads
 * and the socket thread share one store.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LiveStore {

    /** One live room. Status: below 2 not started, 2 live, 3 paused, above 3 ended. */
    public static class Room {
        public String roomId;
        public String id;
        public String orgId;
        public int liveStatus;
        /** Start time as minutes from the server's start (negative: already started). */
        public long startOffsetMinutes;
        public long startsAt;
        public int defaultViewers;
        public String rtmpAddress;
        /** HomeLiveItemBean texts: liveName, liveIntroduction, liveDescription, liveOrganizer ... */
        public JsonObject info = new JsonObject();
        public final Set<String> admins = new LinkedHashSet<>();
        public final Set<String> forbiddenUsers = new LinkedHashSet<>();
        public final Set<String> joined = new LinkedHashSet<>();
        public boolean forbiddenAll;
        /** The chat: every message a sender posted, as the socket sends it (type 1). */
        public final List<JsonObject> messages = new ArrayList<>();
    }

    public final Map<String, Room> rooms = new LinkedHashMap<>();
    /** HotVideoBean objects: id, title, summary, remark, firstPicPath, url, orgName, ... */
    public final List<JsonObject> videos = new ArrayList<>();
    /** BroadcastDetailBean objects of the old course platform, by id. */
    public final Map<String, JsonObject> courses = new LinkedHashMap<>();

    public static LiveStore fromSeed(JsonObject seed) {
        LiveStore live = new LiveStore();
        long now = System.currentTimeMillis();
        if (seed.has("rooms")) {
            for (JsonElement e : seed.getAsJsonArray("rooms")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                Room room = new Room();
                room.roomId = take(o, "roomId");
                room.id = o.has("id") ? o.get("id").getAsString() : room.roomId;
                room.orgId = take(o, "orgId");
                room.liveStatus = o.has("liveStatus") ? o.remove("liveStatus").getAsInt() : 1;
                room.startOffsetMinutes = o.has("startOffsetMinutes") ? o.remove("startOffsetMinutes").getAsLong() : 0;
                room.startsAt = now + room.startOffsetMinutes * 60_000L;
                room.defaultViewers = o.has("defaultViewers") ? o.remove("defaultViewers").getAsInt() : 0;
                room.rtmpAddress = take(o, "liveRtmpAddress");
                if (o.has("admins")) {
                    for (JsonElement a : o.remove("admins").getAsJsonArray()) {
                        room.admins.add(a.getAsString());
                    }
                }
                o.remove("id");
                room.info = o;
                live.rooms.put(room.roomId, room);
            }
        }
        if (seed.has("videos")) {
            for (JsonElement e : seed.getAsJsonArray("videos")) {
                live.videos.add(e.getAsJsonObject());
            }
        }
        if (seed.has("courses")) {
            for (JsonElement e : seed.getAsJsonArray("courses")) {
                JsonObject o = e.getAsJsonObject();
                live.courses.put(o.get("id").getAsString(), o);
            }
        }
        return live;
    }

    private static String take(JsonObject o, String name) {
        JsonElement v = o.remove(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    static boolean ofOrg(String itemOrgId, String orgId) {
        return itemOrgId == null || orgId == null || itemOrgId.equals(orgId);
    }

    // ---- rooms ----

    public synchronized Room room(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    /** The room as HomeLiveItemBean: its texts, status, start time, the server's now, viewers. */
    public synchronized JsonObject liveItem(Room room) {
        JsonObject o = room.info.deepCopy();
        o.addProperty("id", room.id);
        o.addProperty("roomId", room.roomId);
        o.addProperty("liveStatus", room.liveStatus);
        o.addProperty("liveStartTime", format(room.startsAt));
        o.addProperty("liveStartTimeStr", format(room.startsAt));
        o.addProperty("nowTime", format(System.currentTimeMillis()));
        o.addProperty("viewer", String.valueOf(room.defaultViewers + room.joined.size()));
        JsonObject urls = new JsonObject();
        urls.addProperty("liveRtmpAddress", room.rtmpAddress);
        o.add("liveUrlVo", urls);
        o.addProperty("liveUrl", room.rtmpAddress);
        return o;
    }

    /** The live home (HomeLiveBean) of an organisation. */
    public synchronized JsonObject home(String orgId) {
        JsonObject home = new JsonObject();
        JsonArray soon = new JsonArray();
        for (Room room : rooms.values()) {
            if (!ofOrg(room.orgId, orgId)) {
                continue;
            }
            if ((room.liveStatus == 2 || room.liveStatus == 3) && !home.has("living")) {
                home.add("living", liveItem(room));
            } else if (room.liveStatus < 2) {
                soon.add(liveItem(room));
            }
        }
        JsonObject after = new JsonObject();
        after.addProperty("hasMore", 0);
        after.add("liveAfters", soon);
        home.add("liveAfter", after);
        List<JsonObject> hot = videos(orgId, null);
        JsonArray ends = new JsonArray();
        for (int i = 0; i < Math.min(3, hot.size()); i++) {
            ends.add(videoAsLiveItem(hot.get(i)));
        }
        JsonObject end = new JsonObject();
        end.addProperty("hasMore", hot.size() > 3 ? 1 : 0);
        end.add("liveAfters", ends);
        home.add("liveEnd", end);
        return home;
    }

    /** A hot video as a row of the live home (HomeLiveItemBean). */
    static JsonObject videoAsLiveItem(JsonObject video) {
        JsonObject o = new JsonObject();
        String id = video.get("id").getAsString();
        o.addProperty("id", id);
        o.addProperty("roomId", id);
        o.addProperty("liveName", str(video, "title"));
        o.addProperty("liveIntroduction", str(video, "summary"));
        o.addProperty("liveCover", str(video, "firstPicPath"));
        o.addProperty("viewer", str(video, "total"));
        o.addProperty("updateTimeStr", str(video, "publishTime"));
        o.addProperty("liveDuration", video.has("duration") ? video.get("duration").getAsDouble() : 0);
        o.addProperty("liveStatus", 4);
        return o;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    public synchronized void join(Room room, String userId) {
        if (userId != null) {
            room.joined.add(userId);
        }
    }

    public synchronized boolean canSpeak(Room room, String userId) {
        return !room.forbiddenAll && !room.forbiddenUsers.contains(userId);
    }

    public synchronized void addMessage(Room room, JsonObject message) {
        room.messages.add(message);
    }

    public synchronized List<JsonObject> messages(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new ArrayList<>() : new ArrayList<>(room.messages);
    }

    // ---- hot videos ----

    /** The organisation's videos whose title holds the key (all of them for an empty key). */
    public synchronized List<JsonObject> videos(String orgId, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject video : videos) {
            String videoOrg = video.has("orgId") ? video.get("orgId").getAsString() : null;
            if (ofOrg(videoOrg, orgId) && (key == null || key.isEmpty() || str(video, "title").contains(key))) {
                list.add(video);
            }
        }
        return list;
    }

    public synchronized JsonObject video(String id) {
        for (JsonObject video : videos) {
            if (video.get("id").getAsString().equals(id)) {
                return video;
            }
        }
        return null;
    }

    /** A course as HomeLiveItemBean (the upcoming page): its texts, start time and the server's now. */
    public synchronized JsonObject courseItem(JsonObject course) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(course, "id"));
        o.addProperty("liveName", str(course, "courseName"));
        o.addProperty("liveIntroduction", str(course, "summary"));
        o.addProperty("liveDescription", str(course, "introduce"));
        o.addProperty("liveOrganizer", str(course, "owner"));
        o.addProperty("liveCover", str(course, "courseLogo"));
        o.addProperty("liveMap", str(course, "courseLogo"));
        o.addProperty("liveStartTime", str(course, "startTime"));
        o.addProperty("liveStartTimeStr", str(course, "startTime"));
        o.addProperty("nowTime", format(System.currentTimeMillis()));
        o.addProperty("viewer", str(course, "watchCount"));
        return o;
    }

    public synchronized JsonObject course(String id) {
        return id == null ? null : courses.get(id);
    }
}
