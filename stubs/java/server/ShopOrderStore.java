/*
 * Stand-in for the app's backend server (not in this tree), shop area part 2: what users own in a
 * shop after the cart, read from the "shopOrders" block of /server/seed.json and changed by
 * ShopOrderEndpoints: delivery addresses, orders (with their goods, invoice and delivery track),
 * return applications, invoice titles, member cards and the reviews of goods. Orders are priced
 * from the catalogue of ShopStore. All methods are synchronized, since the HTTP threads share one
 * store.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShopOrderStore {

    /** Order status as the app reads it: 0 unpaid, 1 to ship, 2 shipped, 3 done, 4 closed. */
    public static final int UNPAID = 0, TO_SHIP = 1, SHIPPED = 2, DONE = 3, CLOSED = 4;
    /** Return status: 0 pending review, 1 refunded, 2 refused, 3 revoked by the user. */
    public static final int RETURN_PENDING = 0, RETURN_REFUNDED = 1, RETURN_REFUSED = 2, RETURN_REVOKED = 3;
    /** Seconds an unpaid order waits for payment before it would close. */
    public static final long PAY_WINDOW_SECONDS = 30 * 60;

    /** AddressListBean objects. */
    public final List<JsonObject> addresses = new ArrayList<>();
    /** OrderDetailBean-shaped objects with "userId", "remind" and "orderListItemInfos". */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Return applications: saleId, saleNo, userId, orderId, orderItemId, status, reason, ... */
    public final List<JsonObject> returns = new ArrayList<>();
    /** OrderInvoicebean objects (saved invoice titles), with "userId". */
    public final List<JsonObject> billHeads = new ArrayList<>();
    /** Member cards: userId, storeId, brandId, cardNo, levelName, discount, ... */
    public final List<JsonObject> cards = new ArrayList<>();
    /** Reviews of goods lines (EvaluationListBean: id, goodsId, memberId, score, images, ...), newest first. */
    public final List<JsonObject> reviews = new ArrayList<>();
    /** Reasons offered for a return. */
    public final List<String> returnReasons = new ArrayList<>();
    private long nextId = 100000;

    public static ShopOrderStore fromSeed(JsonObject seed, ShopStore shop) {
        ShopOrderStore store = new ShopOrderStore();
        for (JsonElement e : array(seed, "addresses")) {
            store.addresses.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "returnReasons")) {
            store.returnReasons.add(e.getAsString());
        }
        for (JsonElement e : array(seed, "cards")) {
            store.cards.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "orders")) {
            JsonObject o = e.getAsJsonObject();
            List<long[]> lines = new ArrayList<>();
            List<String[]> ids = new ArrayList<>();
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                ids.add(new String[]{item.get("productId").getAsString(), item.get("skuId").getAsString()});
                lines.add(new long[]{item.get("quantity").getAsLong()});
            }
            // seeded orders were placed at the list price
            JsonObject order = store.newOrder(shop, s(o, "userId"), s(o, "storeId"),
                    ids, lines, store.address(s(o, "addressId")), 1);
            if (o.has("orderId")) {
                order.addProperty("orderId", o.get("orderId").getAsString());
                order.addProperty("orderNo", "NO" + o.get("orderId").getAsString());
                for (JsonElement i : order.getAsJsonArray("orderListItemInfos")) {
                    i.getAsJsonObject().addProperty("orderId", o.get("orderId").getAsString());
                    i.getAsJsonObject().addProperty("orderNo", "NO" + o.get("orderId").getAsString());
                }
            }
            store.setStatus(order, o.get("status").getAsInt());
        }
        return store;
    }

    private static JsonArray array(JsonObject o, String name) {
        return o != null && o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    /** A string property, "" when absent or null. */
    static String s(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- addresses ----

    public synchronized List<JsonObject> addressesOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : addresses) {
            if (userId.equals(s(a, "userId"))) {
                list.add(a);
            }
        }
        return list;
    }

    public synchronized JsonObject address(String addressId) {
        for (JsonObject a : addresses) {
            if (s(a, "addressId").equals(addressId)) {
                return a;
            }
        }
        return null;
    }

    /** Makes addressId the user's only default address. */
    public synchronized void setDefault(String userId, String addressId) {
        for (JsonObject a : addressesOf(userId)) {
            a.addProperty("defaultStatus", s(a, "addressId").equals(addressId) ? 1 : 0);
        }
    }

    // ---- orders ----

    /**
     * A new unpaid order of the given lines (productId, skuId; quantity), priced from the
     * catalogue at the share rate of the list price (see payRate), delivered to the address (may be null).
     */
    public synchronized JsonObject newOrder(ShopStore shop, String userId, String storeId, List<String[]> ids,
                                            List<long[]> quantities, JsonObject address, double rate) {
        String orderId = newId();
        JsonObject store = shop.store(storeId);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", "NO" + orderId);
        order.addProperty("userId", userId);
        order.addProperty("storeId", storeId);
        order.addProperty("storeName", store == null ? "" : s(store, "storeName"));
        order.addProperty("storeIcon", store == null ? "" : s(store, "shopImage"));
        order.addProperty("brandId", store == null ? "" : s(store, "brandId"));
        order.addProperty("orgId", store == null ? "" : s(store, "orgId"));
        order.addProperty("storeState", 0);
        order.addProperty("dispatcherType", 0);
        order.addProperty("billStatus", 0);
        order.addProperty("billTitle", "");
        order.addProperty("remind", false);
        order.addProperty("submitTime", now());
        order.addProperty("submitMillis", System.currentTimeMillis());
        if (address != null) {
            order.addProperty("userName", s(address, "name"));
            order.addProperty("phone", s(address, "phoneNumber"));
            order.addProperty("address", s(address, "province") + s(address, "city")
                    + s(address, "region") + s(address, "buildingAddress")
                    + s(address, "detailAddress"));
        }
        JsonArray items = new JsonArray();
        double total = 0, discount = 0;
        int count = 0;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject p = shop.product(ids.get(i)[0]);
            JsonObject sku = shop.sku(p, ids.get(i)[1]);
            long quantity = quantities.get(i)[0];
            JsonObject item = new JsonObject();
            item.addProperty("orderItemId", newId());
            item.addProperty("orderId", orderId);
            item.addProperty("orderNo", "NO" + orderId);
            item.addProperty("productId", s(p, "productId"));
            item.addProperty("productSkuId", s(sku, "id"));
            item.addProperty("title", s(p, "productName"));
            item.addProperty("image", s(p, "pic"));
            item.addProperty("price", sku.get("price").getAsDouble());
            item.addProperty("productQuantity", String.valueOf(quantity));
            // the app reads the SKU's specs as JSON {"sp1": .., "sp2": ..} (ShopUtils.formatSkuSpec)
            JsonObject attr = new JsonObject();
            for (String sp : new String[]{"sp1", "sp2", "sp3", "sp4"}) {
                if (sku.has(sp)) attr.addProperty(sp, s(sku, sp));
            }
            item.addProperty("skuAttr", attr.toString());
            double price = sku.get("price").getAsDouble(), after = cents(price * rate);
            item.addProperty("discountAmount", cents(price - after));
            item.addProperty("discountAfterAmount", after);
            item.addProperty("saleStatus", -2);
            item.addProperty("goodsState", 0);
            items.add(item);
            total += price * quantity;
            discount += (price - after) * quantity;
            count += quantity;
        }
        order.add("orderListItemInfos", items);
        order.addProperty("totalAmount", total);
        order.addProperty("payAmount", cents(total - discount));
        order.addProperty("freightAmount", 0.0);
        order.addProperty("discountAmount", cents(discount));
        order.addProperty("couponAmount", 0.0);
        order.addProperty("total", String.valueOf(count));
        setStatus(order, UNPAID);
        orders.add(0, order);
        return order;
    }

    /**
     * Moves an order to a status and fills what the status shows: the delivery track from
     * shipped on, the return buttons of its goods once paid (-1: a return may be applied for).
     */
    public synchronized void setStatus(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        if (status != UNPAID && status != CLOSED && !order.has("payTime")) {
            order.addProperty("payTime", now());
            order.addProperty("payType", 0);
        }
        if ((status == SHIPPED || status == DONE) && !order.has("deliverySn")) {
            order.addProperty("deliverySn", "SF" + order.get("orderId").getAsString());
            order.addProperty("deliveryCompany", "顺丰速运");
            order.addProperty("lastDeliveryInfo", "【测试市】快件已从测试分拨中心发出");
            order.addProperty("lastDeliveryTime", now());
        }
        for (JsonElement e : order.getAsJsonArray("orderListItemInfos")) {
            JsonObject item = e.getAsJsonObject();
            boolean returnable = status == SHIPPED || status == DONE;
            if (!item.has("saleId") || item.get("saleId").isJsonNull()) {
                item.addProperty("saleStatus", returnable ? -1 : -2);
            }
        }
    }

    public synchronized JsonObject order(String orderId) {
        for (JsonObject o : orders) {
            if (s(o, "orderId").equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    public synchronized JsonObject orderByNo(String orderNo) {
        for (JsonObject o : orders) {
            if (s(o, "orderNo").equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> ordersOf(String userId, int status, String brandId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (!userId.equals(s(o, "userId"))) continue;
            if (status >= 0 && o.get("orderStatus").getAsInt() != status) continue;
            if (brandId != null && !brandId.isEmpty() && !brandId.equals(s(o, "brandId"))) continue;
            list.add(o);
        }
        return list;
    }

    /** The order holding a goods line, or null. */
    public synchronized JsonObject orderOfItem(String orderItemId) {
        for (JsonObject o : orders) {
            if (item(o, orderItemId) != null) {
                return o;
            }
        }
        return null;
    }

    public static JsonObject item(JsonObject order, String orderItemId) {
        for (JsonElement e : order.getAsJsonArray("orderListItemInfos")) {
            if (s(e.getAsJsonObject(), "orderItemId").equals(orderItemId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- returns ----

    public synchronized JsonObject returnApply(String saleId) {
        for (JsonObject r : returns) {
            if (s(r, "saleId").equals(saleId)) {
                return r;
            }
        }
        return null;
    }

    // ---- member cards ----

    public synchronized JsonObject card(String userId, String storeId) {
        for (JsonObject c : cards) {
            if (userId.equals(s(c, "userId")) && s(c, "storeId").equals(storeId)) {
                return c;
            }
        }
        return null;
    }

    /** The share of the list price the user pays at the store: the card's discount in tenths (9.5 折 pays 95%), else all. */
    public synchronized double payRate(String userId, String storeId) {
        JsonObject card = card(userId, storeId);
        return card == null ? 1 : card.get("discount").getAsDouble() / 10;
    }

    /** An amount rounded to cents. */
    public static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
