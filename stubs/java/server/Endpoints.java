/*
 * Stand-in for the app's backend server (not in this tree): the endpoints the app's start and
 * sign-in call, each reading and changing the Store. Paths come from the app's Retrofit
 * interfaces (LoginApi, MeApi, BannerApi, ApiService, UserApi, PersonalCenterApi, ...); the older
 * module's paths are registered as aliases of the same endpoint. Add an endpoint with
 * Server.route(handler, path...).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;

import server.Server.Fail;
import server.Server.Request;

final class Endpoints {

    private Endpoints() {
    }

    static void register() {
        Server.route(Endpoints::sendSmsCode,
                "/pd/api/v2/wauth/getTelephoneCode", "/wauth/token/getTelephoneCode");
        Server.route(Endpoints::login,
                "/pd/api/v2/wauth/login", "/wauth/token/login");
        Server.route(Endpoints::retrievePassword,
                "/pd/api/v2/wauth/retrievePassword", "/wauth/token/retrievePassword");
        Server.route(Endpoints::modifyPassword,
                "/pd/api/v2/wauth/modifyPassword", "/wauth/token/modifyPassword");
        Server.route(Endpoints::exitToLogin,
                "/pd/api/v2/wauth/exiToLogin", "/exit");
        Server.route(Endpoints::unregister,
                "/pd/api/v2/wauth/logout", "/wauth/token/logout");
        Server.route(Endpoints::userStatus,
                "/pd/api/v2/wauth/getUserStatus");
        Server.route(Endpoints::refreshToken,
                "/pd/api/v2/wauth/check/bizToken", "/wauth/token/check/bizToken");
        Server.route(Endpoints::scanWebLogin,
                "/pd/api/v2/wauth/scanPcLoginCode", "/wauth/token/scanPcLoginCode");
        Server.route(Endpoints::confirmWebLogin,
                "/pd/api/v2/wauth/scanPxLoginCode", "/wauth/token/scanPxLoginCode");
        Server.route(Endpoints::userDetail,
                "/pd/api/v2/user/UserDetail/getUserDetail", "/pd/api/user/UserDetail/getUserDetail", "/user/getUserInfo");
        Server.route(Endpoints::jumpGuide,
                "/pd/api/v2/org/index/getIndexForwardInfo", "/pd/api/org/index/getIndexForwardInfo");
        Server.route(Endpoints::protocolQuery,
                "/pd/api/v2/user/SysProtocolClient/getProtocolQuery", "/pd/api/user/SysProtocolClient/getProtocolQuery");
        Server.route(Endpoints::protocolInfo,
                "/pd/api/v2/user/SysProtocolClient/getProtocolInfo");
        Server.route(Endpoints::homeBanners,
                "/pd/api/v2/banner/BannerHomeClient/getHomeBannerInfo", "/pd/api/banner/BannerHomeClient/getHomeBannerInfo");
        // live area: live rooms, chat, hot videos, courses (LiveEndpoints)
        LiveEndpoints.register();
        // shop area part 1: home, stores, categories, search, topics, goods detail, cart (ShopEndpoints)
        ShopEndpoints.register();
        // shop area part 2: orders, pay, tracking, invoices, returns, addresses, member cards (ShopOrderEndpoints)
        ShopOrderEndpoints.register();
        // Me area: messages, profile, organisations, footprints, posts, activities, invoices, report (MeEndpoints)
        MeEndpoints.register();
        // publishing area: posts, articles, comments, news, company news, notices, activities (PublishEndpoints)
        PublishEndpoints.register();
        // home area: org home feed, org header, join pre-check, share check, affiliates, consultants, version (HomeEndpoints)
        HomeEndpoints.register();
        // chat area: consultants, moments, permissions, communities, phone contacts (ChatEndpoints)
        ChatEndpoints.register();
        // brand area: brand directory industries, brand search, brand-page tab bar (BrandEndpoints)
        BrandEndpoints.register();
        // enterprise area: the join form of an organisation, its org search and the application (EnterpriseEndpoints)
        EnterpriseEndpoints.register();
    }

    // ---- helpers ----

    static Store store() {
        return Server.store;
    }

    static String required(Request request, String name, String what) throws Fail {
        String value = request.param(name);
        if (value == null || value.isEmpty()) {
            throw new Fail(Server.FAIL, what + "不能为空");
        }
        return value;
    }

    /** The signed-in user of the "auth" header (or the authToken query the QR confirm sends). */
    static Store.User signedIn(Request request) throws Fail {
        String token = request.header("auth");
        if (token == null || token.isEmpty()) {
            token = request.param("authToken");
        }
        Store.Session session = store().session(token);
        if (session == null) {
            throw new Fail(Server.TOKEN_INVALID, "登录状态已过期，请重新登录");
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            throw new Fail(Server.TOKEN_EXPIRED, "token已过期");
        }
        Store.User user = store().user(session.userId);
        if (user == null) {
            throw new Fail(Server.TOKEN_INVALID, "登录状态已过期，请重新登录");
        }
        return user;
    }

    /** A password field; with encrypt=1 it is RSA (PKCS#1) Base64 and is decrypted, null if that fails. */
    static String password(Request request, String name) {
        String value = request.param(name);
        if (value == null || !"1".equals(request.param("encrypt"))) {
            return value;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, Server.keys().getPrivate());
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- sign-in ----

    /** LoginApi.fetchTelephoneCode, MeApi.getTelephoneCode, UserApi.getVerifyCode: ?telephone= */
    static Object sendSmsCode(Request request) throws Fail {
        String telephone = required(request, "telephone", "手机号");
        String code = store().newSmsCode(telephone);
        System.out.println("[stub server] SMS code for " + telephone + ": " + code);
        return "验证码已发送";
    }

    /**
     * LoginApi.login / loginWithRequest, UserApi.phoneCodeLoginWithIM / verifyCodeLoginWithIM.
     * loginType 2 (LoginRequest): telephone + verifyCode; a new phone gets an account.
     * Otherwise (LoginPassParam): mobile + pass (+ encrypt=1).
     */
    static Object login(Request request) throws Fail {
        // sign area: LoginRequest names the phone "telephone", LoginPassParam "mobile"
        String telephone = required(request, "2".equals(request.param("loginType")) ? "telephone" : "mobile", "手机号");
        Store store = store();
        Store.User user;
        if ("2".equals(request.param("loginType"))) {
            if (!store.useSmsCode(telephone, request.param("verifyCode"))) {
                throw new Fail(Server.FAIL, "验证码错误或已过期");
            }
            user = store.userByPhone(telephone);
            if (user == null) {
                user = store.register(telephone);
            }
        } else {
            String password = password(request, "pass");
            user = store.userByPhone(telephone);
            if (user == null || user.password == null || !user.password.equals(password)) {
                throw new Fail(Server.FAIL, "账号或密码错误");
            }
        }
        Store.Session session = store.newSession(user.userId);
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("pribevelToken", session.token);
        data.addProperty("imToken", UUID.randomUUID().toString().replace("-", ""));
        // sign area: LoginBean.yznImToken, the IM token the login callbacks store
        data.addProperty("yznImToken", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("permit", store.newPermit(user.userId));
        JsonObject guide = user.jumpGuide;
        data.addProperty("interest", guide.has("forwardType") && guide.get("forwardType").getAsInt() != 2);
        return data;
    }

    /** LoginViewModel.resetPassword, UserViewModel.revisePassWord: telephone, newPwd, code (+ encrypt). */
    static Object retrievePassword(Request request) throws Fail {
        String telephone = required(request, "telephone", "手机号");
        Store store = store();
        Store.User user = store.userByPhone(telephone);
        if (user == null) {
            throw new Fail(Server.FAIL, "该手机号未注册");
        }
        String newPwd = password(request, "newPwd");
        if (newPwd == null || newPwd.isEmpty()) {
            throw new Fail(Server.FAIL, "新密码不能为空");
        }
        if (!store.useSmsCode(telephone, request.param("code"))) {
            throw new Fail(Server.FAIL, "验证码错误或已过期");
        }
        synchronized (store) {
            user.password = newPwd;
        }
        return "密码重置成功";
    }

    /** app.viewmodel.UserViewModel.changePassword: userId, oldPwd, newPwd (+ encrypt); signed in. */
    static Object modifyPassword(Request request) throws Fail {
        Store.User user = signedIn(request);
        String oldPwd = password(request, "oldPwd");
        String newPwd = password(request, "newPwd");
        if (newPwd == null || newPwd.isEmpty()) {
            throw new Fail(Server.FAIL, "新密码不能为空");
        }
        synchronized (store()) {
            // an account without a password (SMS sign-up) sets its first one with an empty old one
            boolean oldOk = user.password == null ? (oldPwd == null || oldPwd.isEmpty()) : user.password.equals(oldPwd);
            // the two failures ModifyPasswordObserver tells apart: 25011 wrong old password, 25012 same as the old one
            if (!oldOk) {
                throw new Fail(25011, "原密码错误");
            }
            if (newPwd.equals(user.password)) {
                throw new Fail(25012, "新密码不能与原密码相同");
            }
            user.password = newPwd;
        }
        return "密码修改成功";
    }

    /** MeApi.exitToLogin (LogoutTask): ends the session of the "auth" token. */
    static Object exitToLogin(Request request) throws Fail {
        signedIn(request);
        store().endSession(request.header("auth"));
        return "退出成功";
    }

    /** MeApi.logout (AccountStatusTask, account removal): marks the account as being removed. */
    static Object unregister(Request request) throws Fail {
        Store.User user = signedIn(request);
        synchronized (store()) {
            user.logOuting = true;
        }
        return "注销申请已提交";
    }

    /** MeApi.getUserStatus: UserAccountBean {logOuting, setPwd}. */
    static Object userStatus(Request request) throws Fail {
        Store.User user = signedIn(request);
        JsonObject data = new JsonObject();
        synchronized (store()) {
            data.addProperty("logOuting", user.logOuting);
            data.addProperty("setPwd", user.password != null);
        }
        return data;
    }

    /**
     * TokenRefreshInterceptor.fetchBizToken: JSON userId, telephone, permit -> CompleteAuthTokenBean
     * data {pribevelToken}. A permit not issued to that user gets 401.
     */
    static Object refreshToken(Request request) throws Fail {
        Store store = store();
        String userId = request.param("userId");
        String permit = request.param("permit");
        Store.User user = store.user(userId);
        boolean valid;
        synchronized (store) {
            valid = user != null && permit != null && userId.equals(store.permits.get(permit))
                    && user.telephone.equals(request.param("telephone"));
        }
        if (!valid) {
            throw new Fail(Server.TOKEN_INVALID, "授权已失效，请重新登录");
        }
        Store.Session session = store.newSession(userId);
        JsonObject data = new JsonObject();
        data.addProperty("pribevelToken", session.token);
        data.addProperty("userId", userId);
        return data;
    }

    // ---- web (QR) login ----

    /** LoginApi.scanPcLoginCode: ?qwCode=; the app has scanned the PC's QR code. */
    static Object scanWebLogin(Request request) throws Fail {
        Store.User user = signedIn(request);
        Store.WebLogin login = store().webLogin(request.param("qwCode"));
        synchronized (store()) {
            if (login == null || !(Store.WebLoginState.WAITING.equals(login.state) || Store.WebLoginState.SCANNED.equals(login.state))) {
                throw new Fail(Server.FAIL, "二维码已失效");
            }
            login.state = Store.WebLoginState.SCANNED;
            login.userId = user.userId;
        }
        return "已扫码";
    }

    /** MeApi.scanQrLogin (WebQrLoginActivity.confirmWebLogin): qwCode, isLogin "0" confirm / "1" decline. */
    static Object confirmWebLogin(Request request) throws Fail {
        Store.User user = signedIn(request);
        Store.WebLogin login = store().webLogin(request.param("qwCode"));
        boolean confirm = "0".equals(request.param("isLogin"));
        synchronized (store()) {
            if (login == null || !(Store.WebLoginState.WAITING.equals(login.state) || Store.WebLoginState.SCANNED.equals(login.state))) {
                throw new Fail(Server.FAIL, "二维码已失效");
            }
            login.state = confirm ? Store.WebLoginState.CONFIRMED : Store.WebLoginState.CANCELLED;
            login.userId = user.userId;
        }
        return confirm ? "登录成功" : "已取消登录";
    }

    // ---- user and start-up data ----

    /** MeApi/UserApi.getUserDetail (MeFragment, HomeActivity), PersonalCenterApi.getUserDetail (the old me page), old user/getUserInfo: UserInfoBean. */
    static Object userDetail(Request request) throws Fail {
        Store.User self = signedIn(request);
        String userId = request.param("userId");
        Store.User user = userId == null || userId.isEmpty() ? self : store().user(userId);
        if (user == null) {
            throw new Fail(Server.FAIL, "用户不存在");
        }
        synchronized (store()) {
            JsonObject data = user.profile.deepCopy();
            data.addProperty("userId", user.userId);
            data.addProperty("mobile", user.telephone);
            return data;
        }
    }

    /** LoginApi.fetchJumpGuide (LoginViewModel.loadJumpGuide), UserApi.jumpGuide: JumpGuideResponse. */
    static Object jumpGuide(Request request) throws Fail {
        Store.User self = signedIn(request);
        String userId = request.param("userId");
        Store.User user = userId == null || userId.isEmpty() ? self : store().user(userId);
        if (user == null) {
            throw new Fail(Server.FAIL, "用户不存在");
        }
        synchronized (store()) {
            return user.jumpGuide.deepCopy();
        }
    }

    /** ApiService/UserApi/PublishFileApi.getProtocolQuery: {webUrlExplainPolicy, webUrlExplainProtocol}. */
    static Object protocolQuery(Request request) {
        synchronized (store()) {
            return store().protocolQuery.deepCopy();
        }
    }

    /** MeApi.getProtocolInfo (ProtocolInfoActivity): ?code= -> ProtocolInfoBean {title, content}. */
    static Object protocolInfo(Request request) throws Fail {
        String code = required(request, "code", "协议编号");
        synchronized (store()) {
            JsonObject protocol = store().protocols.get(code);
            if (protocol == null) {
                throw new Fail(Server.FAIL, "协议不存在");
            }
            return protocol.deepCopy();
        }
    }

    /** BannerApi.getHomeBanners (HomeActivity launch ad, type 1), GuidePagerApi.getAdvertising: List<AdvertBean>. */
    static Object homeBanners(Request request) throws Fail {
        int type;
        try {
            type = Integer.parseInt(required(request, "type", "type"));
        } catch (NumberFormatException e) {
            throw new Fail(Server.FAIL, "type格式错误");
        }
        JsonArray list = new JsonArray();
        synchronized (store()) {
            for (JsonObject banner : store().bannersOfType(type)) {
                list.add(banner.deepCopy());
            }
        }
        return list;
    }
}
