package app.me.network;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.AppFeatureCategoryDetailInfoQueryVos;
import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_base.entity.MyBillBean;
import com.garrario.module_base.entity.MyBillSizeBean;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_me.entity.MessageListBean;
import com.garrario.module_me.entity.ProtocolInfoBean;
import com.garrario.module_me.entity.ReportBean;
import com.garrario.module_me.entity.UserAccountBean;
import com.garrario.module_me.entity.enterprise.JoinOrgBean;

import g.b.b_2;

import java.util.HashMap;
import java.util.List;

import k.d0;

import o.d0.c_2;
import o.d0.d_2;
import o.d0.e_2;
import o.d0.f_2;
import o.d0.k_2;
import o.d0.o_2;
import o.d0.t;
import o.d0.u;
import o.d0.x;

public interface MeApi {

    /**
     * The user detail lookup takes both the user id and the phone number.
     */
    @f_2("/pd/api/v2/user/UserDetail/getUserDetail")
    b_2<BaseResponse<UserInfoBean>> getUserDetail(@t("userId") String userId, @t("telephone") String telephone);

    /**
     * Paging and filter keys for the message list come from the caller's map.
     */
    @f_2("/pd/api/v2/message/list")
    b_2<BaseResponse<MessageListBean>> getMessageList(@u HashMap<String, Object> map);

    /**
     * The timestamp is sent as a long query value alongside the user id.
     */
    @f_2("/pd/api/v2/message/has-new")
    b_2<BaseResponse<Boolean>> hasNewMessage(@t("timestamp") long timestamp, @t("userId") String userId);

    /**
     * All calls tagged with the "login_broadcast" domain-name string share the wauth paths.
     */
    @f_2("/pd/api/v2/wauth/getTelephoneCode")
    @k_2("Domain-Name: login_broadcast")
    b_2<BaseResponse<String>> getTelephoneCode(@t("telephone") String telephone);

    /**
     * Read-all and delete-all each act on every message for one userId.
     */
    @e_2
    @o_2("/pd/api/message/readAll")
    b_2<BaseResponse<String>> readAllMessages(@c_2("userId") String userId);

    @e_2
    @o_2("/pd/api/v2/message/deleteAll")
    b_2<BaseResponse<String>> deleteAllMessages(@c_2("userId") String userId);

    @e_2
    @o_2("/pd/api/v2/user/UserDetail/reportUser")
    b_2<BaseResponse<String>> reportUser(@d_2 HashMap<String, Object> map);

    @f_2("/pd/api/v2/user/UserDetail/getUserTipoffType")
    b_2<BaseResponse<List<ReportBean>>> getReportTypes();

    @f_2("/pd/api/v2/user/appFeature/getCategoryDetailInfoApp")
    b_2<BaseResponse<List<AppFeatureCategoryDetailInfoQueryVos>>> getCategoryDetails(@t("userId") String userId);

    /**
     * The suggestion body is built by the caller as a raw request body, so its encoding is set
     * there.
     */
    @o_2("/pd/api/v2/user/AppFeatureClient/addUserSuggest")
    b_2<BaseResponse<String>> addUserSuggest(@o.d0.a_2 d0 body);

    @f_2("/pd/api/v2/user/SysProtocolClient/getProtocolInfo")
    b_2<BaseResponse<ProtocolInfoBean>> getProtocolInfo(@t("code") String code);

    @k_2("Domain-Name: login_broadcast")
    @o_2("/pd/api/v2/wauth/modifyPassword")
    b_2<BaseResponse<String>> modifyPassword(@o.d0.a_2 HashMap<String, Object> map);

    @k_2("Domain-Name: login_broadcast")
    @o_2("/pd/api/v2/wauth/changeTelephone")
    b_2<BaseResponse<String>> changeTelephone(@o.d0.a_2 HashMap<String, Object> map);

    @o_2("/pd/api/v2/wauth/exiToLogin")
    b_2<BaseResponse<String>> exitToLogin();

    @o_2("/pd/api/v2/org/organize/addCommunityList")
    b_2<BaseResponse<PageRecordList<JoinOrgBean>>> addCommunityList(@o.d0.a_2 d0 body);

    @k_2("Domain-Name: login_broadcast")
    @o_2("/pd/api/v2/wauth/logout")
    b_2<BaseResponse<String>> logout(@o.d0.a_2 HashMap<String, Object> map);

    /**
     * No path is given here; the url argument and the paging, status, brand and user values are
     * all supplied by the caller.
     */
    @f_2
    b_2<BaseResponse<MyBillBean>> getBillList(@x String url,
                                              @t("pageIndex") int pageIndex,
                                              @t("pageSize") int pageSize,
                                              @t("status") int status,
                                              @t("brandId") String brandId, @t("userId") String userId);

    /**
     * Takes the same url, brand and user arguments as getBillList, without the paging values.
     */
    @f_2
    b_2<BaseResponse<MyBillSizeBean>> getBillSize(@x String url,
                                                  @t("brandId") String brandId,
                                                  @t("userId") String userId);

    @k_2("Domain-Name: login_broadcast")
    @o_2("/pd/api/v2/wauth/getUserStatus")
    b_2<BaseResponse<UserAccountBean>> getUserStatus(@o.d0.a_2 HashMap<String, Object> map);

    @o_2
    b_2<BaseResponse<String>> submitForm(@x String url, @o.d0.a_2 d0 body);

    @o_2
    b_2<BaseResponse<PageRecordList<MyActivityReviewListBean>>> getActivityReviewList(@x String url,@o.d0.a_2 d0 body);

    @o_2
    b_2<BaseResponse<String>> submitJson(@x String url, @o.d0.a_2 d0 body);

    /**
     * Same shape as deleteRecord: a caller-given url plus a string-to-string map.
     */
    @o.d0.b_2
    b_2<BaseResponse<String>> removeRecord(@x String url, @u HashMap<String, String> map);

    @o.d0.b_2
    b_2<BaseResponse<String>> deleteRecord(@x String url, @u HashMap<String, String> map);

    /**
     * Posts a single "id" field to whatever url the caller passes.
     */
    @e_2
    @o_2
    b_2<BaseResponse<String>> submitById(@x String url, @c_2("id") String id);

    @o_2
    b_2<BaseResponse<PageRecordList<NoveltyListBean>>> getNoveltyList(@x String url, @o.d0.a_2 HashMap<String, Object> map);

    @e_2
    @o_2("/pd/api/v2/message/delete")
    b_2<BaseResponse<String>> deleteMessage(@c_2("id") String id);

    /**
     * All four values go as query strings, including the auth token.
     */
    @k_2("Domain-Name: login_broadcast")
    @f_2("/pd/api/v2/wauth/scanPxLoginCode")
    b_2<BaseResponse<String>> scanQrLogin(
            @t("qwCode") String qwCode,
            @t("isLogin") String isLogin,
            @t("authToken") String authToken,
            @t("userId") String userId);
}
