/*
 * Stand-in for the app's backend server (not in this tree), shop area part 1: the catalogue a
 * shop serves (brands, stores, the category tree, goods with their SKUs, topics) read from the
 * "shop" block of /server/seed.json, and what users change there: their carts and favourites
 * (and the store visits the older module reports).
 * ShopEndpoints reads and changes it; all methods that touch carts or favourites are synchronized.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShopStore {

    /** One cart line: a quantity of one SKU of one product, bought in one store. */
    public static class CartItem {
        public long cartItemId;
        public String userId;
        public String storeId;
        public String productId;
        public String skuId;
        public int quantity;
        public long createTime;
    }

    public final List<JsonObject> brands = new ArrayList<>();
    public final List<JsonObject> stores = new ArrayList<>();
    /** Top-level categories, each with "children" (and those with theirs). */
    public final List<JsonObject> categories = new ArrayList<>();
    public final Map<String, JsonObject> products = new LinkedHashMap<>();
    public final Map<String, JsonObject> topics = new LinkedHashMap<>();
    public JsonObject functionArea = new JsonObject();
    /** The public header of getLogoInfo: headType 3 shows headContent as text. */
    public JsonObject publicHeader = new JsonObject();
    /** The mall header of getLogoInfo (the shop home's title bar), a text header as publicHeader. */
    public JsonObject mallHeader = new JsonObject();
    /** The org header of getLogoInfo (探索's top left), a text header as publicHeader; fontColor "0" tints the menu black. */
    public JsonObject orgHeader = new JsonObject();
    public final List<CartItem> cart = new ArrayList<>();
    /** userId -> favourite product ids */
    public final Map<String, Set<String>> favorites = new LinkedHashMap<>();
    /** Store visits (the older module's enterStore): userId, storeId, browseAddress, time. */
    public final List<JsonObject> visits = new ArrayList<>();
    private long nextCartItemId = 1;

    public static ShopStore fromSeed(JsonObject seed) {
        ShopStore shop = new ShopStore();
        addAll(shop.brands, seed.getAsJsonArray("brands"));
        addAll(shop.stores, seed.getAsJsonArray("stores"));
        addAll(shop.categories, seed.getAsJsonArray("categories"));
        List<JsonObject> products = new ArrayList<>();
        addAll(products, seed.getAsJsonArray("products"));
        for (JsonObject p : products) {
            shop.products.put(p.get("productId").getAsString(), p);
        }
        List<JsonObject> topics = new ArrayList<>();
        addAll(topics, seed.getAsJsonArray("topics"));
        for (JsonObject t : topics) {
            shop.topics.put(t.get("id").getAsString(), t);
        }
        if (seed.has("functionArea")) {
            shop.functionArea = seed.getAsJsonObject("functionArea");
        }
        if (seed.has("publicHeader")) {
            shop.publicHeader = seed.getAsJsonObject("publicHeader");
        }
        if (seed.has("mallHeader")) {
            shop.mallHeader = seed.getAsJsonObject("mallHeader");
        }
        if (seed.has("orgHeader")) {
            shop.orgHeader = seed.getAsJsonObject("orgHeader");
        }
        return shop;
    }

    private static void addAll(List<JsonObject> into, JsonArray array) {
        if (array != null) {
            for (JsonElement e : array) {
                into.add(e.getAsJsonObject());
            }
        }
    }

    // ---- catalogue ----

    public JsonObject store(String storeId) {
        for (JsonObject s : stores) {
            if (s.get("storeId").getAsString().equals(storeId)) {
                return s;
            }
        }
        return null;
    }

    /** The given store, or the first store of the brand, or the first store of all. */
    public JsonObject storeOrDefault(String storeId, String brandId) {
        JsonObject store = storeId == null ? null : store(storeId);
        if (store == null && brandId != null) {
            for (JsonObject s : stores) {
                if (brandId.equals(str(s, "brandId"))) {
                    return s;
                }
            }
        }
        return store != null ? store : stores.isEmpty() ? null : stores.get(0);
    }

    public JsonObject product(String productId) {
        return productId == null ? null : products.get(productId);
    }

    public JsonObject sku(JsonObject product, String skuId) {
        for (JsonElement e : product.getAsJsonArray("skus")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The category and every category under it, as ids. */
    public Set<String> categoryAndBelow(String categoryId) {
        Set<String> ids = new LinkedHashSet<>();
        collect(categories, categoryId, false, ids);
        return ids;
    }

    private static void collect(List<JsonObject> level, String id, boolean inside, Set<String> into) {
        for (JsonObject c : level) {
            boolean match = inside || c.get("id").getAsString().equals(id);
            if (match) {
                into.add(c.get("id").getAsString());
            }
            if (c.has("children")) {
                List<JsonObject> kids = new ArrayList<>();
                addAll(kids, c.getAsJsonArray("children"));
                collect(kids, id, match, into);
            }
        }
    }

    public int totalStock(JsonObject product) {
        int total = 0;
        for (JsonElement e : product.getAsJsonArray("skus")) {
            total += e.getAsJsonObject().get("stock").getAsInt();
        }
        return total;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    // ---- cart ----

    public synchronized List<CartItem> cartOf(String userId) {
        List<CartItem> items = new ArrayList<>();
        for (CartItem item : cart) {
            if (item.userId.equals(userId)) {
                items.add(item);
            }
        }
        return items;
    }

    public synchronized CartItem cartItem(String userId, long cartItemId) {
        for (CartItem item : cart) {
            if (item.userId.equals(userId) && item.cartItemId == cartItemId) {
                return item;
            }
        }
        return null;
    }

    /** Adds to the line of the same SKU in the same store, or opens a new line. */
    public synchronized CartItem addToCart(String userId, String storeId, String productId, String skuId, int quantity) {
        for (CartItem item : cart) {
            if (item.userId.equals(userId) && item.storeId.equals(storeId)
                    && item.productId.equals(productId) && item.skuId.equals(skuId)) {
                item.quantity += quantity;
                return item;
            }
        }
        CartItem item = new CartItem();
        item.cartItemId = nextCartItemId++;
        item.userId = userId;
        item.storeId = storeId;
        item.productId = productId;
        item.skuId = skuId;
        item.quantity = quantity;
        item.createTime = System.currentTimeMillis();
        cart.add(item);
        return item;
    }

    public synchronized int removeFromCart(String userId, Set<Long> cartItemIds) {
        int removed = 0;
        for (int i = cart.size() - 1; i >= 0; i--) {
            CartItem item = cart.get(i);
            if (item.userId.equals(userId) && cartItemIds.contains(item.cartItemId)) {
                cart.remove(i);
                removed++;
            }
        }
        return removed;
    }

    public synchronized void visit(String userId, String storeId, String browseAddress) {
        JsonObject visit = new JsonObject();
        visit.addProperty("userId", userId);
        visit.addProperty("storeId", storeId);
        visit.addProperty("browseAddress", browseAddress);
        visit.addProperty("time", System.currentTimeMillis());
        visits.add(visit);
    }

    // ---- favourites ----

    public synchronized Set<String> favoritesOf(String userId) {
        Set<String> set = favorites.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            favorites.put(userId, set);
        }
        return set;
    }
}
