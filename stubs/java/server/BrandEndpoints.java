/*
 * Stand-in for the app's backend server (not in this tree), brand area: the brand directory's
 * industries, the brand search (by industry, brand type and keyword, a page at a time) and the
 * brand page's tab bar, read from the seed section "brand". Paths come from HomeApi
 * (getIndustryAttrList, getAllOrgBrandInfo, getAppTabBars).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Server.Fail;
import server.Server.Request;

final class BrandEndpoints {

    private BrandEndpoints() {
    }

    static void register() {
        Server.route(BrandEndpoints::industries, "/pd/api/v2/industry/ApiOrgIndustryInfoClient/getIndustryAttrList");
        Server.route(BrandEndpoints::searchBrands, "/pd/api/v2/brand/ApiOrgBrandInfoClient/v2/getAllOrgBrandInfo");
        Server.route(BrandEndpoints::tabBars,
                "/pd/api//sys/appTabBar/getAppTabBarsNew", "/pd/api/sys/appTabBar/getAppTabBarsNew");
    }

    static JsonArray section(String name) {
        synchronized (Server.store) {
            JsonArray a = Server.store.brand.getAsJsonArray(name);
            return a == null ? new JsonArray() : a.deepCopy();
        }
    }

    /** HomeApi.getIndustryAttrList: the industries (TradeBean: id, name, logo). */
    static Object industries(Request request) {
        return section("industries");
    }

    /** A filter value left out, empty or "-1" matches all. */
    static boolean matches(String want, JsonObject brand, String field) {
        return want == null || want.isEmpty() || "-1".equals(want)
                || (brand.has(field) && want.equals(brand.get(field).getAsString()));
    }

    static int number(String value, int fallback) {
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * HomeApi.getAllOrgBrandInfo (PostParam): the brands of the industry (bizType) and brand type
     * whose name holds the keyword, as SearchItemList (each with its org's private domains, which
     * a tap on the brand opens the shop with); hasMore is 1 while later pages remain.
     */
    static Object searchBrands(Request request) throws Fail {
        String keyword = request.param("keyword");
        JsonArray found = new JsonArray();
        for (JsonElement e : section("brands")) {
            JsonObject brand = e.getAsJsonObject();
            if (matches(request.param("bizType"), brand, "bizType")
                    && matches(request.param("brandType"), brand, "brandType")
                    && (keyword == null || brand.get("brandName").getAsString().contains(keyword))) {
                found.add(brand);
            }
        }
        int pageIndex = Math.max(1, number(request.param("pageIndex"), 1));
        int pageSize = Math.max(1, number(request.param("pageSize"), 15));
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
            JsonObject brand = found.get(i).getAsJsonObject().deepCopy();
            brand.addProperty("privateDomain", MeStore.privateDomain(MeEndpoints.org(brand.get("orgId").getAsString())));
            page.add(brand);
        }
        JsonObject data = new JsonObject();
        data.add("recordList", page);
        data.addProperty("total", found.size());
        data.addProperty("pageIndex", pageIndex);
        data.addProperty("pageSize", pageSize);
        data.addProperty("hasMore", pageIndex * pageSize < found.size() ? 1 : 0);
        return data;
    }

    /** HomeApi.getAppTabBars: the brand page's tabs (BrandAppBarBean: menuPic, menuUrl). */
    static Object tabBars(Request request) {
        return section("tabBars");
    }
}
