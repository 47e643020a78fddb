/*
 * Stand-in for the app's backend server (not in this tree), Me area: the endpoints of the Me
 * screens (feature menu, system messages, profile, phone change, my organisations, footprints,
 * my posts, my activities and reviews, invoices, feedback, report, uploads), working on MeStore.
 * Paths come from MeApi, ApiService and the URLs the screens build. An organisation's host is
 * {baseUrl}/org/<orgId> (Server strips that prefix into Request.orgId).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.Server.Fail;
import server.Server.Request;

final class MeEndpoints {

    private MeEndpoints() {
    }

    static void register() {
        Server.route(MeEndpoints::features, "/pd/api/v2/user/appFeature/getCategoryDetailInfoApp");
        Server.route(MeEndpoints::hasNewMessage, "/pd/api/message/has-new", "/pd/api/v2/message/has-new");
        Server.route(MeEndpoints::messages, "/pd/api/v2/message/list");
        Server.route(MeEndpoints::readAllMessages, "/pd/api/message/readAll", "/pd/api/v2/message/readAll");
        Server.route(MeEndpoints::deleteAllMessages, "/pd/api/v2/message/deleteAll");
        Server.route(MeEndpoints::deleteMessage, "/pd/api/v2/message/delete");
        Server.route(MeEndpoints::modifyProfile,
                "/pd/api/v2/user/UserDetail/modifyUserDetail", "/yzn/api/v2/UserDetail/modifyUserDetail");
        Server.route(MeEndpoints::changeTelephone, "/pd/api/v2/wauth/changeTelephone");
        Server.route(MeEndpoints::joinedOrgs, "/pd/api/v2/org/organize/addCommunityList", "/pd/api/org/organize/addCommunityList");
        Server.route(MeEndpoints::quitOrg, "/yzn/api/v2/org/organize/quitCommunity2");
        Server.route(MeEndpoints::footprint, "/pd/api/v2/user/AppFeatureClient/getUserFootPrintInfo");
        Server.route(MeEndpoints::myActivities, "/yzn/api/v2/cms/ActivityApiClient/myPublishActivityOrReview");
        Server.route(request -> removeActivity(request, "0"), "/yzn/api/v2/cms/ActivityApiClient/removeActivity");
        Server.route(request -> removeActivity(request, "1"), "/yzn/api/v2/cms/ActivityApiClient/removeActivityReview");
        Server.route(MeEndpoints::myPosts, "/pd/api/v2/cms/noveltyInfo/myList", "/yzn/api/v2/cms/noveltyInfo/myList");
        Server.route(MeEndpoints::deletePost,
                "/pd/api/v2/cms/noveltyInfo/deleteNoveltyInfo", "/yzn/api/v2/cms/noveltyInfo/deleteNoveltyInfo");
        Server.route(MeEndpoints::billSize, "/yzn/mallplus/app/v2/billOrder/statistical");
        Server.route(MeEndpoints::bills, "/yzn/mallplus/app/v2/billOrder/list");
        Server.route(MeEndpoints::suggest, "/pd/api/v2/user/AppFeatureClient/addUserSuggest");
        Server.route(MeEndpoints::reportTypes, "/pd/api/v2/user/UserDetail/getUserTipoffType");
        Server.route(MeEndpoints::report, "/pd/api/v2/user/UserDetail/reportUser");
        Server.route(MeEndpoints::upload, "/woss/upload/C", "/woss/upload/NORTHWIND", "/upload/C", "/upload/NORTHWIND");
        // short: the old-version Me page (PersonalCenterFragment) menu and its feature shortcuts (AppManagerActivity)
        Server.route(MeEndpoints::features, "/pd/api/user/AppFeatureClient/getAppFeatureCategoryDetailInfoApp");
        Server.route(MeEndpoints::shortcuts, "/pd/api/user/AppFeatureClient/getAppFeatureMoreListByUserId");
        Server.route(MeEndpoints::saveShortcuts, "/pd/api/user/AppFeatureClient/changeCommonUseAppFeature");
        // short: my live courses (LiveBroadcastFragment): the joined orgs with their live domain, then the org's course list
        Server.route(PublishEndpoints::userOrgIps, "/pd/api/user/AppFeatureClient/getUserOrgPositionList");
        Server.route(MeEndpoints::myCourses, "/liveUserApi/course/auth/course/api/mylist");
    }

    static MeStore me() {
        return Server.store.me;
    }

    static int intParam(Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.param(name));
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    /** PageRecordList: one page (1-based) of the list, hasMore 1 when more pages follow. */
    static JsonObject page(List<JsonObject> all, int pageIndex, int pageSize) {
        int size = Math.max(1, pageSize);
        int from = Math.max(0, (Math.max(1, pageIndex) - 1) * size);
        JsonArray records = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            records.add(all.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("recordList", records);
        data.addProperty("total", all.size());
        data.addProperty("pageIndex", Math.max(1, pageIndex));
        data.addProperty("pageSize", size);
        data.addProperty("totalPage", (all.size() + size - 1) / size);
        data.addProperty("pages", (all.size() + size - 1) / size);
        data.addProperty("hasMore", from + size < all.size() ? 1 : 0);
        return data;
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    static JsonObject org(String orgId) throws Fail {
        JsonObject org = orgId == null ? null : me().orgs.get(orgId);
        if (org == null) {
            throw new Fail(Server.FAIL, "组织不存在");
        }
        return org;
    }

    // ---- Me page ----

    /** MeApi.getCategoryDetails (MeFragment menu grid): the feature categories and their entries. */
    static Object features(Request request) throws Fail {
        Endpoints.signedIn(request);
        JsonArray list = new JsonArray();
        synchronized (Server.store) {
            for (JsonObject category : me().features) {
                list.add(category.deepCopy());
            }
        }
        return list;
    }

    /** MeApi.hasNewMessage: ?timestamp= -> true when an unread message is newer than it. */
    static Object hasNewMessage(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        long since;
        try {
            since = Long.parseLong(request.param("timestamp"));
        } catch (NumberFormatException | NullPointerException e) {
            since = 0;
        }
        synchronized (Server.store) {
            for (JsonObject message : me().user(user.userId).messages) {
                if (!message.get("read").getAsBoolean() && millis(message.get("createTime").getAsString()) > since) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- system messages ----

    /** MeApi.getMessageList: current (page, from 1), size -> MessageListBean, newest first. */
    static Object messages(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>(me().user(user.userId).messages);
            list.sort((a, b) -> Long.compare(millis(b.get("createTime").getAsString()), millis(a.get("createTime").getAsString())));
            return page(list, intParam(request, "current", 1), intParam(request, "size", 10));
        }
    }

    /** MeApi.readAllMessages (form userId): marks every message of the user read. */
    static Object readAllMessages(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            for (JsonObject message : me().user(user.userId).messages) {
                message.addProperty("read", true);
            }
        }
        return "已全部标为已读";
    }

    /** MeApi.deleteAllMessages (form userId): empties the user's message list. */
    static Object deleteAllMessages(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            me().user(user.userId).messages.clear();
        }
        return "已清空";
    }

    /** MeApi.deleteMessage (form id): removes one of the user's messages. */
    static Object deleteMessage(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "消息id");
        synchronized (Server.store) {
            if (!me().user(user.userId).messages.removeIf(m -> id.equals(m.get("id").getAsString()))) {
                throw new Fail(Server.FAIL, "消息不存在");
            }
        }
        return "删除成功";
    }

    // ---- profile and phone ----

    /** modifyUserDetail (UserInfoActivity): a UserInfoBean JSON; its fields replace the profile's. */
    static Object modifyProfile(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        if (request.json == null) {
            throw new Fail(Server.FAIL, "参数错误");
        }
        String nickName = request.param("userNickName");
        if (nickName == null || nickName.trim().isEmpty()) {
            throw new Fail(Server.FAIL, "昵称不能为空");
        }
        synchronized (Server.store) {
            for (Map.Entry<String, JsonElement> e : request.json.entrySet()) {
                if (!"userId".equals(e.getKey()) && !"mobile".equals(e.getKey()) && !e.getValue().isJsonNull()) {
                    user.profile.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        return "保存成功";
    }

    /** MeApi.changeTelephone (ModifyPhoneFragment): code, newTelephone, password (+ encrypt). */
    static Object changeTelephone(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String telephone = Endpoints.required(request, "newTelephone", "手机号");
        String password = Endpoints.password(request, "password");
        Store store = Server.store;
        synchronized (store) {
            if (user.password == null || !user.password.equals(password)) {
                throw new Fail(Server.FAIL, "登录密码错误");
            }
            Store.User other = store.userByPhone(telephone);
            if (other != null && other != user) {
                throw new Fail(Server.FAIL, "该手机号已被注册");
            }
            if (!store.useSmsCode(telephone, request.param("code"))) {
                throw new Fail(Server.FAIL, "验证码错误或已过期");
            }
            user.telephone = telephone;
        }
        return "手机号修改成功";
    }

    // ---- my organisations ----

    static JsonObject joinOrgBean(String orgId, JsonObject org, int state) {
        JsonObject bean = new JsonObject();
        bean.addProperty("orgId", orgId);
        bean.addProperty("orgName", org.get("orgName").getAsString());
        bean.addProperty("icon", org.has("icon") ? org.get("icon").getAsString() : "");
        bean.addProperty("provinceName", org.has("provinceName") ? org.get("provinceName").getAsString() : "");
        bean.addProperty("cityName", org.has("cityName") ? org.get("cityName").getAsString() : "");
        bean.addProperty("brandId", org.has("brandId") ? org.get("brandId").getAsString() : "");
        bean.addProperty("orgState", org.has("orgState") ? org.get("orgState").getAsInt() : 0);
        bean.addProperty("brandState", org.has("brandState") ? org.get("brandState").getAsInt() : 0);
        bean.addProperty("state", state);
        bean.addProperty("type", "1");
        bean.addProperty("privateDomain", MeStore.privateDomain(org));
        return bean;
    }

    /** addCommunityList (MyOrgActivity): pageIndex, pageSize -> PageRecordList<JoinOrgBean>. */
    static Object joinedOrgs(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : me().user(user.userId).joinedOrgs.entrySet()) {
                JsonObject org = me().orgs.get(e.getKey());
                if (org != null) {
                    list.add(joinOrgBean(e.getKey(), org, e.getValue()));
                }
            }
            return page(list, intParam(request, "pageIndex", 1), intParam(request, "pageSize", 10));
        }
    }

    /**
     * quitCommunity2 (QuitCommunityTask) on the org's host: orgId. A manager gets code 20023 (the
     * app explains that managers cannot quit); otherwise the quit request waits for review (state 2).
     */
    static Object quitOrg(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String orgId = Endpoints.required(request, "orgId", "组织id");
        synchronized (Server.store) {
            JsonObject org = org(orgId);
            Integer state = me().user(user.userId).joinedOrgs.get(orgId);
            if (state == null) {
                throw new Fail(Server.FAIL, "您不在该组织中");
            }
            if (org.has("managers")) {
                for (JsonElement manager : org.getAsJsonArray("managers")) {
                    if (user.userId.equals(manager.getAsString())) {
                        throw new Fail(20023, "管理员不能退出组织");
                    }
                }
            }
            if (state == 2) {
                throw new Fail(Server.FAIL, "退出申请审核中");
            }
            me().user(user.userId).joinedOrgs.put(orgId, 2);
        }
        return "退出申请已提交，请等待审核";
    }

    // ---- footprints ----

    static JsonObject divide(String orgId, JsonObject org, String brandId, int infoType, String userId, boolean plainHost) {
        JsonObject bean = new JsonObject();
        bean.addProperty("infoType", infoType);
        bean.addProperty("orgId", Long.parseLong(orgId));
        bean.addProperty("orgName", org.get("orgName").getAsString());
        bean.addProperty("orgState", org.has("orgState") ? org.get("orgState").getAsInt() : 0);
        bean.addProperty("icon", org.has("icon") ? org.get("icon").getAsString() : "");
        bean.addProperty("privateDomain", plainHost ? org.get("host").getAsString() : MeStore.privateDomain(org));
        bean.addProperty("userId", Long.parseLong(userId));
        bean.addProperty("type", "1");
        if (brandId != null) {
            JsonObject brand = me().brands.get(brandId);
            bean.addProperty("brandId", brandId);
            bean.addProperty("brandName", brand.get("brandName").getAsString());
            bean.addProperty("brandLogo", brand.has("brandLogo") ? brand.get("brandLogo").getAsString() : "");
        }
        return bean;
    }

    /**
     * ApiService.getUserFootPrintInfo: JSON infoType -> UserFootPrintInfo. "5" lists the orgs of
     * my posts, "6" the orgs of my activities and reviews (privateDomain is then the org's host),
     * "2" the brands of my invoices; "1", "3", "4" and "7" the brands of my shop doings (shopBrands).
     */
    static Object footprint(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String infoType = Endpoints.required(request, "infoType", "infoType");
        int type = intParam(request, "infoType", 0);
        MeStore.UserData data;
        JsonArray brandDivide = new JsonArray();
        JsonArray orgDivide = new JsonArray();
        synchronized (Server.store) {
            data = me().user(user.userId);
            List<String> orgIds = new ArrayList<>();
            List<String> brandIds = new ArrayList<>();
            if ("5".equals(infoType) || "6".equals(infoType)) {
                for (JsonObject item : "5".equals(infoType) ? data.posts : data.activities) {
                    String orgId = item.get("orgId").getAsString();
                    if (!orgIds.contains(orgId) && me().orgs.containsKey(orgId)) {
                        orgIds.add(orgId);
                    }
                }
            } else if ("2".equals(infoType)) {
                for (JsonObject bill : data.bills) {
                    String brandId = bill.get("brandId").getAsString();
                    if (!brandIds.contains(brandId)) {
                        brandIds.add(brandId);
                    }
                }
            } else {
                brandIds.addAll(shopBrands(infoType, user.userId));
            }
            for (String orgId : orgIds) {
                orgDivide.add(divide(orgId, me().orgs.get(orgId), null, type, user.userId, "6".equals(infoType)));
            }
            for (String brandId : brandIds) {
                JsonObject brand = me().brands.get(brandId);
                if (brand != null) {
                    String orgId = brand.get("orgId").getAsString();
                    brandDivide.add(divide(orgId, org(orgId), brandId, type, user.userId, false));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("brandDivide", brandDivide);
        result.add("orgDivide", orgDivide);
        return result;
    }

    /**
     * The brands of what the user did in the shops, in the order first met: "1" favourite goods
     * (the goods' brand), "3" cart lines, "4" orders, "7" member cards (the store's brand, the first
     * of each org).
     */
    static List<String> shopBrands(String infoType, String userId) {
        ShopStore shop = Server.store.shop;
        ShopOrderStore orders = Server.store.shopOrders;
        List<String> found = new ArrayList<>();
        if ("1".equals(infoType)) {
            for (String productId : shop.favoritesOf(userId)) {
                JsonObject product = shop.product(productId);
                if (product != null) {
                    found.add(ShopOrderStore.s(product, "brandId"));
                }
            }
        } else if ("3".equals(infoType)) {
            for (ShopStore.CartItem item : shop.cartOf(userId)) {
                found.add(ShopOrderStore.s(shop.store(item.storeId), "brandId"));
            }
        } else if ("4".equals(infoType)) {
            for (JsonObject order : orders.ordersOf(userId, -1, null)) {
                found.add(ShopOrderStore.s(order, "brandId"));
            }
        } else if ("7".equals(infoType)) {
            // one group per org: its cards are asked for by org alone
            List<String> orgIds = new ArrayList<>();
            synchronized (orders) {
                for (JsonObject card : orders.cards) {
                    JsonObject store = shop.store(ShopOrderStore.s(card, "storeId"));
                    if (userId.equals(ShopOrderStore.s(card, "userId")) && !orgIds.contains(ShopOrderStore.s(store, "orgId"))) {
                        orgIds.add(ShopOrderStore.s(store, "orgId"));
                        found.add(ShopOrderStore.s(store, "brandId"));
                    }
                }
            }
        }
        List<String> brandIds = new ArrayList<>();
        for (String brandId : found) {
            if (!brandId.isEmpty() && !brandIds.contains(brandId)) {
                brandIds.add(brandId);
            }
        }
        return brandIds;
    }

    // ---- my activities and reviews ----

    /** myPublishActivityOrReview on an org's host: type "0" activities / "1" reviews, pageIndex, pageSize. */
    static Object myActivities(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String kind = "1".equals(request.param("type")) ? "1" : "0";
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : me().user(user.userId).activities) {
                if (kind.equals(item.get("kind").getAsString())
                        && (request.orgId == null || request.orgId.equals(item.get("orgId").getAsString()))) {
                    list.add(item);
                }
            }
            return page(list, intParam(request, "pageIndex", 1), intParam(request, "pageSize", 10));
        }
    }

    /** removeActivity / removeActivityReview (DELETE ?id=&userId=): removes one of mine of that kind. */
    static Object removeActivity(Request request, String kind) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            if (!me().user(user.userId).activities.removeIf(a -> id.equals(a.get("id").getAsString())
                    && kind.equals(a.get("kind").getAsString()))) {
                throw new Fail(Server.FAIL, "内容不存在");
            }
        }
        return "删除成功";
    }

    // ---- my posts ----

    /** noveltyInfo/myList: pageIndex, pageSize, orgId (or orgName) -> PageRecordList<NoveltyListBean>. */
    static Object myPosts(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String orgId = request.orgId != null ? request.orgId : request.param("orgId");
        String orgName = request.param("orgName");
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject post : me().user(user.userId).posts) {
                String postOrg = post.get("orgId").getAsString();
                boolean match = orgId != null ? orgId.equals(postOrg)
                        : orgName == null || (me().orgs.containsKey(postOrg)
                        && orgName.equals(me().orgs.get(postOrg).get("orgName").getAsString()));
                if (match) {
                    list.add(post);
                }
            }
            return page(list, intParam(request, "pageIndex", 1), intParam(request, "pageSize", 10));
        }
    }

    /** deleteNoveltyInfo (form id): removes one of my posts. */
    static Object deletePost(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            if (!me().user(user.userId).posts.removeIf(p -> id.equals(p.get("id").getAsString()))) {
                throw new Fail(Server.FAIL, "内容不存在");
            }
        }
        return "删除成功";
    }

    // ---- invoices ----

    static List<JsonObject> bills(Store.User user, String brandId, int status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject bill : me().user(user.userId).bills) {
            if ((brandId == null || brandId.equals(bill.get("brandId").getAsString()))
                    && (status < 0 || bill.get("status").getAsInt() == status)) {
                list.add(bill);
            }
        }
        return list;
    }

    /** billOrder/statistical: ?brandId= -> MyBillSizeBean {applyNum, hasApplyNum}. */
    static Object billSize(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        JsonObject data = new JsonObject();
        synchronized (Server.store) {
            data.addProperty("applyNum", bills(user, request.param("brandId"), 0).size());
            data.addProperty("hasApplyNum", bills(user, request.param("brandId"), 1).size());
        }
        return data;
    }

    /** billOrder/list: ?pageIndex&pageSize&status&brandId -> MyBillBean. */
    static Object bills(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            List<JsonObject> list = bills(user, request.param("brandId"), intParam(request, "status", -1));
            return page(list, intParam(request, "pageIndex", 1), intParam(request, "pageSize", 10));
        }
    }

    // ---- short: feature shortcuts ----

    /** getAppFeatureMoreListByUserId (FunctionAppBean): the user's shortcuts in order, then every other feature. */
    static Object shortcuts(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        JsonObject data = new JsonObject();
        JsonArray have = new JsonArray();
        JsonArray more = new JsonArray();
        synchronized (Server.store) {
            List<String> ids = me().user(user.userId).shortcuts;
            JsonObject[] mine = new JsonObject[ids.size()];
            for (JsonObject category : me().features) {
                for (JsonElement e : category.getAsJsonArray("appFeatureCategoryDetailInfoQueryVos")) {
                    int at = ids.indexOf(e.getAsJsonObject().get("id").getAsString());
                    if (at >= 0) {
                        mine[at] = e.getAsJsonObject().deepCopy();
                    } else {
                        more.add(e.deepCopy());
                    }
                }
            }
            for (JsonObject o : mine) {
                if (o != null) {
                    have.add(o);
                }
            }
        }
        data.add("haveFeatures", have);
        data.add("moreFeatures", more);
        return data;
    }

    /** changeCommonUseAppFeature: ids "3,7," -> the user's shortcuts, in that order. */
    static Object saveShortcuts(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String ids = request.param("ids");
        synchronized (Server.store) {
            List<String> shortcuts = me().user(user.userId).shortcuts;
            shortcuts.clear();
            for (String id : (ids == null ? "" : ids).split(",")) {
                if (!id.trim().isEmpty()) {
                    shortcuts.add(id.trim());
                }
            }
        }
        return "保存成功";
    }

    /** course/api/mylist (BroadcastTypeParam JSON): type 0 the courses the user published (userNo), 2 those joined (participants). */
    static Object myCourses(Request request) throws Fail {
        String userNo = Endpoints.required(request, "userNo", "用户");
        String keyword = request.param("courseName") == null ? "" : request.param("courseName");
        String field = intParam(request, "type", 0) == 2 ? "participants" : "userNo";
        List<JsonObject> mine = new ArrayList<>();
        synchronized (Server.store) {
            for (JsonObject course : Server.store.live.courses.values()) {
                JsonElement who = course.get(field);
                boolean his = who != null && (who.isJsonArray() ? who.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(userNo)) : userNo.equals(who.getAsString()));
                if (his && LiveStore.str(course, "courseName").contains(keyword)) {
                    mine.add(course);
                }
            }
        }
        JsonObject page = page(mine, intParam(request, "pageCurrent", 1), intParam(request, "pageSize", 10));
        JsonObject data = new JsonObject();
        data.add("list", page.get("recordList"));
        data.add("totalCount", page.get("total"));
        data.add("pageSize", page.get("pageSize"));
        data.add("totalPage", page.get("totalPage"));
        data.add("pageCurrent", page.get("pageIndex"));
        return data;
    }

    // ---- feedback and report ----

    /** addUserSuggest (AdviceFeedbackActivity): SuggestParam JSON {content, telephone, attachPictures, userId}. */
    static Object suggest(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        Endpoints.required(request, "content", "建议内容");
        Endpoints.required(request, "telephone", "手机号");
        synchronized (Server.store) {
            JsonObject suggestion = request.json.deepCopy();
            suggestion.addProperty("userId", user.userId);
            me().suggestions.add(suggestion);
        }
        return "提交成功";
    }

    /** getUserTipoffType (ReportPersonActivity): the report reasons. */
    static Object reportTypes(Request request) throws Fail {
        Endpoints.signedIn(request);
        JsonArray list = new JsonArray();
        synchronized (Server.store) {
            for (JsonObject type : me().reportTypes) {
                list.add(type.deepCopy());
            }
        }
        return list;
    }

    /** reportUser (form): tipoffTypeContent, tipoffUserId, supplyingContent, tipoffPictures, refId, ... */
    static Object report(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String reason = Endpoints.required(request, "tipoffTypeContent", "举报原因");
        synchronized (Server.store) {
            boolean known = false;
            for (JsonObject type : me().reportTypes) {
                known |= reason.equals(type.get("name").getAsString());
            }
            if (!known) {
                throw new Fail(Server.FAIL, "举报原因不存在");
            }
            JsonObject report = new JsonObject();
            for (Map.Entry<String, String> e : request.params.entrySet()) {
                report.addProperty(e.getKey(), e.getValue());
            }
            report.addProperty("userId", user.userId);
            me().reports.add(report);
        }
        return "举报成功";
    }

    // ---- uploads ----

    /**
     * ApiService.uploadFile / uploadAttachment (multipart; the "file_upload" domain is {baseUrl}/woss):
     * keeps each file part and answers its URL, {baseUrl}/files/upload/<name>.
     */
    static Object upload(Request request) throws Fail {
        Endpoints.signedIn(request);
        String type = request.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || request.body == null) {
            throw new Fail(Server.FAIL, "没有文件");
        }
        byte[] boundary = ("--" + type.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        byte[] body = request.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headerStart);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("filename=\"");
            if (nameAt >= 0) {
                String fileName = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                synchronized (Server.store) {
                    String name = me().newId() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    me().uploads.put(name, content);
                    urls.add(Server.baseUrl() + "/files/upload/" + name);
                }
            }
            start = next;
        }
        if (urls.size() == 0) {
            throw new Fail(Server.FAIL, "没有文件");
        }
        return urls;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
