/*
 * Stand-in for the app's backend server (not in this tree), chat area: the endpoints of the IM
 * kit (cn.brimetec.chat.kit) on the ChatStore. Paths come from ConsultantApi (my advisers, my
 * customers, identity, counts, my adviser at a store), module_shop ShopApi (a store's advisers,
 * replacing my adviser), MomentApi (moments feed, publish, detail, comments, notifications,
 * album and cover, moment permissions and blacklist, communities, phone contacts) and the
 * kit's older paths of report, feedback and share links, served by the Me and publishing
 * handlers. Moment likes are the publishing area's reactions of category "7" (articleOperation).
 * Registered by Endpoints.register().
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import server.Server.Fail;
import server.Server.Request;

final class ChatEndpoints {

    private ChatEndpoints() {
    }

    static final String ADVISER = "/pd/api/im/ShopAdviserClient";
    static final String MOMENT = "/pd/api/cms/FriendsCircleClient";
    /** The moments' category in the publishing area's reactions (MomentRepository sends "7"). */
    static final String MOMENT_CATEGORY = "7";

    static void register() {
        // consultants (ConsultantApi, module_shop ShopApi)
        Server.route(ChatEndpoints::myAdvisers, ADVISER + "/adviserList");
        Server.route(ChatEndpoints::myCustomers, ADVISER + "/customerList");
        Server.route(ChatEndpoints::identity, ADVISER + "/checkAdviser");
        Server.route(ChatEndpoints::adviserSelf, ADVISER + "/adviser");
        Server.route(ChatEndpoints::counts, ADVISER + "/count");
        Server.route(ChatEndpoints::myAdviserAtStore, ADVISER + "/userAdviserByShop");
        Server.route(ChatEndpoints::storeAdvisers, ADVISER + "/getAdviserByShop");
        Server.route(ChatEndpoints::offerNewAdviser, ADVISER + "/findNewAdviser");
        Server.route(ChatEndpoints::chooseNewAdviser, ADVISER + "/chooseNewAdviser");
        Server.route(ChatEndpoints::changeNewAdviser, ShopEndpoints.M + "/AdviserController/changeNewAdviser");
        // moments (MomentApi)
        Server.route(ChatEndpoints::preId, MOMENT + "/insertWeChat");
        Server.route(ChatEndpoints::checkPreId, MOMENT + "/checkId");
        Server.route(ChatEndpoints::publish, MOMENT + "/sendWeChat");
        Server.route(ChatEndpoints::publishFlash, MOMENT + "/preSendWeChat");
        Server.route(ChatEndpoints::feed, MOMENT + "/weChatList");
        Server.route(ChatEndpoints::detail, MOMENT + "/getWeChatDetail");
        Server.route(ChatEndpoints::album, MOMENT + "/getOthersWeChat");
        Server.route(ChatEndpoints::albumPictures, MOMENT + "/getOthersWeChatFirst");
        Server.route(ChatEndpoints::unreadCount, MOMENT + "/countInfo");
        Server.route(ChatEndpoints::comment, MOMENT + "/commentOrReply");
        Server.route(ChatEndpoints::deleteComment, MOMENT + "/deleteWeChatCommentReply");
        Server.route(ChatEndpoints::deleteMoment, MOMENT + "/deleteWeChat");
        Server.route(ChatEndpoints::messages, MOMENT + "/messageList");
        Server.route(ChatEndpoints::deleteMessage, MOMENT + "/deleteOneMessage");
        Server.route(ChatEndpoints::deleteAllMessages, MOMENT + "/deleteAllMessage");
        Server.route(ChatEndpoints::blacklist, MOMENT + "/updateBlack");
        Server.route(ChatEndpoints::cover, "/pd/api/user/UserDetail/modifyUserDetail");
        Server.route(ChatEndpoints::headPicture, "/weChat/editHeadPicture");
        // people and communities
        Server.route(ChatEndpoints::permissions, "/pd/api/org/ImClient/setBlock");
        Server.route(ChatEndpoints::communities, "/pd/api/org/ImClient/getGroupsInfos");
        Server.route(ChatEndpoints::transferOwner, "/pd/api/org/ImClient/transfer");
        Server.route(ChatEndpoints::usersByPhone, "/pd/api/user/UserDetail/getUserBaseInfoByTelephone");
        // chatC: the landing page an SMS invite from the phone contacts links to (PhoneIndexContactActivity,
        // through FileUploadRepository's path without v2; an org's host takes its /yzn form: a shared replay)
        Server.route(PublishEndpoints::sharePage, "/pd/api/org/LandingClient/getUserInfo", "/yzn/api/org/LandingClient/getUserInfo");
        // the kit's older paths of endpoints the Me and publishing areas serve
        Server.route(MeEndpoints::reportTypes, "/pd/api/user/UserDetail/getUserTipoffType");
        Server.route(MeEndpoints::report, "/pd/api/user/UserDetail/reportUser");
        Server.route(MeEndpoints::suggest, "/pd/api/user/AppFeatureClient/addUserSuggest");
        Server.route(PublishEndpoints::shareLink, "/pd/api/cms/ApiShareClient/getRefUrl");
        // scanning a store's share link (main/qrcode ScanQRCodeActivity): the store, then its org's domains
        // (the older classes, PublishFileApi, ask the path without v2: a tapped course's org)
        Server.route(ChatEndpoints::landing, "/pd/api/v2/org/LandingClient/getLandingInfo");
        Server.route(ChatEndpoints::privateDomain,
                "/pd/api/v2/org/organize/getPrivateDomainByOrgId", "/pd/api/org/organize/getPrivateDomainByOrgId");
    }

    /** shop getAdviser?brandId&storeId: AdviserBean, businessType 1 with my serving exclusive adviser, else 0 with the store's advisers. */
    static Object adviserAtStore(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String storeId = Endpoints.required(request, "storeId", "门店");
        JsonObject o = new JsonObject();
        synchronized (Server.store) {
            JsonObject mine = exclusiveAdviser(user.userId, storeId);
            if (mine != null) {
                o.addProperty("businessType", 1);
                o.add("exclusiveAdviser", mine);
            } else {
                o.addProperty("businessType", 0);
                JsonArray list = new JsonArray();
                for (JsonObject adviser : chat().advisers.values()) {
                    if (str(adviser, "wlEntityId").equals(storeId) && serving(adviser)) {
                        list.add(consultantInfo(adviser));
                    }
                }
                o.add("adviserList", list);
            }
        }
        return o;
    }

    /** The user's serving exclusive adviser at the store as NewConsultantInfo, or null. */
    static JsonObject exclusiveAdviser(String userId, String storeId) {
        JsonObject relation = currentRelation(userId, storeId);
        JsonObject mine = relation == null ? null : chat().advisers.get(relation.get("adviserId").getAsLong());
        return mine != null && relation.get("wlRelStatus").getAsInt() == 1 && serving(mine) ? consultantInfo(mine) : null;
    }

    /** NewConsultantInfo: the adviser's IM user. */
    static JsonObject consultantInfo(JsonObject adviser) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(adviser, "uid"));
        o.addProperty("userName", str(adviser, "name"));
        o.addProperty("userImg", str(adviser, "portrait"));
        return o;
    }

    // ---- scanned share links ----

    /** getLandingInfo?code: a store share link's code is the store's id; the store it opens. */
    static Object landing(Request request) throws Fail {
        JsonObject store = Server.store.shop.store(request.param("code"));
        if (store == null) {
            throw new Fail(Server.FAIL, "分享链接已失效");
        }
        JsonObject o = new JsonObject();
        o.addProperty("content", str(store, "storeName"));
        o.add("storeInfoBean", store.deepCopy());
        return o;
    }

    /** getPrivateDomainByOrgId?orgId: an org's hosts; a brand store's org has only the shop host (this server). */
    static Object privateDomain(Request request) {
        JsonObject org = Server.store.me.orgs.get(request.param("orgId"));
        return org != null ? MeStore.privateDomain(org)
                : "[{\"proj_type\":\"50\",\"proj_host\":\"" + Server.baseUrl() + "\"}]";
    }

    // ---- helpers ----

    static ChatStore chat() {
        return Server.store.chat;
    }

    static String str(JsonObject o, String name) {
        return PublishEndpoints.str(o, name);
    }

    /** A user's nickname; an adviser without an account goes by the adviser's name. */
    static String nameOf(String userId) {
        Store.User user = Server.store.user(userId);
        if (user != null) {
            return PublishEndpoints.nickName(user);
        }
        for (JsonObject adviser : chat().advisers.values()) {
            if (str(adviser, "uid").equals(userId)) {
                return str(adviser, "name");
            }
        }
        return userId;
    }

    static String imageOf(String userId) {
        Store.User user = Server.store.user(userId);
        return user == null ? "" : str(user.profile, "userImg");
    }

    /** PageList: one page (1-based) of the list, hasMore 1 when more pages follow. */
    static JsonObject pageList(List<JsonObject> all, Request request) {
        int size = Math.max(1, MeEndpoints.intParam(request, "count", 10));
        int from = (Math.max(1, MeEndpoints.intParam(request, "page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("hasMore", from + size < all.size() ? 1 : 0);
        return page;
    }

    // ---- consultants ----

    /** A relation that still counts (status 1 serving or 2 to be replaced, not 3 replaced). */
    static boolean current(JsonObject relation) {
        return relation.get("wlRelStatus").getAsInt() != 3;
    }

    static boolean serving(JsonObject adviser) {
        return !adviser.has("deleted") || adviser.get("deleted").getAsInt() != 1;
    }

    /** UserInfoConsultant of the adviser of a relation, with the relation's status. */
    static JsonObject adviserView(JsonObject relation) {
        JsonObject o = chat().advisers.get(relation.get("adviserId").getAsLong()).deepCopy();
        o.addProperty("wlRelStatus", relation.get("wlRelStatus").getAsInt());
        return o;
    }

    /** UserInfoConsultant of the customer of a relation; id stays the adviser's (the chat line). */
    static JsonObject customerView(JsonObject relation) {
        JsonObject adviser = chat().advisers.get(relation.get("adviserId").getAsLong());
        String userId = str(relation, "userId");
        Store.User user = Server.store.user(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", adviser.get("id").getAsLong());
        o.addProperty("uid", userId);
        o.addProperty("name", nameOf(userId));
        o.addProperty("displayName", nameOf(userId));
        o.addProperty("wlName", nameOf(userId));
        o.addProperty("mobile", user == null ? "" : user.telephone);
        o.addProperty("portrait", imageOf(userId));
        for (String key : new String[]{"wlEntityId", "wlEntityName", "wlEntityPortrait", "wlBrandId", "wlBrandName", "wlOrgId"}) {
            o.addProperty(key, str(adviser, key));
        }
        o.addProperty("wlLevel", str(relation, "wlLevel"));
        if (relation.has("wlLastBuyTime")) {
            o.addProperty("wlLastBuyTime", str(relation, "wlLastBuyTime"));
        }
        o.addProperty("wlRelStatus", relation.get("wlRelStatus").getAsInt());
        return o;
    }

    static List<JsonObject> advisersOf(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject adviser : chat().advisers.values()) {
            if (str(adviser, "uid").equals(uid) && serving(adviser)) {
                list.add(adviser);
            }
        }
        return list;
    }

    static JsonObject currentRelation(String userId, String entityId) {
        for (JsonObject relation : chat().relations) {
            if (str(relation, "userId").equals(userId) && current(relation)
                    && str(chat().advisers.get(relation.get("adviserId").getAsLong()), "wlEntityId").equals(entityId)) {
                return relation;
            }
        }
        return null;
    }

    /** adviserList?userId: my advisers, one per store (replaced ones too, with status 3). */
    static Object myAdvisers(Request request) throws Fail {
        Endpoints.signedIn(request);
        String userId = Endpoints.required(request, "userId", "userId");
        JsonArray list = new JsonArray();
        synchronized (Server.store) {
            for (JsonObject relation : chat().relations) {
                if (str(relation, "userId").equals(userId)) {
                    list.add(adviserView(relation));
                }
            }
        }
        return list;
    }

    /** customerList?userId: the customers of the adviser with this uid. */
    static Object myCustomers(Request request) throws Fail {
        Endpoints.signedIn(request);
        String userId = Endpoints.required(request, "userId", "userId");
        JsonArray list = new JsonArray();
        synchronized (Server.store) {
            for (JsonObject relation : chat().relations) {
                JsonObject adviser = chat().advisers.get(relation.get("adviserId").getAsLong());
                if (current(relation) && str(adviser, "uid").equals(userId)) {
                    list.add(customerView(relation));
                }
            }
        }
        return list;
    }

    /** checkAdviser?userId: 1 adviser, 2 customer (has an adviser), 3 both, 0 neither. */
    static Object identity(Request request) throws Fail {
        Endpoints.signedIn(request);
        String userId = Endpoints.required(request, "userId", "userId");
        synchronized (Server.store) {
            boolean adviser = !advisersOf(userId).isEmpty();
            boolean customer = false;
            for (JsonObject relation : chat().relations) {
                customer |= str(relation, "userId").equals(userId) && current(relation);
            }
            return adviser && customer ? 3 : adviser ? 1 : customer ? 2 : 0;
        }
    }

    /** adviser?userId: the adviser records (one per store served) of this uid. */
    static Object adviserSelf(Request request) throws Fail {
        Endpoints.signedIn(request);
        String userId = Endpoints.required(request, "userId", "userId");
        JsonArray list = new JsonArray();
        synchronized (Server.store) {
            for (JsonObject adviser : advisersOf(userId)) {
                JsonObject o = adviser.deepCopy();
                o.addProperty("wlRelStatus", 1);
                list.add(o);
            }
        }
        return list;
    }

    /** count?userId: ConsultantCustomerCnt {adviserCount, customerCount}. */
    static Object counts(Request request) throws Fail {
        Endpoints.signedIn(request);
        String userId = Endpoints.required(request, "userId", "userId");
        int advisers = 0;
        int customers = 0;
        synchronized (Server.store) {
            for (JsonObject relation : chat().relations) {
                if (!current(relation)) {
                    continue;
                }
                if (str(relation, "userId").equals(userId)) {
                    advisers++;
                }
                if (str(chat().advisers.get(relation.get("adviserId").getAsLong()), "uid").equals(userId)) {
                    customers++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("adviserCount", advisers);
        o.addProperty("customerCount", customers);
        return o;
    }

    /** userAdviserByShop {userId, entityId}: my adviser at the store, or no data. */
    static Object myAdviserAtStore(Request request) throws Fail {
        Endpoints.signedIn(request);
        String userId = Endpoints.required(request, "userId", "userId");
        String entityId = Endpoints.required(request, "entityId", "门店");
        synchronized (Server.store) {
            JsonObject relation = currentRelation(userId, entityId);
            return relation == null ? null : adviserView(relation);
        }
    }

    /** getAdviserByShop?brandId&entityId: the advisers serving at the store. */
    static Object storeAdvisers(Request request) throws Fail {
        Endpoints.signedIn(request);
        String entityId = Endpoints.required(request, "entityId", "门店");
        JsonArray list = new JsonArray();
        synchronized (Server.store) {
            for (JsonObject adviser : chat().advisers.values()) {
                if (str(adviser, "wlEntityId").equals(entityId) && serving(adviser)) {
                    JsonObject o = adviser.deepCopy();
                    o.addProperty("wlRelStatus", 1);
                    list.add(o);
                }
            }
        }
        return list;
    }

    /** findNewAdviser {entityId, uid}: an adviser at the store other than my current one, or no data. */
    static Object offerNewAdviser(Request request) throws Fail {
        Endpoints.signedIn(request);
        String uid = Endpoints.required(request, "uid", "uid");
        String entityId = Endpoints.required(request, "entityId", "门店");
        synchronized (Server.store) {
            JsonObject relation = currentRelation(uid, entityId);
            long currentId = relation == null ? -1 : relation.get("adviserId").getAsLong();
            for (JsonObject adviser : chat().advisers.values()) {
                if (str(adviser, "wlEntityId").equals(entityId) && serving(adviser) && adviser.get("id").getAsLong() != currentId) {
                    JsonObject o = adviser.deepCopy();
                    o.addProperty("wlRelStatus", 1);
                    return o;
                }
            }
        }
        return null;
    }

    /** chooseNewAdviser {uid, entityId, tobeConfirmWlRoleId, wlRoleId}: wlRoleId becomes my adviser there. */
    static Object chooseNewAdviser(Request request) throws Fail {
        Endpoints.signedIn(request);
        bind(Endpoints.required(request, "uid", "uid"), Endpoints.required(request, "entityId", "门店"),
                Endpoints.required(request, "wlRoleId", "顾问"));
        return "更换成功";
    }

    /** changeNewAdviser {userId, entityId, newAdviserId, newAdviserUserId, ...}: the same binding. */
    static Object changeNewAdviser(Request request) throws Fail {
        Endpoints.signedIn(request);
        bind(Endpoints.required(request, "userId", "userId"), Endpoints.required(request, "entityId", "门店"),
                Endpoints.required(request, "newAdviserId", "顾问"));
        return "更换成功";
    }

    /** The user's current adviser at the store becomes replaced (3) and the new one serves (1). */
    static void bind(String userId, String entityId, String adviserId) throws Fail {
        long newId;
        try {
            newId = Long.parseLong(adviserId);
        } catch (NumberFormatException e) {
            throw new Fail(Server.FAIL, "顾问不存在");
        }
        synchronized (Server.store) {
            JsonObject adviser = chat().advisers.get(newId);
            if (adviser == null || !serving(adviser) || !str(adviser, "wlEntityId").equals(entityId)) {
                throw new Fail(Server.FAIL, "顾问不存在");
            }
            JsonObject old = currentRelation(userId, entityId);
            if (old != null && old.get("adviserId").getAsLong() == newId) {
                old.addProperty("wlRelStatus", 1);
                return;
            }
            JsonObject relation = null;
            for (JsonObject r : chat().relations) {
                if (str(r, "userId").equals(userId) && r.get("adviserId").getAsLong() == newId) {
                    relation = r;
                }
            }
            if (relation == null) {
                relation = new JsonObject();
                relation.addProperty("userId", userId);
                relation.addProperty("adviserId", newId);
                relation.addProperty("wlLevel", old == null ? "" : str(old, "wlLevel"));
                if (old != null && old.has("wlLastBuyTime")) {
                    relation.addProperty("wlLastBuyTime", str(old, "wlLastBuyTime"));
                }
                chat().relations.add(relation);
            }
            relation.addProperty("wlRelStatus", 1);
            if (old != null) {
                old.addProperty("wlRelStatus", 3);
            }
        }
    }

    // ---- moments ----

    /** The author sees all; "3" (only me) is hidden from others, as are authors who block the viewer or whom the viewer blacklisted. */
    static boolean visible(JsonObject moment, String viewerId) {
        String author = str(moment, "userId");
        if (author.equals(viewerId)) {
            return true;
        }
        return !"3".equals(str(moment, "powerType"))
                && !chat().blocked(author, "moment").contains(viewerId)
                && !chat().blacklist(viewerId).contains(author);
    }

    static JsonObject picture(String url) {
        JsonObject pic = new JsonObject();
        pic.addProperty("PS1", url);
        pic.addProperty("PS2", url);
        pic.addProperty("PS3", url);
        return pic;
    }

    static List<String> urls(JsonObject moment) {
        List<String> list = new ArrayList<>();
        for (String url : str(moment, "image").split(",")) {
            if (!url.trim().isEmpty()) {
                list.add(url.trim());
            }
        }
        return list;
    }

    static JsonObject commentView(JsonObject comment) {
        JsonObject o = new JsonObject();
        String id = str(comment, "commentId");
        o.addProperty("commentId", id);
        // the kit answers and deletes a comment by its replyId
        o.addProperty("replyId", id);
        o.addProperty("pid", str(comment, "pid"));
        o.addProperty("content", str(comment, "content"));
        o.addProperty("addTime", str(comment, "addTime"));
        o.addProperty("updateTime", str(comment, "addTime"));
        String userId = str(comment, "userId");
        o.addProperty("userId", userId);
        o.addProperty("userName", nameOf(userId));
        o.addProperty("userImage", imageOf(userId));
        String replyUserId = str(comment, "replyuserId");
        if (!replyUserId.isEmpty()) {
            o.addProperty("replyuserId", replyUserId);
            o.addProperty("replyuserName", nameOf(replyUserId));
            o.addProperty("replyuserImage", imageOf(replyUserId));
        }
        o.addProperty("deleteState", "1");
        o.addProperty("state", "1");
        o.addProperty("useState", "1");
        o.addProperty("zanNumber", 0);
        return o;
    }

    /** MomentBean as the viewer sees it. */
    static JsonObject momentView(JsonObject moment, String viewerId) {
        JsonObject o = new JsonObject();
        String id = str(moment, "id");
        for (String key : new String[]{"id", "userId", "content", "address", "type", "title", "url", "powerType", "videoState", "addTime"}) {
            o.addProperty(key, str(moment, key));
        }
        String author = str(moment, "userId");
        o.addProperty("userName", nameOf(author));
        o.addProperty("userImage", imageOf(author));
        String time = str(moment, "addTime");
        if (time.length() >= 10) {
            o.addProperty("year", time.substring(0, 4));
            o.addProperty("month", Integer.parseInt(time.substring(5, 7)) + "月");
            o.addProperty("day", time.substring(8, 10));
        }
        o.addProperty("deleteState", "1");
        if (!str(moment, "frameImage").isEmpty()) {
            o.addProperty("frameImage", str(moment, "frameImage"));
        }
        List<String> urls = urls(moment);
        if ("2".equals(str(moment, "videoState")) && !urls.isEmpty()) {
            JsonArray videos = new JsonArray();
            JsonObject video = new JsonObject();
            video.addProperty("VS1", urls.get(0));
            video.addProperty("PS1", str(moment, "frameImage"));
            videos.add(video);
            o.add("videos", videos);
        } else {
            JsonArray images = new JsonArray();
            for (String url : urls) {
                images.add(picture(url));
            }
            o.add("images", images);
            o.addProperty("imageNum", String.valueOf(urls.size()));
        }
        Set<String> liked = Server.store.publish.reactions(MOMENT_CATEGORY, id).liked;
        JsonArray likeUser = new JsonArray();
        for (String userId : liked) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", userId);
            user.addProperty("userName", nameOf(userId));
            likeUser.add(user);
        }
        o.add("likeUser", likeUser);
        o.addProperty("zanNumber", liked.size());
        // the kit reads zan "0" as liked by me (DataUtil.isHad)
        o.addProperty("zan", liked.contains(viewerId) ? "0" : "1");
        JsonArray comments = new JsonArray();
        for (JsonObject comment : chat().comments(id)) {
            comments.add(commentView(comment));
        }
        o.add("comment", comments);
        o.addProperty("discussNumber", comments.size());
        return o;
    }

    static JsonObject newMoment(String id, String userId, Request request) throws Fail {
        String content = request.param("content") == null ? "" : request.param("content");
        String image = request.param("image") == null ? "" : request.param("image");
        if (content.trim().isEmpty() && image.trim().isEmpty() && request.param("url") == null) {
            throw new Fail(Server.FAIL, "发布内容不能为空");
        }
        JsonObject moment = new JsonObject();
        moment.addProperty("id", id);
        moment.addProperty("userId", userId);
        moment.addProperty("content", content);
        moment.addProperty("image", image);
        for (String key : new String[]{"address", "videoState", "frameImage", "type", "title", "url", "powerType"}) {
            if (request.param(key) != null) {
                moment.addProperty(key, request.param(key));
            }
        }
        moment.addProperty("addTime", PublishEndpoints.now());
        chat().moments.add(0, moment);
        return moment;
    }

    /** insertWeChat?userId: an id for a flash moment sent later with preSendWeChat. */
    static Object preId(Request request) throws Fail {
        Endpoints.signedIn(request);
        synchronized (Server.store) {
            String id = chat().newId();
            chat().preIds.add(id);
            return id;
        }
    }

    /** checkId {id}: "true" while the id from insertWeChat still waits for its post (the queued task is retried), else "false". */
    static Object checkPreId(Request request) throws Fail {
        Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            return String.valueOf(chat().preIds.contains(id));
        }
    }

    /** sendWeChat (MomentSendParam): content, address, image, videoState, frameImage, type, powerType, title, url. */
    static Object publish(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            newMoment(chat().newId(), user.userId, request);
        }
        return "发布成功";
    }

    /** preSendWeChat (MomentFlashSendParam): the same, under an id from insertWeChat. */
    static Object publishFlash(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            if (!chat().preIds.contains(id)) {
                throw new Fail(Server.FAIL, "朋友圈id无效");
            }
            newMoment(id, user.userId, request);
            chat().preIds.remove(id);
        }
        return "发布成功";
    }

    /** weChatList {page, count, userId}: PageList<MomentBean>, newest first. */
    static Object feed(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject moment : chat().moments) {
                if (visible(moment, user.userId)) {
                    list.add(momentView(moment, user.userId));
                }
            }
            return pageList(list, request);
        }
    }

    static JsonObject visibleMoment(String id, String viewerId) throws Fail {
        JsonObject moment = chat().moment(id);
        if (moment == null || !visible(moment, viewerId)) {
            throw new Fail(Server.FAIL, "该动态已删除");
        }
        return moment;
    }

    /** getWeChatDetail {id, userId}: MomentBean. */
    static Object detail(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            return momentView(visibleMoment(id, user.userId), user.userId);
        }
    }

    /** getOthersWeChat {orderUserId, page, count, userId}: PersonMomentList (PageList + imBack). */
    static Object album(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String owner = Endpoints.required(request, "orderUserId", "orderUserId");
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject moment : chat().moments) {
                if (str(moment, "userId").equals(owner) && visible(moment, user.userId)) {
                    list.add(momentView(moment, user.userId));
                }
            }
            JsonObject page = pageList(list, request);
            if (chat().covers.containsKey(owner)) {
                page.addProperty("imBack", chat().covers.get(owner));
            }
            return page;
        }
    }

    /** getOthersWeChatFirst {userId, orderUserId, count, page}: MomentPics, the pictures of that page of the album. */
    static Object albumPictures(Request request) throws Fail {
        JsonObject page = (JsonObject) album(request);
        JsonArray image = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject moment = e.getAsJsonObject();
            if (moment.has("images")) {
                image.addAll(moment.getAsJsonArray("images"));
            } else if (moment.has("videos")) {
                JsonObject video = moment.getAsJsonArray("videos").get(0).getAsJsonObject();
                image.add(picture(str(video, "VS1")));
            }
        }
        JsonObject pics = new JsonObject();
        pics.add("image", image);
        return pics;
    }

    /** countInfo?userId: how many moment notifications are unread. */
    static Object unreadCount(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        int count = 0;
        synchronized (Server.store) {
            for (JsonObject message : chat().messages(user.userId)) {
                if (!message.get("read").getAsBoolean()) {
                    count++;
                }
            }
        }
        return count;
    }

    /** A notification (MomentMsgBean) for a user about a moment: type "1" reply, "2" comment. */
    static void notify(String toUserId, String fromUserId, JsonObject moment, String type, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("id", chat().newId());
        message.addProperty("addTime", PublishEndpoints.now());
        message.addProperty("type", type);
        message.addProperty("content", content);
        message.addProperty("userId", fromUserId);
        message.addProperty("userName", nameOf(fromUserId));
        message.addProperty("userImage", imageOf(fromUserId));
        message.addProperty("replyId", str(moment, "id"));
        message.addProperty("articleId", str(moment, "id"));
        message.addProperty("orderUserName", nameOf(str(moment, "userId")));
        message.addProperty("weChatContent", str(moment, "content"));
        boolean video = "2".equals(str(moment, "videoState"));
        message.addProperty("videoState", video ? "1" : "0");
        List<String> urls = urls(moment);
        if (video) {
            message.addProperty("frameImage", str(moment, "frameImage"));
        } else if (!urls.isEmpty()) {
            JsonArray image = new JsonArray();
            JsonObject first = new JsonObject();
            first.addProperty("imageUrl", urls.get(0));
            first.addProperty("artwork", urls.get(0));
            first.addProperty("density", urls.get(0));
            image.add(first);
            message.add("image", image);
        }
        message.addProperty("read", false);
        chat().messages(toUserId).add(0, message);
    }

    /** commentOrReply {id, replyUserId, content, pid, state, userId}: pid "0" comments the moment, else answers comment pid. */
    static Object comment(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        String content = Endpoints.required(request, "content", "评论内容");
        String pid = request.param("pid") == null || request.param("pid").isEmpty() ? "0" : request.param("pid");
        String replyUserId = request.param("replyUserId") == null ? "" : request.param("replyUserId");
        synchronized (Server.store) {
            JsonObject moment = visibleMoment(id, user.userId);
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", chat().newId());
            comment.addProperty("pid", pid);
            comment.addProperty("userId", user.userId);
            comment.addProperty("replyuserId", "0".equals(pid) ? "" : replyUserId);
            comment.addProperty("content", content);
            comment.addProperty("addTime", PublishEndpoints.now());
            chat().comments(id).add(0, comment);
            String author = str(moment, "userId");
            if ("0".equals(pid)) {
                if (!author.equals(user.userId)) {
                    notify(author, user.userId, moment, "2", content);
                }
            } else if (!replyUserId.isEmpty() && !replyUserId.equals(user.userId)) {
                notify(replyUserId, user.userId, moment, "1", content);
            }
            return commentView(comment);
        }
    }

    /** deleteWeChatCommentReply {userId, replyId, id}: the comment's or the moment's author removes a comment and its answers. */
    static Object deleteComment(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        String commentId = Endpoints.required(request, "replyId", "replyId");
        synchronized (Server.store) {
            JsonObject moment = chat().moment(id);
            if (moment == null) {
                throw new Fail(Server.FAIL, "该动态已删除");
            }
            List<JsonObject> comments = chat().comments(id);
            JsonObject target = null;
            for (JsonObject comment : comments) {
                if (str(comment, "commentId").equals(commentId)) {
                    target = comment;
                }
            }
            if (target == null) {
                throw new Fail(Server.FAIL, "评论不存在");
            }
            if (!str(target, "userId").equals(user.userId) && !str(moment, "userId").equals(user.userId)) {
                throw new Fail(Server.FAIL, "只能删除自己的评论");
            }
            for (Iterator<JsonObject> it = comments.iterator(); it.hasNext(); ) {
                JsonObject comment = it.next();
                if (comment == target || str(comment, "pid").equals(commentId)) {
                    it.remove();
                }
            }
        }
        return "删除成功";
    }

    /** deleteWeChat {userId, id}: the author removes the moment. */
    static Object deleteMoment(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            JsonObject moment = chat().moment(id);
            if (moment == null) {
                throw new Fail(Server.FAIL, "该动态已删除");
            }
            if (!str(moment, "userId").equals(user.userId)) {
                throw new Fail(Server.FAIL, "只能删除自己的动态");
            }
            chat().moments.remove(moment);
            chat().comments.remove(id);
        }
        return "删除成功";
    }

    /** messageList {userId, page, count}: PageList<MomentMsgBean>, newest first; the page sent is marked read. */
    static Object messages(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            List<JsonObject> all = chat().messages(user.userId);
            JsonObject page = pageList(all, request);
            for (JsonObject message : all) {
                for (JsonElement e : page.getAsJsonArray("list")) {
                    if (str(e.getAsJsonObject(), "id").equals(str(message, "id"))) {
                        message.addProperty("read", true);
                    }
                }
            }
            return page;
        }
    }

    /** deleteOneMessage?id */
    static Object deleteMessage(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            if (!chat().messages(user.userId).removeIf(m -> str(m, "id").equals(id))) {
                throw new Fail(Server.FAIL, "消息不存在");
            }
        }
        return "删除成功";
    }

    /** deleteAllMessage?userId */
    static Object deleteAllMessages(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            chat().messages(user.userId).clear();
        }
        return "删除成功";
    }

    /** updateBlack {orderUserId, userId, state}: state "1" stops showing that user's moments to me, "0" shows them again. */
    static Object blacklist(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String other = Endpoints.required(request, "orderUserId", "orderUserId");
        synchronized (Server.store) {
            if ("1".equals(request.param("state"))) {
                chat().blacklist(user.userId).add(other);
            } else {
                chat().blacklist(user.userId).remove(other);
            }
        }
        return "操作成功";
    }

    /** modifyUserDetail {userId, imBack}: my moment cover. */
    static Object cover(Request request) throws Fail {
        // chatC: the kit's profile editor (UserInfoModifyActivity) posts its UserInfoBean to this path
        if (request.param("imBack") == null) {
            return MeEndpoints.modifyProfile(request);
        }
        Store.User user = Endpoints.signedIn(request);
        String imBack = Endpoints.required(request, "imBack", "封面");
        synchronized (Server.store) {
            chat().covers.put(user.userId, imBack);
        }
        return "修改成功";
    }

    /** editHeadPicture?userId&headPicture: my avatar. */
    static Object headPicture(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String headPicture = Endpoints.required(request, "headPicture", "头像");
        synchronized (Server.store) {
            user.profile.addProperty("userImg", headPicture);
        }
        return "修改成功";
    }

    // ---- people and communities ----

    /**
     * setBlock (PermissionParam mid, uid, phoneBlock, momentBlock, communityBlock): "0" hides that
     * part of mid from uid, "1" shows it. Answers mid's wildfire UserInfo, whose extra is the
     * UserExtraBean JSON (communityBlockList, momentBlockList, phoneBlockList).
     */
    static Object permissions(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String uid = Endpoints.required(request, "uid", "uid");
        synchronized (Server.store) {
            JsonObject extra = new JsonObject();
            for (String kind : new String[]{"community", "moment", "phone"}) {
                String value = request.param(kind + "Block");
                Set<String> blocked = chat().blocked(user.userId, kind);
                if ("0".equals(value)) {
                    blocked.add(uid);
                } else if ("1".equals(value)) {
                    blocked.remove(uid);
                }
                JsonArray list = new JsonArray();
                for (String id : blocked) {
                    list.add(id);
                }
                extra.add(kind + "BlockList", list);
            }
            JsonObject info = new JsonObject();
            info.addProperty("uid", user.userId);
            info.addProperty("name", user.userId);
            info.addProperty("displayName", nameOf(user.userId));
            info.addProperty("portrait", imageOf(user.userId));
            info.addProperty("mobile", user.telephone);
            info.addProperty("extra", extra.toString());
            return info;
        }
    }

    /** getGroupsInfos?userId: that user's communities (the organisations joined), unless they hide them from me. */
    static Object communities(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String userId = Endpoints.required(request, "userId", "userId");
        JsonArray list = new JsonArray();
        synchronized (Server.store) {
            if (!userId.equals(user.userId) && chat().blocked(userId, "community").contains(user.userId)) {
                return list;
            }
            for (java.util.Map.Entry<String, Integer> e : Server.store.me.user(userId).joinedOrgs.entrySet()) {
                JsonObject org = Server.store.me.orgs.get(e.getKey());
                if (org == null || e.getValue() != 1) {
                    continue;
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("groupId", e.getKey());
                bean.addProperty("name", str(org, "orgName"));
                bean.addProperty("portrait", str(org, "icon"));
                JsonObject extra = new JsonObject();
                extra.addProperty("orgId", e.getKey());
                if (chat().groupOwners.containsKey(e.getKey())) {
                    extra.addProperty("owner", chat().groupOwners.get(e.getKey()));
                }
                bean.addProperty("extra", extra.toString());
                list.add(bean);
            }
        }
        return list;
    }

    /** transfer {operator, groupId, newOwnerId}: the community's owner becomes newOwnerId. */
    static Object transferOwner(Request request) throws Fail {
        Endpoints.signedIn(request);
        String groupId = Endpoints.required(request, "groupId", "群");
        String newOwnerId = Endpoints.required(request, "newOwnerId", "新群主");
        synchronized (Server.store) {
            chat().groupOwners.put(groupId, newOwnerId);
        }
        return "转让成功";
    }

    /** getUserBaseInfoByTelephone {telephones: [...]}: IdWithTelBean {telephone, userId} of the numbers that have an account. */
    static Object usersByPhone(Request request) throws Fail {
        Endpoints.signedIn(request);
        JsonArray list = new JsonArray();
        if (request.json == null || !request.json.has("telephones") || !request.json.get("telephones").isJsonArray()) {
            return list;
        }
        for (JsonElement e : request.json.getAsJsonArray("telephones")) {
            Store.User found = Server.store.userByPhone(e.getAsString());
            if (found != null) {
                JsonObject o = new JsonObject();
                o.addProperty("telephone", found.telephone);
                o.addProperty("userId", found.userId);
                list.add(o);
            }
        }
        return list;
    }
}
