/*
 * Stand-in for the app's backend server (not in this tree), shop area part 1: the endpoints of
 * the shop home, nearby stores, category tree and category goods, goods search, topics, goods
 * detail and SKUs, favourites and the cart, from app.shop.api.ShopApi (M = /yzn/mallplus/app);
 * the older module_shop ShopApi's paths of the store search, nearby stores, cart and store home
 * (its title, entry, categories and goods), without /v2, from the same store.
 * Everything reads and changes Server.store.shop (ShopStore). The cart belongs to the user the
 * request names (userId) or, when it names none, to the signed-in user.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Server.Fail;
import server.Server.Request;
import server.ShopStore.CartItem;

final class ShopEndpoints {

    static final String M = "/yzn/mallplus/app";

    private ShopEndpoints() {
    }

    static void register() {
        Server.route(ShopEndpoints::home, M + "/app/home/main");
        Server.route(ShopEndpoints::publicLogo, "/pd/api/cms/home/getLogoInfo");
        Server.route(ShopEndpoints::brandLogo, M + "/brand/home/getBrandLogoInfo");
        Server.route(ShopEndpoints::nearbyStores, M + "/v2/StoreController/getMallShopListInfo", M + "/StoreController/getMallShopListInfo");
        Server.route(ShopEndpoints::storeTop, M + "/v2/StoreController/getTopInfo", M + "/StoreController/getTopInfo");
        Server.route(ShopEndpoints::storeSearch, M + "/StoreController/searchMallShop");
        Server.route(ShopEndpoints::categories, M + "/app/home/category");
        Server.route(ShopEndpoints::categoryGoods, M + "/v2/product/pageList");
        Server.route(ShopEndpoints::search, M + "/v2/search/search");
        Server.route(ShopEndpoints::suggestions, M + "/v2/search/searchAssociation");
        Server.route(ShopEndpoints::topic, M + "/v2/storeTopic/getStoreTopicById");
        Server.route(ShopEndpoints::productInfo, M + "/v2/product/info");
        Server.route(ShopEndpoints::relatedProducts, M + "/v2/product/productRelationList");
        Server.route(ShopEndpoints::attributes, M + "/v2/product/getAttributeList");
        Server.route(ShopEndpoints::addFavorite, M + "/v2/MemberCollection/addFavorite");
        Server.route(ShopEndpoints::deleteFavorite, M + "/v2/MemberCollection/delete");
        Server.route(ShopEndpoints::addCart, M + "/v2/cart/addCart");
        Server.route(ShopEndpoints::cartTotal, M + "/v2/cart/productTotal", M + "/cart/productTotal");
        Server.route(ShopEndpoints::cartList, M + "/v2/cart/list", M + "/cart/list");
        Server.route(ShopEndpoints::cartQuantity, M + "/v2/cart/update/quantity");
        Server.route(ShopEndpoints::cartGoodsAttr, M + "/v2/cart/getProduct/goodsAttr");
        Server.route(ShopEndpoints::cartChangeSku, M + "/v2/cart/update/attr");
        Server.route(ShopEndpoints::cartDelete, M + "/v2/cart/delete");
        Server.route(ShopEndpoints::cartToFavorites, M + "/v2/cart/cartRemoveFavorites");
        Server.route(ShopEndpoints::settlementPreview, M + "/v2/order/submitPreview");
        Server.route(ShopEndpoints::adviser, M + "/adviser/getAdviser");
        // the older module's store home (its ShopApi): a store's home, title, entry, categories and goods
        Server.route(ShopEndpoints::storeHome, M + "/storeHome/*");
        Server.route(ShopEndpoints::storeTitle, M + "/storeHome/title/setting/query");
        Server.route(ShopEndpoints::enterStore, M + "/StoreController/enterStore");
        Server.route(ShopEndpoints::storeCategories, M + "/category/getProductCategoryList");
        Server.route(ShopEndpoints::storeCategoryGoods, M + "/product/recommendList");
    }

    // ---- helpers ----

    static ShopStore shop() {
        return Server.store.shop;
    }

    /** The userId the request names, else the signed-in user's. */
    static String user(Request request) throws Fail {
        String userId = request.param("userId");
        if (userId == null || userId.isEmpty()) {
            userId = request.param("memberId");
        }
        return userId != null && !userId.isEmpty() ? userId : Endpoints.signedIn(request).userId;
    }

    static int intParam(Request request, String name, int def) {
        try {
            return Integer.parseInt(request.param(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    static JsonObject product(Request request) throws Fail {
        JsonObject product = shop().product(request.param("productId"));
        if (product == null) {
            throw new Fail(Server.FAIL, "商品不存在");
        }
        return product;
    }

    static Set<Long> idSet(String ids) {
        Set<Long> set = new LinkedHashSet<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    set.add(Long.parseLong(id.trim()));
                }
            }
        }
        return set;
    }

    static JsonObject page(List<JsonObject> all, int pageIndex, int pageSize) {
        JsonArray records = new JsonArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("recordList", records);
        page.addProperty("total", all.size());
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        page.addProperty("hasMore", from + pageSize < all.size() ? 1 : 0);
        return page;
    }

    /** The short product row most lists use: id, name, price, first picture, stock. */
    static JsonObject brief(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", ShopStore.str(p, "productId"));
        o.addProperty("productName", ShopStore.str(p, "productName"));
        o.addProperty("price", ShopStore.str(p, "price"));
        o.addProperty("pic", ShopStore.str(p, "pic"));
        o.addProperty("stock", shop().totalStock(p));
        return o;
    }

    static List<JsonObject> productsOf(Set<String> categoryIds) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : shop().products.values()) {
            if (categoryIds == null || categoryIds.contains(ShopStore.str(p, "productCategoryId"))) {
                list.add(p);
            }
        }
        return list;
    }

    // ---- home ----

    /**
     * ShopApi.getShopHomeIndex: the home page of the asked store (brandId, storeId, location): the
     * topics holding goods of its brand, each with those goods, as banners and rows, the
     * categories holding its brand's goods, and the store's header and footer.
     */
    static Object home(Request request) throws Fail {
        ShopStore shop = shop();
        JsonObject store = shop.storeOrDefault(request.param("storeId"), request.param("brandId"));
        if (store == null) {
            throw new Fail(Server.FAIL, "门店不存在");
        }
        JsonObject home = new JsonObject();
        home.add("storeInfo", store.deepCopy());
        home.addProperty("isMember", holdsCard(request, ShopStore.str(store, "storeId")) ? 1 : 0);
        JsonObject focus = new JsonObject();
        focus.addProperty("focusType", 1);
        JsonArray banners = new JsonArray();
        JsonArray topics = brandTopics(ShopStore.str(store, "brandId"), banners);
        focus.add("homeFocusList", banners);
        home.add("focus", focus);
        home.add("functionArea", shop.functionArea.deepCopy());
        home.add("categorys", homeCategories(shop.categories, ShopStore.str(store, "brandId")));
        home.add("auArea", new JsonArray());
        home.add("topics", topics);
        home.add("headerAndFooter", headerAndFooter(store));
        return home;
    }

    /**
     * A store's header and footer (HeadFootBean): its brand as a text header (head type 3) and its
     * seeded footerSettings as a text footer (foot type 3: the logo and up to three lines).
     */
    static JsonObject headerAndFooter(JsonObject store) {
        JsonObject header = new JsonObject();
        header.addProperty("headType", 3);
        header.addProperty("headContent", ShopStore.str(store, "brandName"));
        JsonObject o = new JsonObject();
        o.add("header", header);
        if (store.has("footerSettings")) {
            JsonObject settings = store.getAsJsonObject("footerSettings");
            JsonObject footer = new JsonObject();
            footer.addProperty("footType", 3);
            footer.addProperty("picturePath", ShopStore.str(settings, "logoPath"));
            JsonArray lines = new JsonArray();
            for (String key : new String[]{"content1", "content2", "content3"}) {
                if (ShopStore.str(settings, key) != null) {
                    JsonObject line = new JsonObject();
                    line.addProperty("content", ShopStore.str(settings, key));
                    lines.add(line);
                }
            }
            footer.add("contentList", lines);
            o.add("footer", footer);
        }
        return o;
    }

    /** Whether the signed-in user (or the one the request names) holds a member card at the store. */
    static boolean holdsCard(Request request, String storeId) {
        try {
            return Server.store.shopOrders.card(user(request), storeId) != null;
        } catch (Fail guest) {
            return false;
        }
    }

    /** The store the request names, or Fail. */
    static JsonObject storeOf(String storeId) throws Fail {
        JsonObject store = shop().store(storeId);
        if (store == null) {
            throw new Fail(Server.FAIL, "门店不存在");
        }
        return store;
    }

    /**
     * The older module's ShopApi.indexHomeStore (storeHome/{storeId}): the store, its slogan and
     * footer, and the topics holding goods of its brand, each with those goods, as banners and as
     * rows (HomeIndexBean).
     */
    static Object storeHome(Request request) throws Fail {
        JsonObject store = storeOf(request.path.substring(request.path.lastIndexOf('/') + 1));
        JsonArray banners = new JsonArray();
        JsonArray topics = brandTopics(ShopStore.str(store, "brandId"), banners);
        JsonObject focus = new JsonObject();
        focus.add("homeFocusList", banners);
        JsonObject home = new JsonObject();
        home.add("mallShopHomeVo", store.deepCopy());
        home.add("homeFocusSetting", focus);
        home.add("topicHomePage", topics);
        // the store's own guide title (ShopGuideTitleBean) and footer (ShopFootBean), as seeded
        for (String part : new String[]{"homeSlogan", "footerSettings"}) {
            if (store.has(part)) {
                home.add(part, store.get(part).deepCopy());
            }
        }
        return home;
    }

    /** The older module's ShopApi.indexHomeTitle (storeId): the store's brand as the title, its logo when it has one. */
    static Object storeTitle(Request request) throws Fail {
        JsonObject store = storeOf(request.param("storeId"));
        String logo = "";
        for (JsonObject b : shop().brands) {
            if (ShopStore.str(b, "brandId").equals(ShopStore.str(store, "brandId")) && ShopStore.str(b, "brandLogo") != null) {
                logo = ShopStore.str(b, "brandLogo");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", ShopStore.str(store, "storeId"));
        o.addProperty("brandId", ShopStore.str(store, "brandId"));
        o.addProperty("brandName", ShopStore.str(store, "brandName"));
        o.addProperty("orgId", ShopStore.str(store, "orgId"));
        o.addProperty("brandLogo", logo);
        o.addProperty("logoPic", logo);
        o.addProperty("isTitleLogo", logo.isEmpty() ? 0 : 1);
        return o;
    }

    /** The older module's ShopApi.storeEnter (storeId, browseAddress, userId): notes the user's visit to the store. */
    static Object enterStore(Request request) throws Fail {
        JsonObject store = storeOf(request.param("storeId"));
        shop().visit(user(request), ShopStore.str(store, "storeId"), request.param("browseAddress"));
        return "success";
    }

    /** The goods of the store's brand (of all brands when the store is unknown) in the categories. */
    static List<JsonObject> brandGoods(String storeId, Set<String> categoryIds) {
        JsonObject store = shop().store(storeId);
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject p : productsOf(categoryIds)) {
            if (store == null || ShopStore.str(store, "brandId").equals(ShopStore.str(p, "brandId"))) {
                goods.add(p);
            }
        }
        return goods;
    }

    /** The categories of the level holding goods of the store's brand, as FirstSortBean (each with its list). */
    static JsonArray storeCategoryTree(List<JsonObject> level, String storeId, int depth) {
        JsonArray out = new JsonArray();
        for (JsonObject c : level) {
            int count = brandGoods(storeId, shop().categoryAndBelow(ShopStore.str(c, "id"))).size();
            if (count > 0) {
                List<JsonObject> kids = new ArrayList<>();
                if (c.has("children")) {
                    for (JsonElement e : c.getAsJsonArray("children")) {
                        kids.add(e.getAsJsonObject());
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", c.get("id").getAsLong());
                o.addProperty("categoryName", ShopStore.str(c, "name"));
                o.addProperty("icon", ShopStore.str(c, "icon"));
                o.addProperty("level", depth);
                o.addProperty("productCategoryCount", count);
                o.add("list", storeCategoryTree(kids, storeId, depth + 1));
                out.add(o);
            }
        }
        return out;
    }

    /** The older module's ShopApi.getShopCategory (storeId): the category tree of the store's goods. */
    static Object storeCategories(Request request) {
        return storeCategoryTree(shop().categories, request.param("storeId"), 0);
    }

    /** The older module's ShopApi.categoryRecommendList (productCategoryId, storeId, paged): the store's goods of the category. */
    static Object storeCategoryGoods(Request request) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject p : brandGoods(request.param("storeId"), shop().categoryAndBelow(request.param("productCategoryId")))) {
            goods.add(brief(p));
        }
        return page(goods, intParam(request, "pageIndex", 1), intParam(request, "pageSize", 10));
    }

    /**
     * The category tree as the home's category row reads it: the categories of each level holding
     * goods of the store's brand, each with up to 6 of them.
     */
    static JsonArray homeCategories(List<JsonObject> level, String brandId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : level) {
            JsonArray products = new JsonArray();
            for (JsonObject p : productsOf(shop().categoryAndBelow(ShopStore.str(c, "id")))) {
                if (products.size() < 6 && brandId.equals(ShopStore.str(p, "brandId"))) {
                    products.add(brief(p));
                }
            }
            if (products.size() == 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", ShopStore.str(c, "id"));
            o.addProperty("name", ShopStore.str(c, "name"));
            o.addProperty("icon", ShopStore.str(c, "icon"));
            List<JsonObject> kids = new ArrayList<>();
            if (c.has("children")) {
                for (JsonElement e : c.getAsJsonArray("children")) {
                    kids.add(e.getAsJsonObject());
                }
            }
            o.add("children", homeCategories(kids, brandId));
            o.add("product", products);
            out.add(o);
        }
        return out;
    }

    /** The topic as topicOut with only its goods of the brand. */
    static JsonObject topicOut(JsonObject t, String brandId) {
        JsonObject o = topicOut(t);
        JsonArray goods = new JsonArray();
        for (JsonElement g : o.getAsJsonArray("topicRecProductDtoList")) {
            if (brandId.equals(ShopStore.str(shop().product(ShopStore.str(g.getAsJsonObject(), "productId")), "brandId"))) {
                goods.add(g);
            }
        }
        o.add("topicRecProductDtoList", goods);
        return o;
    }

    /** The topics holding goods of the brand, each with those goods (and its cover); adds each one's banner to banners. */
    static JsonArray brandTopics(String brandId, JsonArray banners) {
        JsonArray topics = new JsonArray();
        for (JsonObject t : shop().topics.values()) {
            JsonObject o = topicOut(t, brandId);
            if (o.getAsJsonArray("topicRecProductDtoList").size() > 0) {
                o.addProperty("cover", ShopStore.str(t, "coverPicPath"));
                topics.add(o);
                JsonObject banner = new JsonObject();
                banner.addProperty("topicId", ShopStore.str(t, "id"));
                banner.addProperty("title", ShopStore.str(t, "title"));
                banner.addProperty("subTitle", ShopStore.str(t, "subTitle"));
                banner.addProperty("cover", ShopStore.str(t, "coverPicPath"));
                banner.addProperty("focusType", "1");
                banners.add(banner);
            }
        }
        return topics;
    }

    static JsonObject topicOut(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("productIds");
        JsonArray products = new JsonArray();
        if (t.has("productIds")) {
            for (JsonElement id : t.getAsJsonArray("productIds")) {
                JsonObject p = shop().product(id.getAsString());
                if (p != null) {
                    products.add(brief(p));
                }
            }
        }
        o.add("topicRecProductDtoList", products);
        return o;
    }

    /** ShopApi.getPublicLogoInfo: the seed's public header, mall header and org header (探索's top left); no pictures, so the titles show as text. */
    static Object publicLogo(Request request) {
        JsonObject o = new JsonObject();
        o.add("header", shop().publicHeader.deepCopy());
        o.add("mallHeader", shop().mallHeader.deepCopy());
        o.add("orgHeader", shop().orgHeader.deepCopy());
        return o;
    }

    /** ShopApi.getBrandLogoInfo: the header and footer of the asked store (brandId, storeId), as the home answers them. */
    static Object brandLogo(Request request) {
        JsonObject store = shop().storeOrDefault(request.param("storeId"), request.param("brandId"));
        return store == null ? new JsonObject() : headerAndFooter(store);
    }

    // ---- nearby stores ----

    /**
     * Meters from the location ("longitude,latitude", as the store's own) a request sends to the
     * store; MAX_VALUE when either is missing.
     */
    static double meters(JsonObject store, String location) {
        String[] from = location == null ? new String[0] : location.split(",");
        String[] to = ShopStore.str(store, "location") == null ? new String[0] : ShopStore.str(store, "location").split(",");
        if (from.length != 2 || to.length != 2) {
            return Double.MAX_VALUE;
        }
        try {
            double lng1 = Math.toRadians(Double.parseDouble(from[0].trim()));
            double lat1 = Math.toRadians(Double.parseDouble(from[1].trim()));
            double lng2 = Math.toRadians(Double.parseDouble(to[0].trim()));
            double lat2 = Math.toRadians(Double.parseDouble(to[1].trim()));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    /** The store with its distance from the request's location in whole meters, as the lists format it ("0" when unknown). */
    static JsonObject withDistance(JsonObject store, String location) {
        JsonObject o = store.deepCopy();
        double m = meters(store, location);
        o.addProperty("distance", m == Double.MAX_VALUE ? "0" : String.valueOf(Math.round(m)));
        return o;
    }

    /** A store of the org: its own org or its parent (rootOrgId); any store without an org asked for. */
    static boolean ofOrg(JsonObject store, String orgId) {
        return orgId == null || orgId.isEmpty()
                || orgId.equals(ShopStore.str(store, "orgId")) || orgId.equals(ShopStore.str(store, "rootOrgId"));
    }

    /**
     * ShopApi.getNearbyStores: the org's stores of a brand (all brands without one), each with its distance from the location,
     * nearest first; all of them (its callers ask no page).
     */
    static Object nearbyStores(Request request) {
        String brandId = request.param("brandId");
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject s : shop().stores) {
            if ((brandId == null || brandId.isEmpty() || brandId.equals(ShopStore.str(s, "brandId"))) && ofOrg(s, request.param("orgId"))) {
                near.add(withDistance(s, request.param("location")));
            }
        }
        near.sort(Comparator.comparingDouble(s -> meters(s, request.param("location"))));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        return out;
    }

    /** module_shop ShopApi.storeSearch: the org's store of the brand (any brand without one) nearest the location; none: no data. */
    static Object storeSearch(Request request) {
        JsonObject nearest = null;
        for (JsonElement s : (JsonArray) nearbyStores(request)) {
            if (nearest == null || Double.parseDouble(ShopStore.str(s.getAsJsonObject(), "distance")) < Double.parseDouble(ShopStore.str(nearest, "distance"))) {
                nearest = s.getAsJsonObject();
            }
        }
        return nearest;
    }

    /** ShopApi.getStoreTop: the brands with stores of the org, and the banners above them: the topics holding goods of those brands. */
    static Object storeTop(Request request) {
        JsonArray brands = new JsonArray();
        Set<String> brandIds = new LinkedHashSet<>();
        for (JsonObject b : shop().brands) {
            for (JsonObject s : shop().stores) {
                if (ShopStore.str(b, "brandId").equals(ShopStore.str(s, "brandId")) && ofOrg(s, request.param("orgId"))) {
                    brands.add(b.deepCopy());
                    brandIds.add(ShopStore.str(b, "brandId"));
                    break;
                }
            }
        }
        JsonArray banners = new JsonArray();
        for (JsonObject t : shop().topics.values()) {
            boolean ofBrands = false;
            for (JsonElement g : topicOut(t).getAsJsonArray("topicRecProductDtoList")) {
                ofBrands |= brandIds.contains(ShopStore.str(shop().product(ShopStore.str(g.getAsJsonObject(), "productId")), "brandId"));
            }
            if (!ofBrands) {
                continue;
            }
            JsonObject banner = new JsonObject();
            banner.addProperty("bannerId", ShopStore.str(t, "id"));
            banner.addProperty("picUrl", ShopStore.str(t, "coverPicPath"));
            banner.addProperty("title", ShopStore.str(t, "title"));
            banners.add(banner);
        }
        JsonObject o = new JsonObject();
        o.add("storeBrandInfoVoList", brands);
        o.add("storeBannerInfos", banners);
        return o;
    }

    // ---- categories and goods lists ----

    /** ShopApi.getCategories: the category tree (storeId): the categories holding goods of the store's brand (all of them when the store is unknown). */
    static Object categories(Request request) {
        return categoryTree(shop().categories, request.param("storeId"));
    }

    /** The categories of the level holding goods of the store's brand, each with its children so chosen. */
    static JsonArray categoryTree(List<JsonObject> level, String storeId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : level) {
            if (shop().store(storeId) == null || !brandGoods(storeId, shop().categoryAndBelow(ShopStore.str(c, "id"))).isEmpty()) {
                List<JsonObject> kids = new ArrayList<>();
                if (c.has("children")) {
                    for (JsonElement e : c.getAsJsonArray("children")) {
                        kids.add(e.getAsJsonObject());
                    }
                }
                JsonObject o = c.deepCopy();
                o.add("children", categoryTree(kids, storeId));
                out.add(o);
            }
        }
        return out;
    }

    /**
     * ShopApi.searchProductsByCategory: goods of the store's brand (storeId) in a category and the
     * categories under it, optionally matching keyword; orderBy 0 newest first, 1 price high to low,
     * 2 low to high; paged.
     */
    static Object categoryGoods(Request request) {
        String categoryId = request.param("productCategoryId");
        String keyword = request.param("keyword");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject p : brandGoods(request.param("storeId"), categoryId == null ? null : shop().categoryAndBelow(categoryId))) {
            if (keyword == null || keyword.isEmpty() || ShopStore.str(p, "productName").contains(keyword)) {
                goods.add(p);
            }
        }
        int orderBy = intParam(request, "orderBy", 0);
        if (orderBy == 1 || orderBy == 2) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
            goods.sort(orderBy == 1 ? byPrice.reversed() : byPrice);
        } else {
            goods.sort(Comparator.comparingLong((JsonObject p) -> p.has("createTime") ? p.get("createTime").getAsLong() : 0).reversed());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : goods) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.get("productId").getAsLong());
            o.addProperty("productName", ShopStore.str(p, "productName"));
            o.addProperty("productSn", ShopStore.str(p, "productSn"));
            o.addProperty("price", p.get("price").getAsDouble());
            o.addProperty("originalPrice", p.get("price").getAsDouble());
            o.addProperty("pic", ShopStore.str(p, "pic"));
            o.addProperty("stock", shop().totalStock(p));
            rows.add(o);
        }
        int pageIndex = intParam(request, "pageIndex", 1);
        int pageSize = intParam(request, "pageSize", 10);
        JsonObject page = page(rows, pageIndex, pageSize);
        page.addProperty("pageIndex", pageIndex);
        JsonObject o = new JsonObject();
        o.add("pmsProductPageListProductInfoVos", page);
        return o;
    }

    /** ShopApi.searchGoods: goods whose name holds the keyword (keyword, pageIndex, pageSize). */
    static Object search(Request request) {
        String keyword = request.param("keyword") == null ? "" : request.param("keyword").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : shop().products.values()) {
            if (ShopStore.str(p, "productName").contains(keyword)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.get("productId").getAsLong());
                o.addProperty("productId", p.get("productId").getAsLong());
                o.addProperty("productName", ShopStore.str(p, "productName"));
                o.addProperty("subTitle", ShopStore.str(p, "subTitle"));
                o.addProperty("price", p.get("price").getAsDouble());
                o.addProperty("originalPrice", p.get("price").getAsDouble());
                o.addProperty("pic", ShopStore.str(p, "pic"));
                o.addProperty("stock", shop().totalStock(p));
                o.addProperty("publishStatus", 1);
                rows.add(o);
            }
        }
        return page(rows, intParam(request, "pageIndex", 1), intParam(request, "pageSize", 10));
    }

    /** ShopApi.getSearchSuggestions: up to 10 goods names holding the typed text. */
    static Object suggestions(Request request) {
        String keyword = request.param("keyword") == null ? "" : request.param("keyword").trim();
        JsonArray out = new JsonArray();
        for (JsonObject p : shop().products.values()) {
            String name = ShopStore.str(p, "productName");
            if (out.size() < 10 && name.contains(keyword)) {
                out.add(name);
            }
        }
        return out;
    }

    // ---- topics ----

    /** ShopApi.getTopicDetail: one topic with its goods of the store's brand (topicId, storeId). */
    static Object topic(Request request) throws Fail {
        JsonObject t = shop().topics.get(request.param("topicId"));
        if (t == null) {
            throw new Fail(Server.FAIL, "专题不存在");
        }
        return topicOut(t, ShopStore.str(storeOf(request.param("storeId")), "brandId"));
    }

    // ---- goods detail, SKUs, favourites ----

    /** ShopApi.getProductDetail: the goods detail, with whether this user keeps it as favourite. */
    static Object productInfo(Request request) throws Fail {
        JsonObject p = product(request);
        JsonObject o = p.deepCopy();
        o.remove("skus");
        o.remove("attributes");
        o.addProperty("stock", String.valueOf(shop().totalStock(p)));
        String userId = request.param("memberId");
        boolean favorite = userId != null && shop().favoritesOf(userId).contains(ShopStore.str(p, "productId"));
        o.addProperty("isFavorite", favorite ? 1 : 0);
        JsonObject store = shop().storeOrDefault(request.param("storeId"), request.param("brandId"));
        if (store != null) {
            o.addProperty("storeName", ShopStore.str(store, "storeName"));
            o.addProperty("brandName", ShopStore.str(store, "brandName"));
        }
        o.add("productAttributeCategoryList", attributeList(p));
        return o;
    }

    static JsonArray attributeList(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("attributes")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("name", ShopStore.str(a, "name"));
            o.addProperty("attributeName", ShopStore.str(a, "name"));
            o.add("item", a.getAsJsonArray("item").deepCopy());
            out.add(o);
        }
        return out;
    }

    /** ShopApi.getRelatedProducts: other goods of the same category, of the store's brand (storeId). */
    static Object relatedProducts(Request request) {
        String productId = request.param("productId");
        JsonObject self = shop().product(productId);
        String categoryId = request.param("productCategoryId");
        if ((categoryId == null || "-1".equals(categoryId)) && self != null) {
            categoryId = ShopStore.str(self, "productCategoryId");
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : brandGoods(request.param("storeId"), null)) {
            if (!ShopStore.str(p, "productId").equals(productId) && categoryId != null
                    && categoryId.equals(ShopStore.str(p, "productCategoryId"))) {
                out.add(brief(p));
            }
        }
        return out;
    }

    /** ShopApi.getProductAttributes: the SKUs and attribute values to pick from. */
    static Object attributes(Request request) throws Fail {
        JsonObject p = product(request);
        JsonObject o = new JsonObject();
        o.addProperty("productName", ShopStore.str(p, "productName"));
        o.addProperty("pic", ShopStore.str(p, "pic"));
        o.addProperty("price", ShopStore.str(p, "price"));
        o.addProperty("stock", shop().totalStock(p));
        o.addProperty("selectNumber", 1);
        o.add("skuList", p.getAsJsonArray("skus").deepCopy());
        o.add("productAttributeCategoryList", attributeList(p));
        return o;
    }

    /** ShopApi.addFavorite (userId, productId, storeId). */
    static Object addFavorite(Request request) throws Fail {
        JsonObject p = product(request);
        shop().favoritesOf(user(request)).add(ShopStore.str(p, "productId"));
        return "收藏成功";
    }

    /** ShopApi.deleteCollection (userId, collectionIds: product ids, comma separated). */
    static Object deleteFavorite(Request request) throws Fail {
        Set<String> favorites = shop().favoritesOf(user(request));
        String ids = request.param("collectionIds");
        if (ids != null) {
            for (String id : ids.split(",")) {
                favorites.remove(id.trim());
            }
        }
        return "取消收藏成功";
    }

    // ---- cart ----

    /** ShopApi.addToCart (productId, skuId, storeId, total, userId). */
    static Object addCart(Request request) throws Fail {
        JsonObject p = product(request);
        JsonObject sku = shop().sku(p, request.param("skuId"));
        if (sku == null) {
            throw new Fail(Server.FAIL, "请选择商品规格");
        }
        int total = Math.max(1, intParam(request, "total", 1));
        String userId = user(request);
        int inCart = 0;
        for (CartItem item : shop().cartOf(userId)) {
            if (item.skuId.equals(request.param("skuId"))) {
                inCart += item.quantity;
            }
        }
        if (inCart + total > sku.get("stock").getAsInt()) {
            throw new Fail(Server.FAIL, "库存不足");
        }
        JsonObject store = shop().storeOrDefault(request.param("storeId"), ShopStore.str(p, "brandId"));
        shop().addToCart(userId, ShopStore.str(store, "storeId"), ShopStore.str(p, "productId"), request.param("skuId"), total);
        return "添加成功";
    }

    /** ShopApi.getCartProductTotal: the number of cart lines (of the brand when brandId is sent). */
    static Object cartTotal(Request request) throws Fail {
        String brandId = request.param("brandId");
        int count = 0;
        for (CartItem item : shop().cartOf(user(request))) {
            JsonObject store = shop().store(item.storeId);
            if (brandId == null || brandId.isEmpty() || (store != null && brandId.equals(ShopStore.str(store, "brandId")))) {
                count++;
            }
        }
        return count;
    }

    /** One cart line as CartBean.Goods. */
    static JsonObject goods(CartItem item) {
        JsonObject p = shop().product(item.productId);
        JsonObject sku = shop().sku(p, item.skuId);
        JsonObject o = new JsonObject();
        o.addProperty("cartItemId", item.cartItemId);
        o.addProperty("productId", Long.parseLong(item.productId));
        o.addProperty("productSkuId", Long.parseLong(item.skuId));
        o.addProperty("productName", ShopStore.str(p, "productName"));
        o.addProperty("productSubTitle", ShopStore.str(p, "subTitle"));
        o.addProperty("productPic", sku.has("pic") ? ShopStore.str(sku, "pic") : ShopStore.str(p, "pic"));
        o.addProperty("quantity", item.quantity);
        o.addProperty("price", sku.get("price").getAsDouble());
        o.addProperty("presentPrice", sku.get("price").getAsDouble());
        int stock = sku.get("stock").getAsInt();
        o.addProperty("skuMun", stock);
        o.addProperty("lowStock", stock);
        // 0 on sale, 1 removed, 2 out of stock: the codes CartAdapter reads
        o.addProperty("goodsType", p.has("publishStatus") && p.get("publishStatus").getAsInt() == 1 ? 1 : stock < 1 ? 2 : 0);
        // the chosen values as {"sp1": .., "sp2": ..}, the form ShopUtils.formatSkuSpec reads
        JsonObject attr = new JsonObject();
        JsonArray values = sku.getAsJsonArray("spList");
        for (int i = 0; i < values.size(); i++) {
            attr.addProperty("sp" + (i + 1), values.get(i).getAsString());
        }
        o.addProperty("productAttr", attr.toString());
        o.addProperty("sp", String.join(" ", toStrings(values)));
        return o;
    }

    static List<String> toStrings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** ShopApi.getCartList: the user's cart grouped by store, newest store group first; paged by store. */
    static Object cartList(Request request) throws Fail {
        String brandId = request.param("brandId");
        Map<String, JsonObject> byStore = new LinkedHashMap<>();
        List<CartItem> items = shop().cartOf(user(request));
        for (int i = items.size() - 1; i >= 0; i--) {
            CartItem item = items.get(i);
            JsonObject store = shop().store(item.storeId);
            if (brandId != null && !brandId.isEmpty() && (store == null || !brandId.equals(ShopStore.str(store, "brandId")))) {
                continue;
            }
            JsonObject group = byStore.get(item.storeId);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("storeId", item.storeId);
                group.addProperty("storeName", store == null ? "" : ShopStore.str(store, "storeName"));
                group.addProperty("brandId", store == null ? "" : ShopStore.str(store, "brandId"));
                group.addProperty("orgId", store == null ? "" : ShopStore.str(store, "orgId"));
                group.addProperty("storeState", 0);
                group.add("cartItems", new JsonArray());
                byStore.put(item.storeId, group);
            }
            group.getAsJsonArray("cartItems").add(goods(item));
        }
        for (JsonObject group : byStore.values()) {
            group.addProperty("allCnt", group.getAsJsonArray("cartItems").size());
        }
        return page(new ArrayList<>(byStore.values()), intParam(request, "pageIndex", 1), intParam(request, "pageSize", 10));
    }

    static CartItem cartItem(Request request) throws Fail {
        String id = request.param("cartItemId");
        CartItem item = id == null ? null : shop().cartItem(user(request), Long.parseLong(id));
        if (item == null) {
            throw new Fail(Server.FAIL, "购物车商品不存在");
        }
        return item;
    }

    /** ShopApi.updateCartQuantity (cartItemId, quantity, userId): refused above the SKU's stock. */
    static Object cartQuantity(Request request) throws Fail {
        CartItem item = cartItem(request);
        int quantity = intParam(request, "quantity", 0);
        JsonObject sku = shop().sku(shop().product(item.productId), item.skuId);
        if (quantity < 1) {
            throw new Fail(Server.FAIL, "数量不能小于1");
        }
        if (quantity > sku.get("stock").getAsInt()) {
            throw new Fail(Server.FAIL, "库存不足");
        }
        synchronized (shop()) {
            item.quantity = quantity;
        }
        return "修改成功";
    }

    /** ShopApi.getCartGoodsAttr (cartItemId): the product's SKUs, with the line's SKU selected. */
    static Object cartGoodsAttr(Request request) throws Fail {
        CartItem item = cartItem(request);
        JsonObject p = shop().product(item.productId);
        JsonObject o = new JsonObject();
        o.addProperty("productName", ShopStore.str(p, "productName"));
        o.add("skuList", p.getAsJsonArray("skus").deepCopy());
        o.add("productAttributeCategoryList", attributeList(p));
        o.add("selectedStock", shop().sku(p, item.skuId).deepCopy());
        return o;
    }

    /** ShopApi.updateCartAttr (cartItemId, skuId, userId): moves the line to another SKU. */
    static Object cartChangeSku(Request request) throws Fail {
        CartItem item = cartItem(request);
        JsonObject sku = shop().sku(shop().product(item.productId), request.param("skuId"));
        if (sku == null) {
            throw new Fail(Server.FAIL, "规格不存在");
        }
        synchronized (shop()) {
            item.skuId = request.param("skuId");
            item.quantity = Math.max(1, Math.min(item.quantity, sku.get("stock").getAsInt()));
        }
        return goods(item);
    }

    /** ShopApi.deleteCartItems (cartItemIds comma separated, userId). */
    static Object cartDelete(Request request) throws Fail {
        int removed = shop().removeFromCart(user(request), idSet(request.param("cartItemIds")));
        if (removed == 0) {
            throw new Fail(Server.FAIL, "请选择要删除的商品");
        }
        return "删除成功";
    }

    /** ShopApi.removeCartFavorites (cartItemIds, userId): favourites the goods and takes them out of the cart. */
    static Object cartToFavorites(Request request) throws Fail {
        String userId = user(request);
        Set<Long> ids = idSet(request.param("cartItemIds"));
        for (CartItem item : shop().cartOf(userId)) {
            if (ids.contains(item.cartItemId)) {
                shop().favoritesOf(userId).add(item.productId);
            }
        }
        shop().removeFromCart(userId, ids);
        return "收藏成功";
    }

    /**
     * ShopApi.submitOrderPreview: the settlement of the checked cart lines (type 2, cartIds) or of
     * one SKU bought now (type 1, productId, skuId, total), with its goods and amounts.
     */
    static Object settlementPreview(Request request) throws Fail {
        String userId = user(request);
        List<CartItem> lines = new ArrayList<>();
        if ("1".equals(request.param("type"))) {
            JsonObject p = product(request);
            JsonObject sku = shop().sku(p, request.param("skuId"));
            if (sku == null) {
                throw new Fail(Server.FAIL, "请选择商品规格");
            }
            CartItem line = new CartItem();
            line.userId = userId;
            line.productId = ShopStore.str(p, "productId");
            line.skuId = request.param("skuId");
            line.quantity = Math.max(1, intParam(request, "total", 1));
            JsonObject store = shop().storeOrDefault(request.param("storeId"), ShopStore.str(p, "brandId"));
            line.storeId = ShopStore.str(store, "storeId");
            if (line.quantity > sku.get("stock").getAsInt()) {
                throw new Fail(Server.FAIL, "库存不足");
            }
            lines.add(line);
        } else {
            Set<Long> ids = idSet(request.param("cartIds"));
            for (CartItem item : shop().cartOf(userId)) {
                if (ids.contains(item.cartItemId)) {
                    lines.add(item);
                }
            }
            if (lines.isEmpty()) {
                throw new Fail(Server.FAIL, "请选择商品");
            }
        }
        Map<String, JsonObject> byStore = new LinkedHashMap<>();
        double total = 0, discount = 0;
        for (CartItem line : lines) {
            JsonObject p = shop().product(line.productId);
            JsonObject sku = shop().sku(p, line.skuId);
            JsonObject group = byStore.get(line.storeId);
            if (group == null) {
                JsonObject store = shop().store(line.storeId);
                group = new JsonObject();
                group.addProperty("storeId", line.storeId);
                group.addProperty("storeName", store == null ? "" : ShopStore.str(store, "storeName"));
                group.addProperty("storeIcon", store == null ? "" : ShopStore.str(store, "shopImage"));
                group.add("goods", new JsonArray());
                group.addProperty("totalAmount", 0.0);
                group.addProperty("discountAmount", 0.0);
                byStore.put(line.storeId, group);
            }
            double price = sku.get("price").getAsDouble(), amount = price * line.quantity;
            // the caller's member card at the store takes its discount off each unit (see payRate)
            double after = ShopOrderStore.cents(price * Server.store.shopOrders.payRate(userId, line.storeId));
            JsonObject g = new JsonObject();
            g.addProperty("productId", Long.parseLong(line.productId));
            g.addProperty("skuId", Long.parseLong(line.skuId));
            g.addProperty("productName", ShopStore.str(p, "productName"));
            g.addProperty("productImage", ShopStore.str(p, "pic"));
            g.addProperty("productNum", line.quantity);
            g.addProperty("productPrice", ShopStore.str(sku, "price"));
            g.addProperty("discountAmount", ShopOrderStore.cents(price - after));
            g.addProperty("discountAfterAmount", after);
            // the specs as {"sp1": ..}, the form OrderSettlementObserver reads (ShopUtils.formatSkuSpec)
            JsonObject spec = new JsonObject();
            JsonArray spList = sku.getAsJsonArray("spList");
            for (int i = 0; i < spList.size(); i++) {
                spec.addProperty("sp" + (i + 1), spList.get(i).getAsString());
            }
            g.addProperty("sp", spec.toString());
            group.getAsJsonArray("goods").add(g);
            group.addProperty("totalAmount", group.get("totalAmount").getAsDouble() + amount);
            group.addProperty("discountAmount", group.get("discountAmount").getAsDouble() + (price - after) * line.quantity);
            total += amount;
            discount += (price - after) * line.quantity;
        }
        // orders: the number of goods, which the submit page shows ("共 n 件")
        int count = 0;
        for (CartItem line : lines) {
            count += line.quantity;
        }
        JsonArray groups = new JsonArray();
        for (JsonObject group : byStore.values()) {
            double cut = ShopOrderStore.cents(group.get("discountAmount").getAsDouble());
            group.addProperty("payAmount", ShopOrderStore.cents(group.get("totalAmount").getAsDouble() - cut));
            group.addProperty("freightAmount", 0.0);
            group.addProperty("discountAmount", cut);
            groups.add(group);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", intParam(request, "type", 2));
        o.addProperty("cartIds", request.param("cartIds"));
        o.addProperty("productId", request.param("productId"));
        o.addProperty("skuId", request.param("skuId"));
        o.addProperty("storeId", request.param("storeId"));
        o.add("storeConfirmGoodInfoList", groups);
        o.addProperty("totalAmount", total);
        o.addProperty("total", count);
        o.addProperty("payAmount", ShopOrderStore.cents(total - discount));
        o.addProperty("freightAmount", 0.0);
        o.addProperty("discountAmount", ShopOrderStore.cents(discount));
        o.add("memberReceiveAddressList", new JsonArray());
        o.addProperty("isHasDefaultAddress", false);
        o.addProperty("orderToken", java.util.UUID.randomUUID().toString());
        return o;
    }

    /** ShopApi.getAdviserInfo (brandId, storeId): my exclusive adviser there, or the store's advisers (chat area). */
    static Object adviser(Request request) throws Server.Fail {
        return ChatEndpoints.adviserAtStore(request);
    }
}
