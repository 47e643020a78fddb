/*
 * Stand-in for the app's backend server (not in this tree), home area: the organisation home feed,
 * the organisation's header, the join pre-check, the share-link check, the organisation's
 * statistics and affiliate tree, its brand's stores by area (ShopStore), the settle-in consultants
 * and the app version, working on the organisations of MeStore. Paths come from HomeApi, UserApi and the URLs the home screens build;
 * an organisation's host is {baseUrl}/org/<orgId> (Server strips that prefix into Request.orgId).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import server.Server.Fail;
import server.Server.Request;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register() {
        Server.route(HomeEndpoints::indexPageData,
                "/yzn/api/v2/org/index/indexPageData", "/yzn/api/org/index/indexPageData", "/pd/api/org/index/indexPageData");
        Server.route(HomeEndpoints::orgHeadFoot, "/yzn/api/cms/home/getLogoInfo");
        Server.route(HomeEndpoints::orgFooter, "/yzn/api/ApiHomeFooterSettingsClient/getHomeFooterSettingsByOrgId");
        Server.route(HomeEndpoints::joinCheck,
                "/yzn/api/v2/org/organize/addBeforeCheck", "/yzn/api/org/organize/addBeforeCheck");
        Server.route(HomeEndpoints::canOpen, "/pd/api/v2/cms/ApiShareClient/isCanOpen");
        Server.route(HomeEndpoints::orgStatistics, "/yzn/mallplus/app/org/info");
        Server.route(HomeEndpoints::orgTree, "/yzn/mallplus/app/org/tree");
        Server.route(HomeEndpoints::storesByArea, "/yzn/mallplus/app/org/countTreeByArea");
        Server.route(HomeEndpoints::areaStores, "/yzn/mallplus/app/org/storePageList");
        Server.route(HomeEndpoints::consultInfo, "/pd/api/platform/getConsultInfo");
        Server.route(HomeEndpoints::versionInfo,
                "/pd/api/v2/user/SysVersionClient/getVersionInfo", "/pd/api/user/SysVersionClient/getVersionInfo");
        // home area: register as a merchant (the form's page data, the application)
        Server.route(HomeEndpoints::merchantPage, "/pd/api/v2/org/organize/applyCommunityAdminPageData");
        Server.route(HomeEndpoints::merchantApply, "/pd/api/v2/org/organize/applyCommunityAdmin");
        // home area: the organisation overview
        Server.route(HomeEndpoints::overview, "/yzn/api/v2/cms/surveyInfo/orgSurveyList");
        // plus: the joined orgs that CompanyMainActivity's home tab (AppHomeListFragment) loads first
        Server.route(HomeEndpoints::joinedOrgNav, "/pd/api/org/fontNavCat/indexOrganizeList");
    }

    /** plus: SchoolApi.getSecondNavigation: SecondNavigationBean with the user's joined orgs. */
    static Object joinedOrgNav(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String orgId = orgIdOf(request);
        synchronized (Server.store) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : MeEndpoints.me().user(user.userId).joinedOrgs.entrySet()) {
                if (e.getValue() != 1) {
                    continue;
                }
                JsonObject org = MeEndpoints.org(e.getKey());
                JsonObject bean = new JsonObject();
                bean.addProperty("orgId", e.getKey());
                bean.addProperty("gname", org.get("orgName").getAsString());
                bean.addProperty("icon", org.get("icon").getAsString());
                bean.addProperty("privateDomain", MeStore.privateDomain(org));
                bean.addProperty("isSelect", e.getKey().equals(orgId));
                list.add(bean);
            }
            JsonObject data = new JsonObject();
            data.addProperty("orgId", orgId);
            data.addProperty("type", request.param("type"));
            data.addProperty("isCertification", true);
            data.add("indexAddCommunityList", list);
            return data;
        }
    }

    static JsonObject survey(int contentType, String name, String field, com.google.gson.JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("contentType", contentType);
        o.addProperty("name", name);
        o.add(field, value);
        return o;
    }

    /**
     * HomeApi.getOverviewPublic (OrgOverviewActivity): the org's overview tabs: its profile (title
     * and HTML intro), when it has leaders, its leaders by level, and, when it has a contact,
     * "contact us" (the entries as JSON text).
     */
    static Object overview(Request request) throws Fail {
        synchronized (Server.store) {
            JsonObject org = MeEndpoints.org(orgIdOf(request));
            JsonObject profile = new JsonObject();
            profile.addProperty("title", org.get("orgName").getAsString());
            profile.addProperty("content", org.has("intro") ? org.get("intro").getAsString() : "");
            JsonArray sections = new JsonArray();
            sections.add(survey(0, "机构简介", "briefIntroductionRespVo", profile));
            if (org.has("leaders")) {
                sections.add(survey(1, "领导团队", "orgLeaderLevelRespVo", org.get("leaders")));
            }
            if (org.has("contact")) {
                JsonArray items = new JsonArray();
                items.add(EnterpriseEndpoints.named("title", "电话", "text", org.get("contact").getAsString()));
                JsonObject contact = new JsonObject();
                contact.addProperty("contact", items.toString());
                JsonArray contacts = new JsonArray();
                contacts.add(contact);
                sections.add(survey(3, "联系我们", "connectionRespVos", contacts));
            }
            JsonObject data = new JsonObject();
            data.add("orgSurveyListRespVos", sections);
            return data;
        }
    }

    /** One organisation type of the merchant form: its manage types, a manager and a staff identity. */
    static JsonObject merchantType(int type, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        JsonArray manageTypes = new JsonArray();
        manageTypes.add(EnterpriseEndpoints.named("manageType", 0, "manageTypeName", "多商户/集团"));
        manageTypes.add(EnterpriseEndpoints.named("manageType", 1, "manageTypeName", "单商户"));
        o.add("applyAdminManageTypeList", manageTypes);
        JsonArray identities = new JsonArray();
        identities.add(EnterpriseEndpoints.identity(1, "管理人员", 0));
        identities.add(EnterpriseEndpoints.identity(2, "员工", 1, "市场部", "技术部"));
        o.add("identityTypeInfoList", identities);
        return o;
    }

    /** HomeApi.applyCommunityAdminPageData (pageType 1): the merchant form's organisation types and agreement. */
    static Object merchantPage(Request request) throws Fail {
        Endpoints.signedIn(request);
        JsonArray types = new JsonArray();
        types.add(merchantType(0, "集团企业"));
        types.add(merchantType(1, "单体商户"));
        JsonObject info = new JsonObject();
        info.add("organisationTypeInfoList", types);
        JsonObject data = new JsonObject();
        data.addProperty("agreementWebUrl", Server.baseUrl() + "/agreement/merchant.html");
        data.add("organisationInfo", info);
        return data;
    }

    /**
     * HomeApi.applyCommunityAdmin (MerJoinParam): a named company with a brand, an applicant and a
     * licence applies; the application waits for review (state 0); the answer is its number. A
     * company name already applied for is refused.
     */
    static Object merchantApply(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String orgName = Endpoints.required(request, "orgName", "企业全称");
        Endpoints.required(request, "userName", "姓名");
        Endpoints.required(request, "certificate", "营业执照");
        if (!request.json.has("brandNameList") || request.json.getAsJsonArray("brandNameList").size() == 0) {
            throw new Fail(Server.FAIL, "请至少添加一个品牌");
        }
        synchronized (Server.store) {
            for (JsonObject application : Server.store.merchantApplications) {
                if (orgName.equals(application.get("orgName").getAsString())) {
                    throw new Fail(Server.FAIL, "该企业已提交入驻申请");
                }
            }
            JsonObject application = request.json.deepCopy();
            application.addProperty("userId", user.userId);
            application.addProperty("state", 0);
            Server.store.merchantApplications.add(application);
            return String.valueOf(Server.store.merchantApplications.size());
        }
    }

    /** The org the request is about: its host's org, else the orgId / rootOrgId / communityId param. */
    static String orgIdOf(Request request) {
        if (request.orgId != null) {
            return request.orgId;
        }
        for (String name : new String[]{"orgId", "rootOrgId", "communityId"}) {
            if (request.param(name) != null) {
                return request.param(name);
            }
        }
        return null;
    }

    static JsonObject menu(int menuType, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("menuType", menuType);
        item.addProperty("name", name);
        item.addProperty("icon", "");
        return item;
    }

    static JsonObject section(String title, String sign) {
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.addProperty("sign", sign);
        section.add("list", new JsonArray());
        return section;
    }

    /** The named fields of each item (none when the list is null). */
    static JsonArray copies(java.util.List<JsonObject> items, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items == null ? java.util.Collections.<JsonObject>emptyList() : items) {
            JsonObject copy = new JsonObject();
            for (String field : fields) {
                if (item.has(field)) {
                    copy.add(field, item.get(field));
                }
            }
            out.add(copy);
        }
        return out;
    }

    /**
     * HomeApi.getEnterpriseHome (EnterpriseHomeFragment): the org's info (isHasAdd: the user has
     * joined it), its three fixed menus (overview, affiliates, join) and its menu grid (news,
     * activities, posts, live, invite), its banners, its brand show (when seeded), and the notice,
     * news, activity and post sections: the org's notices and company news from PublishStore, its
     * activities and posts from MeStore.
     */
    static Object indexPageData(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String orgId = orgIdOf(request);
        synchronized (Server.store) {
            JsonObject org = MeEndpoints.org(orgId);
            Integer state = MeEndpoints.me().user(user.userId).joinedOrgs.get(orgId);
            JsonObject info = new JsonObject();
            info.addProperty("orgId", orgId);
            info.addProperty("communityName", org.get("orgName").getAsString());
            info.addProperty("communityIcon", org.get("icon").getAsString());
            info.addProperty("certificationStatus", 1);
            info.addProperty("type", "1");
            info.addProperty("isHasAdd", state != null && state == 1);
            JsonArray fixed = new JsonArray();
            fixed.add(menu(110, "组织概况"));
            fixed.add(menu(111, "旗下机构"));
            fixed.add(menu(116, "加入组织"));
            JsonArray grid = new JsonArray();
            grid.add(menu(101, "新闻资讯"));
            grid.add(menu(112, "活动"));
            grid.add(menu(113, "最潮分享"));
            grid.add(menu(115, "直播"));
            grid.add(menu(118, "邀请好友"));
            JsonObject menus = new JsonObject();
            menus.add("indexFixKingKongList", fixed);
            menus.add("indexKingKongList", grid);
            JsonObject data = new JsonObject();
            data.add("indexOrgInfo", info);
            data.add("indexBannerInfoList", org.has("banners") ? org.get("banners").deepCopy() : new JsonArray());
            if (org.has("brandShow")) {
                data.add("brandShowRespVo", org.get("brandShow").deepCopy());
            }
            data.add("indexKingKongMenuRespVo", menus);
            JsonObject notice = new JsonObject();
            notice.add("list", copies(Server.store.publish.notices.get(orgId), "id", "noticeTitle", "noticeContent"));
            data.add("componentNoticeInfoRespVo", notice);
            JsonObject news = section("新闻资讯", "news");
            news.add("list", copies(Server.store.publish.companyNews.get(orgId), "id", "title", "content", "image"));
            data.add("componentNewsRespVo", news);
            java.util.List<JsonObject> activities = new java.util.ArrayList<>();
            for (JsonObject a : PublishEndpoints.activitiesOf(orgId, "0")) {
                activities.add(PublishEndpoints.activityView(a, user.userId));
            }
            PublishEndpoints.newestFirst(activities, "createTime");
            JsonObject activity = section("活动", "activity");
            activity.add("list", Server.GSON.toJsonTree(activities));
            data.add("componentActivityRespVo", activity);
            java.util.List<JsonObject> posts = new java.util.ArrayList<>();
            for (JsonObject post : PublishEndpoints.orgPostsOf(orgId)) {
                posts.add(PublishEndpoints.postView(post, user.userId));
            }
            PublishEndpoints.newestFirst(posts, "createTime");
            JsonObject interFlow = section("最潮分享", "interFlow");
            interFlow.add("list", Server.GSON.toJsonTree(posts));
            data.add("componentInterFlowRespVo", interFlow);
            return data;
        }
    }

    /** HomeApi.getOrgHeadFoot: the org's name as a text header (head type 3) and a text footer. */
    static Object orgHeadFoot(Request request) throws Fail {
        synchronized (Server.store) {
            JsonObject org = MeEndpoints.org(orgIdOf(request));
            JsonObject header = new JsonObject();
            header.addProperty("headType", 3);
            header.addProperty("headContent", org.get("orgName").getAsString());
            JsonObject data = new JsonObject();
            data.add("header", header);
            // the text footer (type 3): the org's logo and name
            JsonObject footer = new JsonObject();
            footer.addProperty("footType", 3);
            footer.addProperty("picturePath", org.has("footerLogo") ? org.get("footerLogo").getAsString() : "");
            JsonArray lines = new JsonArray();
            JsonObject line = new JsonObject();
            line.addProperty("content", org.get("orgName").getAsString());
            lines.add(line);
            footer.add("contentList", lines);
            data.add("footer", footer);
            return data;
        }
    }

    /** SchoolApi.indexHomeFooter (the old shell's home tab): the org's text footer: its footer logo (seeded), name and contact. */
    static Object orgFooter(Request request) throws Fail {
        synchronized (Server.store) {
            JsonObject org = MeEndpoints.org(orgIdOf(request));
            JsonArray lines = new JsonArray();
            for (String field : new String[]{"orgName", "contact"}) {
                if (org.has(field)) {
                    JsonObject line = new JsonObject();
                    line.addProperty("content", org.get(field).getAsString());
                    lines.add(line);
                }
            }
            JsonObject footer = new JsonObject();
            footer.addProperty("fileType", 3);
            footer.addProperty("picturePath", org.has("footerLogo") ? org.get("footerLogo").getAsString() : "");
            footer.add("homeFooterSettingsQueryContentVos", lines);
            return footer;
        }
    }

    /**
     * HomeApi.checkCanJoin: the answer is the reply's code: 101 already joined, 102 a request is
     * under review, 200 may join.
     */
    static Object joinCheck(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String orgId = orgIdOf(request);
        synchronized (Server.store) {
            MeEndpoints.org(orgId);
            Integer state = MeEndpoints.me().user(user.userId).joinedOrgs.get(orgId);
            if (state != null && state == 1) {
                throw new Fail(101, "您已加入该组织");
            }
            if (state != null) {
                throw new Fail(102, "申请审核中");
            }
            return "";
        }
    }

    /** UserApi.isCanOpen: a shared link opens when its org exists. */
    static Object canOpen(Request request) {
        synchronized (Server.store) {
            return MeEndpoints.me().orgs.containsKey(orgIdOf(request));
        }
    }

    /** HomeApi.getOrgStatistical: counts of the org: itself, the cities of its stores, its members (joined users), its stores. */
    static Object orgStatistics(Request request) throws Fail {
        String orgId = orgIdOf(request);
        synchronized (Server.store) {
            MeEndpoints.org(orgId);
            int members = 0;
            for (Map.Entry<String, MeStore.UserData> e : MeEndpoints.me().users.entrySet()) {
                Integer state = e.getValue().joinedOrgs.get(orgId);
                if (state != null && state == 1) {
                    members++;
                }
            }
            int stores = 0;
            java.util.Set<String> cities = new java.util.HashSet<>();
            for (JsonObject store : Server.store.shop.stores) {
                if (ShopEndpoints.ofOrg(store, orgId)) {
                    stores++;
                    cities.add(ShopStore.str(store, "provinceName") + ShopStore.str(store, "cityName"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalOrganizationalNum", "1");
            data.addProperty("totalCityNum", String.valueOf(cities.size()));
            data.addProperty("totalMemberNum", String.valueOf(members));
            data.addProperty("storeNum", String.valueOf(stores));
            return data;
        }
    }

    /** HomeApi.getAffiliates: the org as the root of its tree, with no affiliates under it. */
    static Object orgTree(Request request) throws Fail {
        String orgId = orgIdOf(request);
        synchronized (Server.store) {
            JsonObject org = MeEndpoints.org(orgId);
            JsonObject root = new JsonObject();
            root.addProperty("orgId", orgId);
            root.addProperty("orgName", org.get("orgName").getAsString());
            root.addProperty("brandId", org.get("brandId").getAsString());
            root.addProperty("domain", MeStore.privateDomain(org));
            root.addProperty("level", 1);
            root.add("orgs", new JsonArray());
            JsonObject data = new JsonObject();
            data.add("org", root);
            data.addProperty("orgCount", 1);
            return data;
        }
    }

    /** An area row of AffiliatesDistributedBean: its name, its full name (the store list's area) and its count. */
    static JsonObject area(String area, String fullArea) {
        JsonObject o = new JsonObject();
        o.addProperty("area", area);
        o.addProperty("fullArea", fullArea);
        o.addProperty("storeCount", 0);
        o.add("subArea", new JsonArray());
        return o;
    }

    /**
     * HomeApi.getAffiliatesDistributed (brandId): the brand's stores (ShopStore) counted by
     * province, and under each province by city (full area: province and city).
     */
    static Object storesByArea(Request request) throws Fail {
        String brandId = Endpoints.required(request, "brandId", "brandId");
        synchronized (Server.store) {
            Map<String, JsonObject> areas = new java.util.LinkedHashMap<>();
            JsonArray provinces = new JsonArray();
            int count = 0;
            for (JsonObject store : Server.store.shop.stores) {
                if (!brandId.equals(ShopStore.str(store, "brandId"))) {
                    continue;
                }
                String province = String.valueOf(ShopStore.str(store, "provinceName"));
                String city = String.valueOf(ShopStore.str(store, "cityName"));
                JsonObject p = areas.get(province);
                if (p == null) {
                    p = area(province, province);
                    areas.put(province, p);
                    provinces.add(p);
                }
                JsonObject c = areas.get(province + city);
                if (c == null) {
                    c = area(city, province + city);
                    areas.put(province + city, c);
                    p.getAsJsonArray("subArea").add(c);
                }
                p.addProperty("storeCount", p.get("storeCount").getAsInt() + 1);
                c.addProperty("storeCount", c.get("storeCount").getAsInt() + 1);
                count++;
            }
            JsonObject data = new JsonObject();
            data.add("areaCount", provinces);
            data.addProperty("count", count);
            return data;
        }
    }

    /**
     * HomeApi.getAffiliatesShops (brandId, area, location, pageIndex, pageSize): the brand's stores
     * in the area (a province, or a province and city), with their distance from the location,
     * nearest first.
     */
    static Object areaStores(Request request) throws Fail {
        String brandId = Endpoints.required(request, "brandId", "brandId");
        String area = Endpoints.required(request, "area", "area");
        synchronized (Server.store) {
            String location = request.param("location");
            java.util.List<JsonObject> stores = new java.util.ArrayList<>();
            for (JsonObject store : Server.store.shop.stores) {
                String province = String.valueOf(ShopStore.str(store, "provinceName"));
                if (brandId.equals(ShopStore.str(store, "brandId"))
                        && (area.equals(province) || area.equals(province + ShopStore.str(store, "cityName")))) {
                    stores.add(store);
                }
            }
            stores.sort(java.util.Comparator.comparingDouble(store -> ShopEndpoints.meters(store, location)));
            stores.replaceAll(store -> ShopEndpoints.withDistance(store, location));
            return MeEndpoints.page(stores, MeEndpoints.intParam(request, "pageIndex", 1), MeEndpoints.intParam(request, "pageSize", 10));
        }
    }

    /** HomeApi.getSettleConsult (SettleConsultActivity): the settle-in consultants' phones. */
    static Object consultInfo(Request request) {
        JsonArray phones = new JsonArray();
        JsonObject phone = new JsonObject();
        phone.addProperty("name", "入驻咨询");
        phone.addProperty("phone", "400-000-0000");
        phones.add(phone);
        JsonObject info = new JsonObject();
        info.add("companyTelephone", phones);
        JsonObject data = new JsonObject();
        data.add("platformInfo", info);
        return data;
    }

    /** HomeApi.getVersionInfo: the newest version of the app (the one the app sends). */
    static Object versionInfo(Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("version", "V1.8.9");
        data.addProperty("url", "");
        data.addProperty("updateContent", "");
        data.addProperty("size", "");
        data.addProperty("isForce", 0);
        data.addProperty("canUpdate", false);
        return data;
    }
}
