/*
 * Stand-in for the app's backend server (not in this tree): the in-memory data behind
 * server.Server. Filled from the class-path file /server/seed.json at each start; every endpoint
 * reads and changes it. All methods are synchronized, since the HTTP threads share one store.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** One account. password is null for an account made by SMS-code login and never given one. */
    public static class User {
        public String userId;
        public String telephone;
        public String password;
        /** Set by the account removal request (wauth/logout); the account stays usable. */
        public boolean logOuting;
        /** UserInfoBean fields other than userId and mobile. */
        public JsonObject profile = new JsonObject();
        /** JumpGuideResponse: forwardType, orgId, orgName, brandId, privateDomain, ... */
        public JsonObject jumpGuide = new JsonObject();
    }

    public static class Session {
        public String token;
        public String userId;
        public long expiresAt;
    }

    public static class SmsCode {
        public String code;
        public long expiresAt;
    }

    /** A PC web login waiting for the app to scan and confirm it. */
    public static class WebLogin {
        public String state = WebLoginState.WAITING;
        public String userId;
    }

    public static final class WebLoginState {
        public static final String WAITING = "waiting";
        public static final String SCANNED = "scanned";
        public static final String CONFIRMED = "confirmed";
        public static final String CANCELLED = "cancelled";
    }

    public static final long SMS_CODE_TTL = 5 * 60 * 1000L;

    public final Map<String, User> usersById = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** permit -> userId; a permit is issued per login and lets the token be refreshed. */
    public final Map<String, String> permits = new LinkedHashMap<>();
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    public final Map<String, WebLogin> webLogins = new LinkedHashMap<>();
    public final List<JsonObject> banners = new ArrayList<>();
    public JsonObject protocolQuery = new JsonObject();
    public final Map<String, JsonObject> protocols = new LinkedHashMap<>();
    public long tokenTtl = 2 * 60 * 60 * 1000L;
    /** Live area: live rooms, hot videos and courses (seed section "live"). */
    public LiveStore live = new LiveStore();
    // shop area part 1: catalogue, carts, favourites
    public ShopStore shop = new ShopStore();
    // shop area part 2: addresses, orders, returns, invoice titles, member cards
    public ShopOrderStore shopOrders = new ShopOrderStore();
    /** Me area: messages, organisations, posts, activities, invoices, reports (seed section "me"). */
    public MeStore me = new MeStore();
    /** Publishing area: posts, news, company news, notices, comments, activity sign-ups (seed section "publish"). */
    public PublishStore publish = new PublishStore();
    /** Chat area: advisers, moments, moment notifications and blocks (seed section "chat"). */
    public ChatStore chat = new ChatStore();
    /** brand area: the brand directory's industries, brands and brand-page tab bar (seed section "brand"). */
    public JsonObject brand = new JsonObject();
    /** enterprise area: userId -> the catIds of the user's home top navigation, in order. */
    public final Map<String, List<String>> topNav = new LinkedHashMap<>();
    /** Home area: the merchant applications (HomeEndpoints.merchantApply), each waiting for review. */
    public final List<JsonObject> merchantApplications = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();

    /** Reads /server/seed.json from the class path; "{baseUrl}" in it becomes the server's URL. */
    public static Store fromSeed(String baseUrl) throws IOException {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) {
                throw new IOException("/server/seed.json is not on the class path (add stubs/resources as a resource root)");
            }
            text = new String(readAll(in), StandardCharsets.UTF_8);
        }
        JsonObject seed = new JsonParser().parse(text.replace("{baseUrl}", baseUrl)).getAsJsonObject();
        Store store = new Store();
        if (seed.has("users")) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject o = e.getAsJsonObject();
                User user = new User();
                user.userId = o.get("userId").getAsString();
                user.telephone = o.get("telephone").getAsString();
                user.password = o.has("password") ? o.get("password").getAsString() : null;
                if (o.has("profile")) {
                    user.profile = o.getAsJsonObject("profile");
                }
                if (o.has("jumpGuide")) {
                    user.jumpGuide = o.getAsJsonObject("jumpGuide");
                } else {
                    user.jumpGuide.addProperty("forwardType", 2);
                }
                store.usersById.put(user.userId, user);
            }
        }
        if (seed.has("banners")) {
            for (JsonElement e : seed.getAsJsonArray("banners")) {
                store.banners.add(e.getAsJsonObject());
            }
        }
        if (seed.has("protocolQuery")) {
            store.protocolQuery = seed.getAsJsonObject("protocolQuery");
        }
        // live area
        if (seed.has("live")) {
            store.live = LiveStore.fromSeed(seed.getAsJsonObject("live"));
        }
        // shop area part 1
        if (seed.has("shop")) {
            store.shop = ShopStore.fromSeed(seed.getAsJsonObject("shop"));
        }
        // shop area part 2 (its orders are priced from the shop catalogue above)
        if (seed.has("shopOrders")) {
            store.shopOrders = ShopOrderStore.fromSeed(seed.getAsJsonObject("shopOrders"), store.shop);
        }
        // Me area
        if (seed.has("me")) {
            store.me = MeStore.fromSeed(seed.getAsJsonObject("me"));
            // each seeded invoice is held by the order it names, as applyBill leaves it
            for (MeStore.UserData user : store.me.users.values()) {
                for (JsonObject bill : user.bills) {
                    JsonObject order = store.shopOrders.order(bill.get("orderId").getAsString());
                    order.addProperty("billStatus", 1);
                    order.addProperty("billTitle", bill.get("billTitle").getAsString());
                }
            }
        }
        // publishing area
        if (seed.has("publish")) {
            store.publish = PublishStore.fromSeed(seed.getAsJsonObject("publish"));
        }
        // chat area
        if (seed.has("chat")) {
            store.chat = ChatStore.fromSeed(seed.getAsJsonObject("chat"));
        }
        // brand area
        if (seed.has("brand")) {
            store.brand = seed.getAsJsonObject("brand");
        }
        if (seed.has("protocols")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("protocols").entrySet()) {
                store.protocols.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        return store;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- users ----

    public synchronized User userByPhone(String telephone) {
        for (User user : usersById.values()) {
            if (user.telephone.equals(telephone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User user(String userId) {
        return userId == null ? null : usersById.get(userId);
    }

    /** An account for a phone that signs in by SMS code for the first time; it has no password. */
    public synchronized User register(String telephone) {
        long max = 10000;
        for (String id : usersById.keySet()) {
            try {
                max = Math.max(max, Long.parseLong(id));
            } catch (NumberFormatException ignored) {
                // non-numeric seeded ids do not take part in numbering
            }
        }
        User user = new User();
        user.userId = String.valueOf(max + 1);
        user.telephone = telephone;
        user.profile.addProperty("userNickName", "用户" + telephone.substring(Math.max(0, telephone.length() - 4)));
        user.profile.addProperty("userFrom", "app");
        user.jumpGuide.addProperty("forwardType", 2);
        usersById.put(user.userId, user);
        return user;
    }

    // ---- SMS codes ----

    public synchronized String newSmsCode(String telephone) {
        SmsCode sms = new SmsCode();
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.expiresAt = System.currentTimeMillis() + SMS_CODE_TTL;
        smsCodes.put(telephone, sms);
        return sms.code;
    }

    /** True when the code is the live one for this phone; a matching code is used up. */
    public synchronized boolean useSmsCode(String telephone, String code) {
        SmsCode sms = telephone == null ? null : smsCodes.get(telephone);
        if (sms == null || code == null || sms.expiresAt < System.currentTimeMillis() || !sms.code.equals(code)) {
            return false;
        }
        smsCodes.remove(telephone);
        return true;
    }

    public synchronized String smsCode(String telephone) {
        SmsCode sms = smsCodes.get(telephone);
        return sms == null ? null : sms.code;
    }

    // ---- tokens ----

    public synchronized Session newSession(String userId) {
        Session session = new Session();
        session.token = UUID.randomUUID().toString().replace("-", "");
        session.userId = userId;
        session.expiresAt = System.currentTimeMillis() + tokenTtl;
        sessions.put(session.token, session);
        return session;
    }

    public synchronized String newPermit(String userId) {
        String permit = UUID.randomUUID().toString().replace("-", "");
        permits.put(permit, userId);
        return permit;
    }

    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    public synchronized boolean expire(String token) {
        Session session = sessions.get(token);
        if (session == null) {
            return false;
        }
        session.expiresAt = 0;
        return true;
    }

    // ---- web (QR) login ----

    public synchronized String newWebLogin() {
        String code = UUID.randomUUID().toString().replace("-", "");
        webLogins.put(code, new WebLogin());
        return code;
    }

    public synchronized WebLogin webLogin(String code) {
        return code == null ? null : webLogins.get(code);
    }

    // ---- banners ----

    public synchronized List<JsonObject> bannersOfType(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject banner : banners) {
            if (banner.has("type") && banner.get("type").getAsInt() == type) {
                list.add(banner);
            }
        }
        return list;
    }
}
