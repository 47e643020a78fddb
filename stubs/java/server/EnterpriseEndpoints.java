/*
 * Stand-in for the app's backend server (not in this tree), enterprise area: the join form of an
 * organisation (its page data, the search of organisations under a group, the application), on
 * the organisations and memberships of MeStore. Paths come from HomeApi (postJoinOrgPage,
 * searchOrgsUnderGroup, submitOrgForm), sent to the organisation's host {baseUrl}/org/<orgId>.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Server.Fail;
import server.Server.Request;

final class EnterpriseEndpoints {

    private EnterpriseEndpoints() {
    }

    static void register() {
        Server.route(EnterpriseEndpoints::joinPage, "/yzn/api/v2/org/organize/addPageData");
        Server.route(EnterpriseEndpoints::orgSearch, "/yzn/api/v2/org/organize/addOrganizationalSearch");
        Server.route(EnterpriseEndpoints::join, "/yzn/api/v2/org/organize/add");
        Server.route(EnterpriseEndpoints::topNav, "/api/menu/indexTopNavCat");
        Server.route(EnterpriseEndpoints::topNavEdit, "/api/menu/indexTopNavCatEdit");
    }

    static JsonObject named(String idName, Object id, String nameField, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(idName, String.valueOf(id));
        o.addProperty(nameField, name);
        return o;
    }

    /** One identity of the form: its departments and posts. */
    static JsonObject identity(int id, String name, int type, String... depts) {
        JsonObject o = new JsonObject();
        o.addProperty("identityTypeId", id);
        o.addProperty("name", name);
        o.addProperty("type", type);
        JsonArray deptList = new JsonArray();
        for (int i = 0; i < depts.length; i++) {
            deptList.add(named("deptId", id * 10 + i + 1, "deptName", depts[i]));
        }
        o.add("communityDeptList", deptList);
        JsonArray posts = new JsonArray();
        posts.add(named("postId", id * 10 + 1, "postName", type == 0 ? "总经理" : "专员"));
        posts.add(named("postId", id * 10 + 2, "postName", type == 0 ? "副总经理" : "主管"));
        o.add("communityPostList", posts);
        return o;
    }

    /**
     * HomeApi.postJoinOrgPage: the org as a single company (organisation 1) with one member type:
     * managers (first identity, with manage types) and staff (second identity, with departments).
     */
    static Object joinPage(Request request) throws Fail {
        Endpoints.signedIn(request);
        String orgId = Endpoints.required(request, "orgId", "组织id");
        synchronized (Server.store) {
            JsonObject org = MeEndpoints.org(orgId);
            JsonObject type = new JsonObject();
            type.addProperty("name", org.get("orgName").getAsString());
            type.addProperty("type", 1);
            JsonArray manageTypes = new JsonArray();
            JsonObject manage = new JsonObject();
            manage.addProperty("manageType", 1);
            manage.addProperty("manageTypeName", "企业管理");
            manageTypes.add(manage);
            type.add("applyAdminManageTypeList", manageTypes);
            JsonArray identities = new JsonArray();
            identities.add(identity(1, "管理人员", 0));
            identities.add(identity(2, "员工", 1, "市场部", "技术部"));
            type.add("identityTypeInfoList", identities);
            JsonArray types = new JsonArray();
            types.add(type);
            JsonObject info = new JsonObject();
            info.add("organisationTypeInfoList", types);
            JsonObject data = new JsonObject();
            data.addProperty("orgId", orgId);
            data.addProperty("orgName", org.get("orgName").getAsString());
            data.addProperty("companyId", orgId);
            data.addProperty("companyName", org.get("orgName").getAsString());
            data.addProperty("organisation", 1);
            data.add("organisationInfo", info);
            return data;
        }
    }

    /** HomeApi.searchOrgsUnderGroup: the orgs whose name holds the keyword. */
    static Object orgSearch(Request request) throws Fail {
        Endpoints.signedIn(request);
        String keyword = request.param("keyWord") == null ? "" : request.param("keyWord");
        JsonArray list = new JsonArray();
        synchronized (Server.store) {
            for (Map.Entry<String, JsonObject> e : MeEndpoints.me().orgs.entrySet()) {
                String name = e.getValue().get("orgName").getAsString();
                if (name.contains(keyword)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("orgId", Long.parseLong(e.getKey()));
                    o.addProperty("orgName", name);
                    list.add(o);
                }
            }
        }
        return list;
    }

    /**
     * HomeApi.submitOrgForm (JoinOrgParam): a named applicant with a post and a phone applies; the
     * membership waits for review (state 0) and the answer is "1" (pending).
     */
    static Object join(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String orgId = Endpoints.required(request, "orgId", "组织id");
        Endpoints.required(request, "userName", "姓名");
        Endpoints.required(request, "linkPhone", "联系电话");
        synchronized (Server.store) {
            MeEndpoints.org(orgId);
            Map<String, Integer> joined = MeEndpoints.me().user(user.userId).joinedOrgs;
            if (joined.containsKey(orgId)) {
                throw new Fail(101, "您已加入该组织");
            }
            joined.put(orgId, 0);
        }
        return "1";
    }

    /** The home top-nav categories: catId -> name; the first is fixed. */
    static final String[][] NAV_CATS = {{"1", "推荐"}, {"2", "资讯"}, {"3", "活动"}, {"4", "商城"}};

    static List<String> navOf(String userId) {
        List<String> order = Server.store.topNav.get(userId);
        return order != null ? order : Arrays.asList("1", "2");
    }

    static JsonObject navCat(String catId) {
        for (String[] cat : NAV_CATS) {
            if (cat[0].equals(catId)) {
                JsonObject o = named("catId", catId, "name", cat[1]);
                o.addProperty("fix", "1".equals(catId));
                return o;
            }
        }
        return null;
    }

    /** SchoolApi.getIndexTopNavCat: the user's categories in their order, then the others. */
    static Object topNav(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        JsonArray current = new JsonArray();
        JsonArray more = new JsonArray();
        synchronized (Server.store) {
            List<String> order = navOf(user.userId);
            for (String catId : order) {
                current.add(navCat(catId));
            }
            for (String[] cat : NAV_CATS) {
                if (!order.contains(cat[0])) {
                    more.add(navCat(cat[0]));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("currentTopNavCatList", current);
        data.add("moreTopNavCatList", more);
        return data;
    }

    /** SchoolApi.indexTopNavCatEdit: catIds "3,1," becomes the user's order; unknown ids are refused. */
    static Object topNavEdit(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String catIds = request.param("catIds") == null ? "" : request.param("catIds");
        List<String> order = new ArrayList<>();
        for (String catId : catIds.split(",")) {
            if (catId.isEmpty()) {
                continue;
            }
            if (navCat(catId) == null) {
                throw new Fail(Server.FAIL, "栏目不存在");
            }
            order.add(catId);
        }
        synchronized (Server.store) {
            Server.store.topNav.put(user.userId, order);
        }
        return "";
    }
}
