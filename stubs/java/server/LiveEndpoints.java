/*
 * Stand-in for the app's backend server (not in this tree): the endpoints of the live and video
 * screens, on the LiveStore. Paths come from the callers of live.service.LiveApi (the app's
 * version: live home, room status and detail, joining, speaking rights, online count, chat, hot
 * videos) and com.garrario.module_live.LiveApi (the old course platform: course detail, replay and
 * live addresses, private key, live token, share count). Old-platform paths are also served
 * under /liveUserApi, the prefix the "live_broadcast" domain carries. Registered by
 * Endpoints.register().
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import server.Server.Fail;
import server.Server.Request;

final class LiveEndpoints {

    private LiveEndpoints() {
    }

    static void register() {
        Server.route(LiveEndpoints::home, "/yzn/api/app/live/getHomeLive");
        Server.route(LiveEndpoints::roomStatus, "/yzn/api/live/publicService/getRoomStatus");
        Server.route(LiveEndpoints::liveDetails, "/yzn/api/live/publicService/getLiveDetails");
        Server.route(LiveEndpoints::liveItem, "/yzn/api/app/live/getLiveDetail");
        Server.route(LiveEndpoints::joinRoom, "/yzn/api/app/live/joinLiveRoom");
        Server.route(LiveEndpoints::forbiddenState, "/yzn/api/live/publicService/getUserForbiddenState");
        Server.route(LiveEndpoints::onlineCount,
                "/svc/api/live/publicService/getOnlinePeopleNumber", "/yzn/api/live/publicService/getOnlinePeopleNumber");
        Server.route(LiveEndpoints::sendMessage, "/yzn/api/live/publicService/sendMessage");
        Server.route(LiveEndpoints::videoPage,
                "/yzn/api/v2/ApiVideoInfoClient/pageList", "/yzn/api/ApiVideoInfoClient/pageList");
        Server.route(LiveEndpoints::videoInfo,
                "/yzn/api/v2/ApiVideoInfoClient/info", "/yzn/api/ApiVideoInfoClient/info");
        Server.route(LiveEndpoints::coursePrivateKey, "/yzn/api/organization/live/audit/getCoursePrivateKey");
        for (String prefix : new String[]{"", "/liveUserApi"}) {
            Server.route(LiveEndpoints::courseView, prefix + "/course/api/course/view");
            Server.route(LiveEndpoints::courseUrl,
                    prefix + "/course/auth/course/recording/url", prefix + "/course/api/course/recording/url",
                    prefix + "/course/auth/course/live/url", prefix + "/course/api/course/live/url");
            Server.route(LiveEndpoints::liveToken, prefix + "/user/api/user/syn");
        }
        Server.route(LiveEndpoints::fabulous, "/novelty/fabulous");
    }

    static LiveStore live() {
        return Server.store.live;
    }

    static LiveStore.Room room(Request request, String name) throws Fail {
        LiveStore.Room room = live().room(Endpoints.required(request, name, "直播间"));
        if (room == null) {
            throw new Fail(Server.FAIL, "直播间不存在");
        }
        return room;
    }

    /** The signed-in user's id, or null for a visitor. */
    static String userId(Request request) {
        try {
            return Endpoints.signedIn(request).userId;
        } catch (Fail notSignedIn) {
            return null;
        }
    }

    // ---- the app's live rooms ----

    static Object home(Request request) {
        return live().home(request.param("orgId"));
    }

    static Object roomStatus(Request request) throws Fail {
        return room(request, "roomId").liveStatus;
    }

    /** LiveDetailBean: the addresses, status, default viewers, admin flag and the socket. */
    static Object liveDetails(Request request) throws Fail {
        LiveStore.Room room = room(request, "roomId");
        JsonObject o = new JsonObject();
        o.addProperty("imServerAddress", LiveSocketServer.roomAddress(room.roomId));
        o.addProperty("isAdmin", room.admins.contains(userId(request)));
        o.addProperty("liveRtmpAddress", room.rtmpAddress);
        o.addProperty("liveFlvAddress", room.rtmpAddress);
        o.addProperty("liveHlsAddress", room.rtmpAddress);
        o.addProperty("liveStatus", room.liveStatus);
        o.addProperty("defaultViewers", room.defaultViewers);
        return o;
    }

    /** A live room's HomeLiveItemBean; a course's id answers with that course (its upcoming page). */
    static Object liveItem(Request request) throws Fail {
        JsonObject course = live().course(request.param("id"));
        return course != null ? live().courseItem(course) : live().liveItem(room(request, "id"));
    }

    static Object joinRoom(Request request) throws Fail {
        live().join(room(request, "roomId"), userId(request));
        return "success";
    }

    static Object forbiddenState(Request request) throws Fail {
        LiveStore.Room room = room(request, "roomId");
        JsonObject o = new JsonObject();
        o.addProperty("forbiddenAllFlag", room.forbiddenAll);
        o.addProperty("forbiddenUserFlag", room.forbiddenUsers.contains(userId(request)));
        return o;
    }

    /** Apps connected now, plus the room's default viewers. */
    static Object onlineCount(Request request) throws Fail {
        LiveStore.Room room = room(request, "roomId");
        return room.defaultViewers + LiveSocketServer.online(room.roomId);
    }

    /**
     * A chat message: message is the sender's RoomMessage as JSON text (userId, nickName and
     * content, itself the JSON of the text). It goes to the room's chat and to every app in the
     * room as a type-1 socket message, senderId being the sender.
     */
    static Object sendMessage(Request request) throws Fail {
        LiveStore.Room room = room(request, "roomId");
        String senderId = Endpoints.required(request, "senderUserId", "发送者");
        String text = Endpoints.required(request, "message", "消息");
        if (!live().canSpeak(room, senderId)) {
            throw new Fail(Server.FAIL, "您已被禁言");
        }
        JsonObject sent = new JsonParser().parse(text).getAsJsonObject();
        JsonObject message = new JsonObject();
        message.addProperty("type", 1);
        message.addProperty("roomId", room.roomId);
        message.addProperty("senderId", senderId);
        message.addProperty("userId", LiveStore.str(sent, "userId"));
        message.addProperty("nickName", LiveStore.str(sent, "nickName"));
        message.addProperty("content", LiveStore.str(sent, "content"));
        live().addMessage(room, message);
        LiveSocketServer.send(room.roomId, message);
        return "success";
    }

    // ---- hot videos ----

    /** PageRecordList of the organisation's videos, 1-based pageIndex, filtered by title. */
    static Object videoPage(Request request) {
        List<JsonObject> all = live().videos(request.param("orgId"), request.param("title"));
        int pageSize = Math.max(1, parseInt(request.param("pageSize"), 10));
        int pageIndex = Math.max(1, parseInt(request.param("pageIndex"), 1));
        JsonArray records = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(all.size(), pageIndex * pageSize); i++) {
            records.add(all.get(i));
        }
        int totalPage = (all.size() + pageSize - 1) / pageSize;
        JsonObject page = new JsonObject();
        page.add("recordList", records);
        page.addProperty("total", all.size());
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalPage", totalPage);
        page.addProperty("hasMore", pageIndex < totalPage ? 1 : 0);
        return page;
    }

    /** One video; watching it counts one more view. */
    static Object videoInfo(Request request) throws Fail {
        JsonObject video = live().video(Endpoints.required(request, "id", "视频"));
        if (video == null) {
            throw new Fail(Server.FAIL, "视频不存在");
        }
        synchronized (live()) {
            video.addProperty("total", String.valueOf(parseInt(LiveStore.str(video, "total"), 0) + 1));
            return video.deepCopy();
        }
    }

    static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- the old course platform ----

    static JsonObject course(Request request) throws Fail {
        JsonObject course = live().course(Endpoints.required(request, "courseId", "课程"));
        if (course == null) {
            throw new Fail(Server.FAIL, "课程不存在");
        }
        return course;
    }

    static Object courseView(Request request) throws Fail {
        return course(request);
    }

    /** The course's private key; a course the user may not watch (isFree "11") has none. */
    static Object coursePrivateKey(Request request) throws Fail {
        JsonObject course = course(request);
        JsonObject o = new JsonObject();
        o.addProperty("privatekey", "11".equals(LiveStore.str(course, "isFree")) ? "" : "key-" + LiveStore.str(course, "id"));
        return o;
    }

    /** The replay or live address of a course (the app appends the live token to it). */
    static Object courseUrl(Request request) throws Fail {
        JsonObject course = course(request);
        JsonObject o = new JsonObject();
        String url = request.path.endsWith("/live/url") ? LiveStore.str(course, "liveUrl") : LiveStore.str(course, "recordUrl");
        o.addProperty("url", url);
        return o;
    }

    /**
     * novelty/fabulous (a course's replay shared): noveltyId, userId, category, state 3 (a share) ->
     * the new count, kept with the other share counts (articleOperation's).
     */
    static Object fabulous(Request request) throws Fail {
        String id = Endpoints.required(request, "noveltyId", "id");
        Endpoints.required(request, "userId", "用户");
        if (parseInt(request.param("state"), -1) != 3) {
            throw new Fail(Server.FAIL, "state错误");
        }
        synchronized (Server.store) {
            PublishStore.Reactions r = Server.store.publish.reactions(Endpoints.required(request, "category", "category"), id);
            r.shares++;
            return String.valueOf(r.shares);
        }
    }

    static Object liveToken(Request request) throws Fail {
        JsonObject o = new JsonObject();
        o.addProperty("token", "?token=live-" + Endpoints.required(request, "userId", "用户"));
        return o;
    }
}
