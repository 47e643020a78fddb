/*
 * Stand-in for the app's backend server (not in this tree), shop area part 2: the endpoints of
 * app.shop.api.ShopApi (M = /yzn/mallplus/app) for placing and paying orders, the order list and
 * detail with their actions (cancel, remind shipment, confirm receipt, delete), delivery tracking,
 * invoices, returns, delivery addresses, favourites of one brand, member cards, brand story and
 * help centre; and the reviews of a done order's goods, which the old module's ShopApi declares
 * (/member/evaluate/..., /product/evaluate/...). Everything reads and changes
 * Server.store.shopOrders (ShopOrderStore) and the catalogue, carts and favourites of
 * Server.store.shop (ShopStore).
 *
 * WeChat Pay and Alipay are billing services that are not here: payOrder answers an H5 cashier
 * page of this server (payType 2), which offers no way to pay, and queryPayStatus answers
 * "unpaid", so an order stays unpaid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Server.Fail;
import server.Server.Request;
import server.ShopStore.CartItem;

import static server.ShopOrderStore.s;

final class ShopOrderEndpoints {

    static final String M = "/yzn/mallplus/app";

    private ShopOrderEndpoints() {
    }

    static void register() {
        // addresses
        Server.route(ShopOrderEndpoints::addressList, M + "/receiveAddress/list");
        Server.route(ShopOrderEndpoints::addressSave, M + "/receiveAddress/save");
        Server.route(ShopOrderEndpoints::addressUpdate, M + "/receiveAddress/update");
        Server.route(ShopOrderEndpoints::addressDelete, M + "/receiveAddress/delete");
        Server.route(ShopOrderEndpoints::addressDefault, M + "/receiveAddress/addressSetDefault");
        // placing and paying
        Server.route(ShopOrderEndpoints::generateOrder, M + "/v2/order/generateOrder");
        Server.route(ShopOrderEndpoints::paymentOrder, M + "/v2/order/paymentOrder");
        Server.route(ShopOrderEndpoints::payOrder, M + "/v2/order/payOrder");
        Server.route(ShopOrderEndpoints::queryPayStatus, M + "/v2/order/queryPayStatus");
        // orders
        Server.route(ShopOrderEndpoints::orderList, M + "/v2/order/searchList");
        Server.route(ShopOrderEndpoints::orderDetail, M + "/v2/order/detail");
        Server.route(ShopOrderEndpoints::closeOrder, M + "/v2/order/closeOrder");
        Server.route(ShopOrderEndpoints::remindDelivery, M + "/v2/order/remindDelivery");
        Server.route(ShopOrderEndpoints::confirmDelivery, M + "/v2/order/confimDelivery");
        Server.route(ShopOrderEndpoints::deleteOrder, M + "/v2/order/deleteOrder");
        Server.route(ShopOrderEndpoints::expressInfo, M + "/v2/order/getOrderTopInfo");
        Server.route(ShopOrderEndpoints::logistics, M + "/v2/order/getLogisticsOrderStatus");
        Server.route(ShopOrderEndpoints::riderLocation, M + "/v2/order/getRiderLocation");
        // invoices
        Server.route(ShopOrderEndpoints::checkApplyBill, M + "/v2/order/isApplyBill/*");
        Server.route(ShopOrderEndpoints::applyBill, M + "/v2/order/applyBill");
        Server.route(ShopOrderEndpoints::billHeads, M + "/v2/billHead/list");
        // returns
        Server.route(ShopOrderEndpoints::returnCheck, M + "/v1/returnApply/check");
        Server.route(ShopOrderEndpoints::returnReasons, M + "/v1/returnApply/reasonList");
        Server.route(ShopOrderEndpoints::returnAdd, M + "/v1/returnApply/add");
        Server.route(ShopOrderEndpoints::returnList, M + "/v1/returnApply/list");
        Server.route(ShopOrderEndpoints::returnDetail, M + "/v1/returnApply/detail");
        Server.route(ShopOrderEndpoints::returnCancel, M + "/v1/returnApply/cancel");
        Server.route(ShopOrderEndpoints::returnDelete, M + "/v1/c");
        // favourites of one brand
        Server.route(ShopOrderEndpoints::collectList, M + "/v2/MemberCollection/listCollectByType");
        // member cards
        Server.route(ShopOrderEndpoints::memberCardInfo, M + "/v2/memberCard/getMemberCardInfo");
        Server.route(ShopOrderEndpoints::holdsCard, M + "/MemberCardController/isHaveMemberCard");
        Server.route(ShopOrderEndpoints::memberCardSignUp, M + "/v2/memberCard/signUpMemberCard");
        Server.route(ShopOrderEndpoints::memberCards, M + "/v2/memberCard/getMemberCardListByPage");
        Server.route(ShopOrderEndpoints::memberNotice, M + "/v2/memberNotice/getMemberNoticeUrl");
        Server.route(ShopOrderEndpoints::benefit, M + "/home/preferenceConfig/getConfig");
        // brand story and help centre
        Server.route(ShopOrderEndpoints::brandStory, M + "/v2/brand/getBrandStore");
        Server.route(ShopOrderEndpoints::storeHelp, M + "/v2/help/storeHelpList");
        // pictures of returns and reviews (ShopApi.uploadFiles, Domain-Name file_upload)
        Server.route(MeEndpoints::upload, "/api/activiti/filesUpload", "/woss/api/activiti/filesUpload");
        // reviews of a done order's goods (the old module's ShopApi, which EvaluationViewModel calls)
        Server.route(ShopOrderEndpoints::reviewGoods, "/member/evaluate/completedSuccesOrders");
        Server.route(ShopOrderEndpoints::addReview, "/member/evaluate/addGoodsConsult");
        Server.route(ShopOrderEndpoints::goodsReviews, "/product/evaluate/consult/list");
    }

    // ---- helpers ----

    static ShopOrderStore orders() {
        return Server.store.shopOrders;
    }

    static ShopStore shop() {
        return Server.store.shop;
    }

    /** The signed-in user (addresses, orders and cards are always the caller's own). */
    static String me(Request request) throws Fail {
        return Endpoints.signedIn(request).userId;
    }

    static JsonObject myOrder(Request request) throws Fail {
        JsonObject order = orders().order(request.param("orderId"));
        if (order == null || !me(request).equals(s(order, "userId"))) {
            throw new Fail(52014, "订单不存在");
        }
        return order;
    }

    static int status(JsonObject order) {
        return order.get("orderStatus").getAsInt();
    }

    // ---- addresses ----

    /** ShopApi.getAddressList: the caller's addresses, the default one first. */
    static Object addressList(Request request) throws Fail {
        List<JsonObject> list = orders().addressesOf(me(request));
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> b.get("defaultStatus").getAsInt() - a.get("defaultStatus").getAsInt());
        return sorted;
    }

    static JsonObject addressFrom(Request request, JsonObject address) throws Fail {
        JsonObject in = request.json == null ? new JsonObject() : request.json;
        for (String f : new String[]{"name", "phoneNumber", "province", "city", "region", "buildingAddress", "detailAddress"}) {
            address.addProperty(f, s(in, f));
        }
        address.addProperty("latitude", in.has("latitude") ? in.get("latitude").getAsDouble() : 0);
        address.addProperty("longitude", in.has("longitude") ? in.get("longitude").getAsDouble() : 0);
        if (s(address, "name").isEmpty() || s(address, "phoneNumber").isEmpty() || s(address, "detailAddress").isEmpty()) {
            throw new Fail(Server.FAIL, "请填写完整的收货信息");
        }
        return address;
    }

    /** ShopApi.saveAddress (AddressListBean as JSON): a new address; the first one is the default. */
    static Object addressSave(Request request) throws Fail {
        String userId = me(request);
        synchronized (orders()) {
            if (orders().addressesOf(userId).size() >= 20) {
                throw new Fail(Server.FAIL, "最多只能添加20个收货地址");
            }
            JsonObject address = addressFrom(request, new JsonObject());
            address.addProperty("addressId", orders().newId());
            address.addProperty("userId", userId);
            address.addProperty("defaultStatus", 0);
            orders().addresses.add(address);
            JsonObject in = request.json;
            if (orders().addressesOf(userId).size() == 1 || (in != null && in.has("defaultStatus") && in.get("defaultStatus").getAsInt() == 1)) {
                orders().setDefault(userId, s(address, "addressId"));
            }
            return s(address, "addressId");
        }
    }

    /** ShopApi.updateAddress (AddressListBean as JSON with its addressId). */
    static Object addressUpdate(Request request) throws Fail {
        String userId = me(request);
        String addressId = request.json == null ? null : s(request.json, "addressId");
        synchronized (orders()) {
            JsonObject address = orders().address(addressId);
            if (address == null || !userId.equals(s(address, "userId"))) {
                throw new Fail(Server.FAIL, "地址不存在");
            }
            addressFrom(request, address);
            if (request.json.has("defaultStatus") && request.json.get("defaultStatus").getAsInt() == 1) {
                orders().setDefault(userId, addressId);
            }
            return addressId;
        }
    }

    /** ShopApi.deleteAddress (form addressId). */
    static Object addressDelete(Request request) throws Fail {
        String userId = me(request);
        synchronized (orders()) {
            JsonObject address = orders().address(request.param("addressId"));
            if (address == null || !userId.equals(s(address, "userId"))) {
                throw new Fail(Server.FAIL, "地址不存在");
            }
            orders().addresses.remove(address);
            return "删除成功";
        }
    }

    /** ShopApi.setDefaultAddress (form addressId). */
    static Object addressDefault(Request request) throws Fail {
        String userId = me(request);
        JsonObject address = orders().address(request.param("addressId"));
        if (address == null || !userId.equals(s(address, "userId"))) {
            throw new Fail(Server.FAIL, "地址不存在");
        }
        orders().setDefault(userId, request.param("addressId"));
        return "设置成功";
    }

    // ---- placing and paying ----

    /**
     * ShopApi.generateOrder (PostSubmitParams as JSON): an unpaid order of the checked cart lines
     * (type 2, cartIds, which leave the cart) or of one SKU (type 1, productId, skuId, total), to
     * the chosen address. Answers the OrderPayBean the pay page starts from.
     */
    static Object generateOrder(Request request) throws Fail {
        String userId = me(request);
        JsonObject address = orders().address(request.param("addressId"));
        if (address == null || !userId.equals(s(address, "userId"))) {
            throw new Fail(Server.FAIL, "请选择收货地址");
        }
        List<String[]> ids = new ArrayList<>();
        List<long[]> quantities = new ArrayList<>();
        String storeId = request.param("storeId");
        Set<Long> cartIds = ShopEndpoints.idSet(request.param("cartIds"));
        synchronized (shop()) {
            if ("2".equals(request.param("type"))) {
                for (CartItem item : shop().cartOf(userId)) {
                    if (cartIds.contains(item.cartItemId) && (storeId == null || storeId.equals(item.storeId))) {
                        ids.add(new String[]{item.productId, item.skuId});
                        quantities.add(new long[]{item.quantity});
                        storeId = item.storeId;
                    }
                }
            } else {
                JsonObject p = shop().product(request.param("productId"));
                if (p == null || shop().sku(p, request.param("skuId")) == null) {
                    throw new Fail(Server.FAIL, "商品不存在");
                }
                ids.add(new String[]{request.param("productId"), request.param("skuId")});
                quantities.add(new long[]{Math.max(1, ShopEndpoints.intParam(request, "total", 1))});
                if (storeId == null) {
                    storeId = s(shop().storeOrDefault(null, s(p, "brandId")), "storeId");
                }
            }
            if (ids.isEmpty()) {
                throw new Fail(Server.FAIL, "请选择商品");
            }
            for (int i = 0; i < ids.size(); i++) {
                JsonObject sku = shop().sku(shop().product(ids.get(i)[0]), ids.get(i)[1]);
                if (sku.get("stock").getAsLong() < quantities.get(i)[0]) {
                    throw new Fail(Server.FAIL, "库存不足");
                }
            }
            for (int i = 0; i < ids.size(); i++) {
                JsonObject sku = shop().sku(shop().product(ids.get(i)[0]), ids.get(i)[1]);
                sku.addProperty("stock", sku.get("stock").getAsLong() - quantities.get(i)[0]);
            }
            if ("2".equals(request.param("type"))) {
                shop().removeFromCart(userId, cartIds);
            }
        }
        JsonObject order = orders().newOrder(shop(), userId, storeId, ids, quantities, address,
                orders().payRate(userId, storeId));
        order.addProperty("buyerMessage", s(request.json, "storeContent"));
        if ("1".equals(request.param("billStatus"))) {
            order.addProperty("billStatus", 1);
            order.addProperty("billTitle", "1".equals(request.param("billType")) || "1".equals(request.param("invoiceType"))
                    ? request.param("billOrgName") : request.param("billName"));
        }
        return payBean(order, false);
    }

    static JsonObject payBean(JsonObject order, boolean withPayments) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", s(order, "orderId"));
        o.addProperty("orderNo", s(order, "orderNo"));
        o.addProperty("orderSubmitTime", s(order, "submitTime"));
        o.addProperty("payAmount", order.get("payAmount").getAsDouble());
        o.addProperty("storeId", s(order, "storeId"));
        if (withPayments) {
            JsonArray list = new JsonArray();
            list.add(payment(0, "微信支付"));
            list.add(payment(1, "支付宝支付"));
            o.add("paymentList", list);
        }
        return o;
    }

    static JsonObject payment(int payType, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("payType", payType);
        p.addProperty("name", name);
        p.addProperty("icon", "");
        return p;
    }

    /** ShopApi.createPaymentOrder ({orderId}): the unpaid order's amount and pay methods. */
    static Object paymentOrder(Request request) throws Fail {
        JsonObject order = myOrder(request);
        if (status(order) != ShopOrderStore.UNPAID) {
            throw new Fail(Server.FAIL, "订单状态已变更，无需支付");
        }
        return payBean(order, true);
    }

    /**
     * ShopApi.payOrder ({orderNo, payType}): the H5 cashier of the chosen method (PayBackBeen,
     * payType 2). The billing services are not here, so the cashier cannot take the payment.
     */
    static Object payOrder(Request request) throws Fail {
        JsonObject order = orders().orderByNo(request.param("orderNo"));
        if (order == null || !me(request).equals(s(order, "userId"))) {
            throw new Fail(52014, "订单不存在");
        }
        if (status(order) != ShopOrderStore.UNPAID) {
            throw new Fail(Server.FAIL, "订单状态已变更，无需支付");
        }
        JsonObject o = new JsonObject();
        o.addProperty("payType", 2);
        o.addProperty("formUrl", Server.baseUrl() + "/files/pay_cashier.html?orderNo=" + s(order, "orderNo")
                + "&payType=" + request.param("payType"));
        o.addProperty("referer", Server.baseUrl());
        return o;
    }

    /** ShopApi.queryPayStatus (orderNo): true once paid; no billing service here, so false. */
    static Object queryPayStatus(Request request) throws Fail {
        JsonObject order = orders().orderByNo(request.param("orderNo"));
        if (order == null || !me(request).equals(s(order, "userId"))) {
            throw new Fail(52014, "订单不存在");
        }
        return status(order) != ShopOrderStore.UNPAID && status(order) != ShopOrderStore.CLOSED;
    }

    // ---- orders ----

    /** An OrderListBean: the order without its delivery details, "remind" as isRemind. */
    static JsonObject listRow(JsonObject order) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"orderId", "orderNo", "storeId", "storeName", "storeIcon", "billTitle", "total"}) {
            o.addProperty(f, s(order, f));
        }
        o.addProperty("orderStatus", status(order));
        o.addProperty("billStatus", order.get("billStatus").getAsInt());
        o.addProperty("dispatcherType", order.get("dispatcherType").getAsInt());
        o.addProperty("storeState", order.get("storeState").getAsInt());
        o.addProperty("payAmount", String.valueOf(order.get("payAmount").getAsDouble()));
        o.addProperty("isRemind", order.get("remind").getAsBoolean());
        o.addProperty("isComment", status(order) == ShopOrderStore.DONE ? "0" : "");
        o.add("orderListItemInfos", order.get("orderListItemInfos").deepCopy());
        return o;
    }

    /** ShopApi.getOrderList (status 0..3 or none, keyWord, brandId, pageIndex, pageSize). */
    static Object orderList(Request request) throws Fail {
        int status = ShopEndpoints.intParam(request, "status", -1);
        List<JsonObject> rows = new ArrayList<>();
        String keyWord = request.param("keyWord");
        for (JsonObject order : orders().ordersOf(me(request), status, request.param("brandId"))) {
            if (keyWord != null && !keyWord.isEmpty() && !order.toString().contains(keyWord)) continue;
            rows.add(listRow(order));
        }
        return ShopEndpoints.page(rows, ShopEndpoints.intParam(request, "pageIndex", 1),
                ShopEndpoints.intParam(request, "pageSize", 10));
    }

    /** ShopApi.getOrderDetail (orderId): the OrderDetailBean; code 52014 when it is gone. */
    static Object orderDetail(Request request) throws Fail {
        JsonObject order = myOrder(request).deepCopy();
        if (status(order) == ShopOrderStore.UNPAID) {
            long passed = (System.currentTimeMillis() - order.get("submitMillis").getAsLong()) / 1000;
            order.addProperty("orderCloseTime", Math.max(0, ShopOrderStore.PAY_WINDOW_SECONDS - passed));
        }
        return order;
    }

    /** ShopApi.closeOrder (form orderId): cancels an unpaid order; its stock goes back. */
    static Object closeOrder(Request request) throws Fail {
        JsonObject order = myOrder(request);
        synchronized (orders()) {
            if (status(order) != ShopOrderStore.UNPAID) {
                throw new Fail(Server.FAIL, "只能取消待付款的订单");
            }
            orders().setStatus(order, ShopOrderStore.CLOSED);
        }
        synchronized (shop()) {
            for (JsonElement e : order.getAsJsonArray("orderListItemInfos")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = shop().product(s(item, "productId"));
                JsonObject sku = p == null ? null : shop().sku(p, s(item, "productSkuId"));
                if (sku != null) {
                    sku.addProperty("stock", sku.get("stock").getAsLong() + Long.parseLong(s(item, "productQuantity")));
                }
            }
        }
        return "取消成功";
    }

    /** ShopApi.remindDelivery (orderId): asks the store to ship a paid order. */
    static Object remindDelivery(Request request) throws Fail {
        JsonObject order = myOrder(request);
        if (status(order) != ShopOrderStore.TO_SHIP) {
            throw new Fail(Server.FAIL, "订单不是待发货状态");
        }
        order.addProperty("remind", true);
        return "已提醒商家发货";
    }

    /** ShopApi.confirmDelivery (form orderId): a shipped order is received, so it is done. */
    static Object confirmDelivery(Request request) throws Fail {
        JsonObject order = myOrder(request);
        synchronized (orders()) {
            if (status(order) != ShopOrderStore.SHIPPED) {
                throw new Fail(Server.FAIL, "订单不是待收货状态");
            }
            orders().setStatus(order, ShopOrderStore.DONE);
        }
        return "确认收货成功";
    }

    /** ShopApi.deleteOrder (form orderId): removes a done or closed order. */
    static Object deleteOrder(Request request) throws Fail {
        JsonObject order = myOrder(request);
        synchronized (orders()) {
            if (status(order) != ShopOrderStore.DONE && status(order) != ShopOrderStore.CLOSED && status(order) != 5) {
                throw new Fail(Server.FAIL, "只能删除已完成或已关闭的订单");
            }
            orders().orders.remove(order);
        }
        return "删除成功";
    }

    /** ShopApi.getExpressInfo (form orderId): the carrier and waybill of a shipped order, and its first goods' picture. */
    static Object expressInfo(Request request) throws Fail {
        JsonObject order = myOrder(request);
        JsonObject o = new JsonObject();
        o.addProperty("expressCompany", s(order, "deliveryCompany"));
        o.addProperty("orderCode", s(order, "deliverySn"));
        o.addProperty("telephone", "95338");
        o.addProperty("img", s(order.getAsJsonArray("orderListItemInfos").get(0).getAsJsonObject(), "image"));
        return o;
    }

    /** The delivery steps of an order, newest first. */
    static JsonArray traces(JsonObject order) {
        JsonArray traces = new JsonArray();
        if (status(order) == ShopOrderStore.DONE) {
            traces.add(trace("【测试市】快件已签收，签收人：本人", s(order, "lastDeliveryTime")));
        }
        if (status(order) == ShopOrderStore.SHIPPED || status(order) == ShopOrderStore.DONE) {
            traces.add(trace(s(order, "lastDeliveryInfo"), s(order, "lastDeliveryTime")));
            traces.add(trace("【测试市】商家已发货，快件已揽收", s(order, "payTime")));
        }
        return traces;
    }

    static JsonObject trace(String station, String time) {
        JsonObject t = new JsonObject();
        t.addProperty("acceptStation", station);
        t.addProperty("acceptTime", time);
        return t;
    }

    /** ShopApi.getLogisticsStatus (form orderId): carrier, contacts and the delivery steps. */
    static Object logistics(Request request) throws Fail {
        JsonObject order = myOrder(request);
        JsonObject store = shop().store(s(order, "storeId"));
        JsonObject o = new JsonObject();
        o.addProperty("capacityName", s(order, "deliveryCompany"));
        o.addProperty("platOrderNumber", s(order, "deliverySn"));
        o.addProperty("capacityLogo", "");
        o.addProperty("dispatcherPhone", "95338");
        o.addProperty("brandLogo", "");
        o.addProperty("storePhone", store == null ? "" : s(store, "telephone"));
        o.add("traces", traces(order));
        return o;
    }

    /** ShopApi.getRiderLocation (form orderId): store and receiver positions; no rider yet. */
    static Object riderLocation(Request request) throws Fail {
        JsonObject order = myOrder(request);
        JsonObject store = shop().store(s(order, "storeId"));
        double lng = 116.397, lat = 39.909;
        if (store != null && s(store, "location").contains(",")) {
            String[] parts = s(store, "location").split(",");
            lng = Double.parseDouble(parts[0]);
            lat = Double.parseDouble(parts[1]);
        }
        JsonObject o = new JsonObject();
        o.addProperty("sendLongitude", lng);
        o.addProperty("sendLatitude", lat);
        o.addProperty("receiverLongitude", lng + 0.01);
        o.addProperty("receiverLatitude", lat + 0.01);
        o.addProperty("dispatcherStatus", 0);
        o.addProperty("dispatcherName", "");
        o.addProperty("storePhone", store == null ? "" : s(store, "telephone"));
        return o;
    }

    // ---- invoices ----

    /** ShopApi.checkApplyBill (path orderId): OK while the paid order has no invoice yet. */
    static Object checkApplyBill(Request request) throws Fail {
        String path = request.exchange.getRequestURI().getRawPath();
        JsonObject order = orders().order(path.substring(path.lastIndexOf('/') + 1));
        if (order == null || !me(request).equals(s(order, "userId"))) {
            throw new Fail(52014, "订单不存在");
        }
        if (order.get("billStatus").getAsInt() != 0) {
            throw new Fail(Server.FAIL, "该订单已申请开票");
        }
        if (status(order) == ShopOrderStore.UNPAID || status(order) == ShopOrderStore.CLOSED) {
            throw new Fail(Server.FAIL, "该订单不能申请开票");
        }
        return "可以申请";
    }

    /**
     * ShopApi.applyBill (OrderDetailApplyBillVo as JSON): the order gets its invoice title, the
     * title is kept for the next application, and the user's invoices (我的发票) gain one being applied for.
     */
    static Object applyBill(Request request) throws Fail {
        String userId = me(request);
        JsonObject order = myOrder(request);
        JsonObject in = request.json;
        int billType = ShopEndpoints.intParam(request, "billType", 0);
        int invoiceType = ShopEndpoints.intParam(request, "invoiceType", 0);
        boolean company = billType == 1 || invoiceType == 1;
        String title = company ? s(in, "billOrgName") : s(in, "billName");
        if (title.isEmpty()) {
            throw new Fail(Server.FAIL, "发票抬头不能为空");
        }
        JsonObject bill = new JsonObject();
        synchronized (orders()) {
            order.addProperty("billStatus", 1);
            order.addProperty("billTitle", title);
            JsonObject head = null;
            for (JsonObject h : orders().billHeads) {
                if (userId.equals(s(h, "userId")) && h.get("type").getAsInt() == (company ? 1 : 0)) head = h;
            }
            if (head == null) {
                head = new JsonObject();
                head.addProperty("headId", Integer.parseInt(orders().newId()));
                head.addProperty("userId", userId);
                orders().billHeads.add(head);
            }
            head.addProperty("type", company ? 1 : 0);
            head.addProperty("invoiceType", invoiceType);
            head.addProperty("name", s(in, "billName"));
            head.addProperty("orgName", s(in, "billOrgName"));
            head.addProperty("taxNo", s(in, "billTaxNo"));
            head.addProperty("email", s(in, "receiverEmail"));
            head.addProperty("userAddress", s(in, "userAddress"));
            head.addProperty("userPhone", s(in, "userPhone"));
            head.addProperty("bankName", s(in, "bankName"));
            head.addProperty("bankAccountNo", s(in, "bankAccountNo"));
            head.addProperty("defaultStatus", "1");
            // 我的发票's row, as the seed's: a person's invoice is titled 个人
            bill.addProperty("brandId", s(order, "brandId"));
            bill.addProperty("status", 0);
            bill.addProperty("amount", String.format("%.2f", order.get("payAmount").getAsDouble()));
            bill.addProperty("applyTime", ShopOrderStore.now());
            bill.addProperty("billStatus", "申请中");
            bill.addProperty("billTitle", company ? title : "个人");
            bill.addProperty("orderId", s(order, "orderId"));
            bill.addProperty("storeName", s(order, "storeName"));
        }
        synchronized (Server.store) {
            MeEndpoints.me().user(userId).bills.add(0, bill);
        }
        return "申请成功";
    }

    /** ShopApi.getInvoiceList (userId): the caller's saved invoice titles. */
    static Object billHeads(Request request) throws Fail {
        String userId = me(request);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : orders().billHeads) {
            if (userId.equals(s(h, "userId"))) list.add(h);
        }
        return list;
    }

    // ---- returns ----

    /** ShopApi.checkReturnApply ({orderItemId}): OK while the goods of a shipped or done order can go back. */
    static Object returnCheck(Request request) throws Fail {
        JsonObject order = orders().orderOfItem(request.param("orderItemId"));
        if (order == null || !me(request).equals(s(order, "userId"))) {
            throw new Fail(Server.FAIL, "订单不存在");
        }
        JsonObject item = ShopOrderStore.item(order, request.param("orderItemId"));
        int saleStatus = item.get("saleStatus").getAsInt();
        if (status(order) != ShopOrderStore.SHIPPED && status(order) != ShopOrderStore.DONE
                || (saleStatus != -1 && saleStatus != ShopOrderStore.RETURN_REFUSED && saleStatus != ShopOrderStore.RETURN_REVOKED)) {
            throw new Fail(Server.FAIL, "已超过售后申请时间");
        }
        return "可以申请";
    }

    /** ShopApi.getReturnReasons. */
    static Object returnReasons(Request request) {
        List<JsonObject> list = new ArrayList<>();
        for (String r : orders().returnReasons) {
            JsonObject o = new JsonObject();
            o.addProperty("reason", r);
            list.add(o);
        }
        return list;
    }

    /** ShopApi.addReturnApply (PostAfterSalesParams as JSON): a pending return of one goods line. */
    static Object returnAdd(Request request) throws Fail {
        String userId = me(request);
        returnCheck(request);
        if (s(request.json, "reason").isEmpty()) {
            throw new Fail(Server.FAIL, "请选择退货原因");
        }
        synchronized (orders()) {
            JsonObject order = orders().orderOfItem(request.param("orderItemId"));
            JsonObject item = ShopOrderStore.item(order, request.param("orderItemId"));
            JsonObject r = new JsonObject();
            String saleId = orders().newId();
            r.addProperty("saleId", saleId);
            r.addProperty("saleNo", "TH" + saleId);
            r.addProperty("userId", userId);
            r.addProperty("orderId", s(order, "orderId"));
            r.addProperty("orderItemId", s(item, "orderItemId"));
            r.addProperty("storeId", s(order, "storeId"));
            r.addProperty("storeName", s(order, "storeName"));
            r.addProperty("brandId", s(order, "brandId"));
            r.addProperty("reason", s(request.json, "reason"));
            r.addProperty("description", s(request.json, "description"));
            r.addProperty("proofPics", s(request.json, "proofPics"));
            r.addProperty("applyTime", ShopOrderStore.now());
            r.addProperty("returnAmount", String.format("%.2f", item.get("discountAfterAmount").getAsDouble()
                    * Long.parseLong(s(item, "productQuantity"))));
            r.addProperty("status", ShopOrderStore.RETURN_PENDING);
            orders().returns.add(0, r);
            item.addProperty("saleId", saleId);
            item.addProperty("saleStatus", ShopOrderStore.RETURN_PENDING);
            return "申请成功";
        }
    }

    /** The goods line of a return, with its sale id and status, as ShopInfosBean. */
    static JsonObject returnItem(JsonObject r) {
        JsonObject order = orders().order(s(r, "orderId"));
        JsonObject item = order == null ? new JsonObject() : ShopOrderStore.item(order, s(r, "orderItemId")).deepCopy();
        item.addProperty("saleId", s(r, "saleId"));
        item.addProperty("saleStatus", r.get("status").getAsInt());
        return item;
    }

    /** ShopApi.getReturnRecordList (brandId, pageIndex, pageSize): the caller's returns. */
    static Object returnList(Request request) throws Fail {
        String userId = me(request);
        String brandId = request.param("brandId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : orders().returns) {
            if (!userId.equals(s(r, "userId"))) continue;
            if (brandId != null && !brandId.isEmpty() && !brandId.equals(s(r, "brandId"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("saleId", s(r, "saleId"));
            row.addProperty("storeId", s(r, "storeId"));
            row.addProperty("storeName", s(r, "storeName"));
            row.addProperty("returnAmount", s(r, "returnAmount"));
            row.addProperty("saleStatus", r.get("status").getAsInt());
            JsonArray items = new JsonArray();
            items.add(returnItem(r));
            row.add("orderListItemInfos", items);
            rows.add(row);
        }
        return ShopEndpoints.page(rows, ShopEndpoints.intParam(request, "pageIndex", 1),
                ShopEndpoints.intParam(request, "pageSize", 10));
    }

    static JsonObject myReturn(Request request) throws Fail {
        JsonObject r = orders().returnApply(request.param("saleId"));
        if (r == null || !me(request).equals(s(r, "userId"))) {
            throw new Fail(52014, "退货记录不存在");
        }
        return r;
    }

    /** ShopApi.getReturnDetail (saleId): OrderReturnDetailBean. */
    static Object returnDetail(Request request) throws Fail {
        JsonObject r = myReturn(request);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"saleId", "saleNo", "applyTime", "description", "proofPics", "reason", "returnAmount", "handleNote", "handleTime"}) {
            o.addProperty(f, s(r, f));
        }
        o.addProperty("status", r.get("status").getAsInt());
        JsonArray items = new JsonArray();
        items.add(returnItem(r));
        o.add("returnProductList", items);
        return o;
    }

    /** ShopApi.cancelReturnApply ({saleId}): the user revokes a pending return. */
    static Object returnCancel(Request request) throws Fail {
        JsonObject r = myReturn(request);
        synchronized (orders()) {
            if (r.get("status").getAsInt() != ShopOrderStore.RETURN_PENDING) {
                throw new Fail(Server.FAIL, "该申请已处理，不能撤销");
            }
            r.addProperty("status", ShopOrderStore.RETURN_REVOKED);
            r.addProperty("handleTime", ShopOrderStore.now());
            JsonObject order = orders().order(s(r, "orderId"));
            if (order != null) {
                JsonObject item = ShopOrderStore.item(order, s(r, "orderItemId"));
                item.remove("saleId");
                item.addProperty("saleStatus", -1);
            }
        }
        return "撤销成功";
    }

    /** ShopApi.postGenericRecord ({saleId}), the app's "delete record": removes a finished return. */
    static Object returnDelete(Request request) throws Fail {
        JsonObject r = myReturn(request);
        synchronized (orders()) {
            if (r.get("status").getAsInt() == ShopOrderStore.RETURN_PENDING) {
                throw new Fail(Server.FAIL, "处理中的申请不能删除");
            }
            orders().returns.remove(r);
        }
        return "删除成功";
    }

    // ---- favourites of one brand ----

    /** ShopApi.listCollectByType (userId, brandId, pageIndex, pageSize): favourite goods of a brand. */
    static Object collectList(Request request) throws Fail {
        String userId = ShopEndpoints.user(request);
        String brandId = request.param("brandId");
        List<JsonObject> rows = new ArrayList<>();
        for (String productId : shop().favoritesOf(userId)) {
            JsonObject p = shop().product(productId);
            if (p == null) continue;
            if (brandId != null && !brandId.isEmpty() && !brandId.equals(s(p, "brandId"))) continue;
            JsonObject store = shop().storeOrDefault(null, s(p, "brandId"));
            JsonObject o = new JsonObject();
            o.addProperty("collectionId", productId);
            o.addProperty("productId", Long.parseLong(productId));
            o.addProperty("productName", s(p, "productName"));
            o.addProperty("productImg", s(p, "pic"));
            o.addProperty("price", s(p, "price"));
            o.addProperty("stock", shop().totalStock(p));
            o.addProperty("goodsType", 0);
            o.addProperty("storeId", s(store, "storeId"));
            o.addProperty("storeName", s(store, "storeName"));
            rows.add(o);
        }
        Collections.reverse(rows);
        return ShopEndpoints.page(rows, ShopEndpoints.intParam(request, "pageIndex", 1),
                ShopEndpoints.intParam(request, "pageSize", 10));
    }

    // ---- reviews ----

    /** The caller's done order, named by its id or its number (ShopInfoBean.orderSn). */
    static JsonObject doneOrder(Request request, String idOrNo) throws Fail {
        JsonObject order = orders().order(idOrNo);
        if (order == null) {
            order = orders().orderByNo(idOrNo);
        }
        if (order == null || !me(request).equals(s(order, "userId"))) {
            throw new Fail(52014, "订单不存在");
        }
        if (status(order) != ShopOrderStore.DONE) {
            throw new Fail(Server.FAIL, "订单未完成");
        }
        return order;
    }

    /** A goods line's SKU specs as text ("蓝色 L") from its skuAttr JSON. */
    static String specs(JsonObject item) {
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s(item, "skuAttr")).getAsJsonObject().entrySet()) {
            values.add(e.getValue().getAsString());
        }
        return String.join(" ", values);
    }

    /**
     * getSingleOrderAllShop (orderSn: the order's id or number, userId): the goods of the caller's
     * done order as ShopInfoBean; isEvaluate 2 until the line is reviewed, then 1.
     */
    static Object reviewGoods(Request request) throws Fail {
        JsonObject order = doneOrder(request, request.param("orderSn"));
        JsonArray out = new JsonArray();
        synchronized (orders()) {
            for (JsonElement e : order.getAsJsonArray("orderListItemInfos")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("orderSn", s(order, "orderNo"));
                o.addProperty("orderItemId", s(item, "orderItemId"));
                o.addProperty("productId", s(item, "productId"));
                o.addProperty("productName", s(item, "title"));
                o.addProperty("productPic", s(item, "image"));
                o.addProperty("productAttr", specs(item));
                o.addProperty("productPrice", item.get("price").getAsDouble());
                o.addProperty("quantity", s(item, "productQuantity"));
                o.addProperty("isEvaluate", item.has("reviewId") ? 1 : 2);
                out.add(o);
            }
        }
        return out;
    }

    /**
     * addGoodsConsult (JSON PostEvaluationParams: orderId, the order's id or number; reviewInformation
     * [{id: orderItemId, score, content, imgs: comma-separated picture URLs, isanonymous}]): keeps
     * one review (EvaluationListBean) per goods line of the caller's done order.
     */
    static Object addReview(Request request) throws Fail {
        String userId = me(request);
        JsonObject in = request.json == null ? new JsonObject() : request.json;
        JsonObject order = doneOrder(request, s(in, "orderId"));
        JsonArray reviews = in.has("reviewInformation") ? in.getAsJsonArray("reviewInformation") : new JsonArray();
        if (reviews.size() == 0) {
            throw new Fail(Server.FAIL, "请填写评价");
        }
        JsonObject profile = Server.store.user(userId).profile;
        synchronized (orders()) {
            for (JsonElement e : reviews) {
                JsonObject item = ShopOrderStore.item(order, s(e.getAsJsonObject(), "id"));
                if (item == null) {
                    throw new Fail(Server.FAIL, "订单商品不存在");
                }
                if (item.has("reviewId")) {
                    throw new Fail(Server.FAIL, "该商品已评价");
                }
            }
            for (JsonElement e : reviews) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = ShopOrderStore.item(order, s(line, "id"));
                boolean anonymous = line.has("isanonymous") && line.get("isanonymous").getAsInt() == 1;
                JsonArray images = new JsonArray();
                for (String url : s(line, "imgs").split(",")) {
                    if (!url.trim().isEmpty()) {
                        images.add(url.trim());
                    }
                }
                String id = orders().newId();
                JsonObject review = new JsonObject();
                review.addProperty("id", Long.parseLong(id));
                review.addProperty("orderId", Long.parseLong(s(order, "orderId")));
                review.addProperty("memberId", Long.parseLong(userId));
                review.addProperty("memberName", anonymous ? "匿名用户" : s(profile, "userNickName"));
                review.addProperty("pic", anonymous ? "" : s(profile, "userImg"));
                review.addProperty("isanonymous", anonymous ? 1 : 0);
                review.addProperty("goodsId", s(item, "productId"));
                review.addProperty("goodsName", s(item, "title"));
                review.addProperty("goodsImg", s(item, "image"));
                review.addProperty("price", item.get("price").getAsDouble());
                review.addProperty("skuId", Long.parseLong(s(item, "productSkuId")));
                review.addProperty("attr", specs(item));
                review.addProperty("score", Math.round(line.has("score") ? line.get("score").getAsFloat() : 0));
                review.addProperty("consultContent", s(line, "content"));
                review.add("images", images);
                review.addProperty("consultAddtime", ShopOrderStore.now());
                review.addProperty("stars", "0");
                review.addProperty("commentNumber", "0");
                review.addProperty("isPraise", "1"); // not liked: no evaluation likes are kept ("0" reads as liked)
                orders().reviews.add(0, review);
                item.addProperty("reviewId", id);
            }
        }
        return "评价成功";
    }

    /**
     * singleShopEvaluationList (goodsId, condition, pageIndex, pageSize): the reviews of a goods item,
     * newest first, as ShopEvaluatonBean. condition 1 those with pictures, 2 good (score 4-5), 3
     * middling (3), 4 bad (0-2), else all; the counts of each kind come along.
     */
    static Object goodsReviews(Request request) {
        String goodsId = request.param("goodsId");
        int condition = ShopEndpoints.intParam(request, "condition", 0);
        int figure = 0, good = 0, general = 0, bad = 0;
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (orders()) {
            for (JsonObject review : orders().reviews) {
                if (!s(review, "goodsId").equals(goodsId)) continue;
                int score = review.get("score").getAsInt();
                int kind = score >= 4 ? 2 : score == 3 ? 3 : 4;
                boolean pictures = review.getAsJsonArray("images").size() > 0;
                all.add(review);
                figure += pictures ? 1 : 0;
                good += kind == 2 ? 1 : 0;
                general += kind == 3 ? 1 : 0;
                bad += kind == 4 ? 1 : 0;
                if (condition < 1 || condition > 4 || (condition == 1 ? pictures : condition == kind)) {
                    rows.add(review.deepCopy());
                }
            }
        }
        int pageIndex = ShopEndpoints.intParam(request, "pageIndex", 1);
        int pageSize = ShopEndpoints.intParam(request, "pageSize", 10);
        JsonObject page = ShopEndpoints.page(rows, pageIndex, pageSize);
        JsonObject o = new JsonObject();
        o.add("productConsults", page.get("recordList"));
        o.addProperty("hasMore", page.get("hasMore").getAsInt());
        o.addProperty("pageIndex", pageIndex);
        o.addProperty("pageSize", pageSize);
        o.addProperty("total", rows.size());
        o.addProperty("all", all.size());
        o.addProperty("figure", figure);
        o.addProperty("goods", good);
        o.addProperty("general", general);
        o.addProperty("bad", bad);
        return o;
    }

    // ---- member cards ----

    static JsonObject cardOut(JsonObject card) {
        JsonObject store = shop().store(s(card, "storeId"));
        JsonObject o = card.deepCopy();
        if (store != null) {
            o.addProperty("brandName", s(store, "brandName"));
            o.addProperty("brandId", s(store, "brandId"));
            o.addProperty("orgId", s(store, "orgId"));
        }
        o.addProperty("storeState", 0);
        return o;
    }

    /** ShopApi.getMemberCardInfo (userId, storeId): the caller's card at the store, or none. */
    static Object memberCardInfo(Request request) throws Fail {
        JsonObject card = orders().card(me(request), request.param("storeId"));
        if (card == null) {
            return null;
        }
        JsonObject o = cardOut(card);
        // CardDetailsBean reads storeId as a number; the page already knows its store
        o.remove("storeId");
        synchronized (Server.store) {
            o.add("exclusiveAdviser", ChatEndpoints.exclusiveAdviser(me(request), request.param("storeId")));
        }
        return o;
    }

    /** The older module's ShopApi.isMember (storeId, userId): 1 when the caller holds a card at the store, else 2 (may apply). */
    static Object holdsCard(Request request) throws Fail {
        return orders().card(me(request), request.param("storeId")) != null ? 1 : 2;
    }

    /** ShopApi.signUpMemberCard (RegiseterVipCardParam as JSON): a new card at the store. */
    static Object memberCardSignUp(Request request) throws Fail {
        String userId = me(request);
        String storeId = request.param("storeId");
        if (shop().store(storeId) == null) {
            throw new Fail(Server.FAIL, "门店不存在");
        }
        if (s(request.json, "telephone").isEmpty()) {
            throw new Fail(Server.FAIL, "请输入手机号");
        }
        synchronized (orders()) {
            if (orders().card(userId, storeId) != null) {
                throw new Fail(Server.FAIL, "您已是该店会员");
            }
            JsonObject card = new JsonObject();
            card.addProperty("userId", userId);
            card.addProperty("storeId", storeId);
            card.addProperty("cardNo", "VIP" + orders().newId());
            card.addProperty("levelName", "普通会员");
            card.addProperty("discount", 9.5);
            card.addProperty("userNickName", s(request.json, "lastName") + s(request.json, "firstName"));
            card.addProperty("cardBackgroud", "");
            card.addProperty("brandLogo", "");
            orders().cards.add(card);
        }
        // the consultant chosen on the form (roleUserId, the adviser's IM user) becomes the new
        // member's adviser at the store when none serves them there, as choosing one does (bind)
        synchronized (Server.store) {
            if (ChatEndpoints.exclusiveAdviser(userId, storeId) == null) {
                for (JsonObject adviser : ChatEndpoints.chat().advisers.values()) {
                    if (s(adviser, "uid").equals(s(request.json, "roleUserId")) && s(adviser, "wlEntityId").equals(storeId)
                            && ChatEndpoints.serving(adviser)) {
                        ChatEndpoints.bind(userId, storeId, s(adviser, "id"));
                        break;
                    }
                }
            }
        }
        return "注册成功";
    }

    /** ShopApi.getMemberCards (@Url shop domain, userId, orgId, pageIndex, pageSize): the caller's cards at the org's stores. */
    static Object memberCards(Request request) throws Fail {
        String userId = me(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : orders().cards) {
            if (!userId.equals(s(card, "userId"))) continue;
            JsonObject store = shop().store(s(card, "storeId"));
            if (store == null || !ShopEndpoints.ofOrg(store, request.param("orgId"))) continue;
            JsonObject o = cardOut(card);
            o.addProperty("userNickname", s(card, "userNickName"));
            o.addProperty("discount", s(card, "discount"));
            o.addProperty("brandState", 0);
            o.addProperty("shopDomain", Server.baseUrl());
            o.addProperty("privateDomainJson", "");
            rows.add(o);
        }
        return ShopEndpoints.page(rows, ShopEndpoints.intParam(request, "pageIndex", 1),
                ShopEndpoints.intParam(request, "pageSize", 10));
    }

    /** ShopApi.getMemberNoticeUrl (storeId): the member notice page of the store. */
    static Object memberNotice(Request request) {
        JsonObject o = new JsonObject();
        o.addProperty("title", "会员须知");
        o.addProperty("url", Server.baseUrl() + "/files/member_notice.html");
        return o;
    }

    /** ShopApi.getBenefitConfig (brandId): the member benefits text of the brand. */
    static Object benefit(Request request) {
        JsonObject o = new JsonObject();
        o.addProperty("content", "会员购物享95折，生日当月双倍积分。");
        return o;
    }

    // ---- brand story and help centre ----

    /** ShopApi.getBrandStore (storeId): the story of the store's brand. */
    static Object brandStory(Request request) {
        JsonObject store = shop().store(request.param("storeId"));
        String brand = store == null ? "品牌" : s(store, "brandName");
        JsonObject o = new JsonObject();
        o.addProperty("title", brand + "的故事");
        o.addProperty("content", "<p>" + brand + "创立于2010年，专注于舒适、耐穿的日常服饰。</p>");
        return o;
    }

    /** ShopApi.getStoreHelpList (storeId): help categories, each with questions and answers. */
    static Object storeHelp(Request request) {
        JsonArray list = new JsonArray();
        list.add(helpCategory("订单与支付", "如何取消订单？", "待付款的订单可在订单详情页点击“取消订单”。",
                "支付失败怎么办？", "请确认已安装对应的支付应用，或稍后在订单列表中重新支付。"));
        list.add(helpCategory("售后服务", "如何申请退货？", "在订单详情页点击商品旁的“退货”，选择原因后提交。",
                "退款多久到账？", "商家审核通过后，退款将原路返回。"));
        return list;
    }

    static JsonObject helpCategory(String name, String... qa) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        JsonArray content = new JsonArray();
        for (int i = 0; i + 1 < qa.length; i += 2) {
            JsonObject h = new JsonObject();
            h.addProperty("title", qa[i]);
            h.addProperty("content", qa[i + 1]);
            content.add(h);
        }
        c.add("helpContent", content);
        return c;
    }
}
