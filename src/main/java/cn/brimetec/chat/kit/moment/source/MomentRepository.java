/*
 * Wraps the remote moment API so callers get a Flowable of BaseResponse for each action: posting,
 * commenting, liking, deleting, reporting, share pages and related profile or group calls. Each
 * method builds its request from its arguments as path values, a param object or a HashMap,
 * usually adding the current user's id from the inherited getUserId(). It then passes that request
 * to the one MomentApi client made in the constructor. The detail, list and person-list reads go
 * through CacheUtil.cacheFirst, and every other method composes its result with
 * RxSchedulers.io_main().
 */
package cn.brimetec.chat.kit.moment.source;

import cn.brimetec.chat.kit.moment.bean.CommentBean;
import cn.brimetec.chat.kit.moment.bean.CommunityBean;
import cn.brimetec.chat.kit.moment.bean.IdWithTelBean;
import cn.brimetec.chat.kit.moment.bean.MomentBean;
import cn.brimetec.chat.kit.moment.bean.MomentMsgBean;
import cn.brimetec.chat.kit.moment.bean.MomentPics;
import cn.brimetec.chat.kit.moment.bean.PageBean;
import cn.brimetec.chat.kit.moment.bean.PersonMomentList;
import cn.brimetec.chat.kit.moment.bean.ReportBean;
import cn.brimetec.chat.kit.moment.bean.StoreInfo;
import cn.brimetec.chat.kit.moment.net.MomentApi;
import cn.brimetec.chat.kit.moment.param.MomentFlashSendParam;
import cn.brimetec.chat.kit.moment.param.MomentSendParam;
import cn.brimetec.chat.kit.moment.param.PermissionParam;
import cn.brimetec.chat.kit.moment.param.ReportParam;
import cn.brimetec.chat.kit.moment.param.SuggestParam;
import cn.brimetec.chat.kit.moment.param.TelephonesParam;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.base.FileUploadRepository;
import com.garrario.module_base.database.CacheUtil;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_publish.entity.UserBean;
import com.garrario.module_publish.entity.comment.Comment;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class inherits getUserId(), createApiNet and getParamsJson from FileUploadRepository; its
 * only field is set once in the constructor and read by every method.
 */
public class MomentRepository extends FileUploadRepository {

    /**
     * This is the shared client for all the endpoints below; every public method forwards to it.
     */
    private MomentApi publishApi;

    public MomentRepository() {
        // The client is created once here from the MomentApi interface through the inherited
        // createApiNet; the methods below assume it is non-null.
        publishApi = createApiNet(MomentApi.class);
    }

    /**
     * 更改头像
     *
     * @param fileName
     * @return
     */
    public Flowable<BaseResponse<String>> changeHeadPicture(String fileName) {
        // The current user's id is sent with the file name; composing with RxSchedulers.io_main()
        // is the pattern that every non-cached method here follows.
        return publishApi.changeHeadPicture(getUserId(), fileName).compose(RxSchedulers.io_main());
    }

    /**
     * 权限，会话id校验
     *
     * @param sponsorToken sponsorToken
     * @return
     */
    public Flowable<BaseResponse<String>> checkPrePubilishId(String sponsorToken) {
        // This hits the same requestPrePublishId endpoint as getPrePubilishId, but passes the
        // caller's token where that method passes the current user's id.
        return publishApi.requestPrePublishId(sponsorToken).compose(RxSchedulers.io_main());
    }

    //删除消息
    public Flowable<BaseResponse<String>> deleteAllMsg() {
        // The current user's id selects the messages; deleteOneMsg below targets a single message
        // id and sends no user id.
        return publishApi.deleteAllMsg(getUserId()).compose(RxSchedulers.io_main());
    }

    //删除消息
    public Flowable<BaseResponse<String>> deleteOneMsg(String id) {
        return publishApi.deleteOneMsg(id).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> generatePhoneLinkPage(String nodeId) {
        // This calls the one-argument generateSharePage on the API, not the two-argument overload
        // used below, and yields a plain string rather than a PageBean.
        return publishApi.generateSharePage(nodeId).compose(RxSchedulers.io_main());
    }

    /**
     * 活动分享页
     *
     * @param activeId activeId
     * @return
     */
    public Flowable<BaseResponse<PageBean>> generateSharePage(String activeId) {
        return publishApi.generateSharePage(getUserId(), activeId).compose(RxSchedulers.io_main());
    }

    /**
     * 获取朋友圈举报类型列表
     */
    public Flowable<BaseResponse<List<ReportBean>>> getAllReportType() {
        return publishApi.getAllReportType().compose(RxSchedulers.io_main());
    }

    /**
     * 获取落地页分享信息
     */
    public Flowable<BaseResponse<SharePageBean>> getLandingClientInfo(int type,long refId,int style) {
        // The int and long arguments are stored boxed as Integer and Long, and the current user id
        // is added under userId.
        Map<String, Object> map = new HashMap<>();
        map.put("bizType", type);
        map.put("refId", refId);
        map.put("style", style);
        map.put("userId", getUserId());
        return publishApi.getLandingClientInfo(map).compose(RxSchedulers.io_main());
    }

    /**
     * 获取外部关联
     *
     * @param resId
     * @return
     */
    public Flowable<BaseResponse<String>> getOutOrgList(String resId) {
        // Long.valueOf throws NumberFormatException here, before any Flowable is returned, if
        // resId is null or not a decimal long such as "12a".
        return publishApi.getOutOrgList(getUserId(), Long.valueOf(resId)).compose(RxSchedulers.io_main());
    }

    /**
     * 权限，会话id校验
     *
     * @return
     */
    public Flowable<BaseResponse<String>> getPrePubilishId() {
        return publishApi.requestPrePublishId(getUserId()).compose(RxSchedulers.io_main());
    }

    /**
     * 获取店铺信息
     *
     * @param id      id
     * @param storeId storeId
     * @return
     */
    public Flowable<BaseResponse<StoreInfo>> getStoreInfo(String id, String storeId) {
        // Both ids pass through unchanged; unlike most calls here, no current user id is added.
        return publishApi.getStoreInfo(id, storeId).compose(RxSchedulers.io_main());
    }

    /**
     * 通过手机号查询是否注册，返回手机号和userId
     */
    public Flowable<BaseResponse<List<IdWithTelBean>>> getUserIdsByTelephones(List<String> tels) {
        return publishApi.getUserIdsByTelephones(new TelephonesParam(tels)).compose(RxSchedulers.io_main());
    }


    /**
     * 发表朋友圈
     */
    public Flowable<BaseResponse<String>> momentAdd(MomentSendParam param) {
        // This overwrites the user id on the caller's own param object, so any id set earlier is
        // replaced before sending.
        param.setUserId(getUserId());
        return publishApi.momentAdd(param).compose(RxSchedulers.io_main());
    }

    /**
     * 发表闪照
     */
    public Flowable<BaseResponse<String>> momentFlashAdd(MomentFlashSendParam param) {
        // As with momentAdd, the caller's param is changed in place to carry the current user id.
        param.setUserId(getUserId());
        return publishApi.momentFlashAdd(param).compose(RxSchedulers.io_main());
    }

    /**
     * 投诉或建议
     */
    public Flowable<BaseResponse<String>> postSuggestion(SuggestParam param) {
        param.setUserId(getUserId());
        // The param gets the user id, is serialised whole to JSON with GsonUtils, and that string
        // goes through the inherited getParamsJson; momentAdd and momentFlashAdd pass their
        // objects directly instead.
        return publishApi.postSuggestion(getParamsJson(GsonUtils.toJson(param))).compose(RxSchedulers.io_main());
    }

    /**
     * 朋友圈举报
     */
    public Flowable<BaseResponse<String>> reportSomeOne(ReportParam param) {
        // No user id is set here, unlike the other param-based posts; the request body is whatever
        // ReportParam.getParam() builds.
        return publishApi.reportSomeOne(param.getParam()).compose(RxSchedulers.io_main());
    }

    /**
     * 请求添加评论
     */
    public Flowable<BaseResponse<String>> requestAddComment(String id, String content) {
        // The comment is posted with the fixed state "5", while requestAddCommentReply sends "7".
        return publishApi.requestAddComment(id, getUserId(), "5", content)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 请求添加评论回复
     */
    public Flowable<BaseResponse<CommentBean>> requestAddCommentReply(String id, String replyUserId, String content, String stringPid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A null reply target is sent as an empty string, so that key never holds null; pid, by
        // contrast, is put as given and may be null.
        map.put("replyUserId", replyUserId == null ? "" : replyUserId);
        map.put("content", content);
        map.put("pid", stringPid);
        map.put("state", "7");
        map.put("userId", getUserId());
        return publishApi.requestAddCommentReply(map).compose(RxSchedulers.io_main());
    }

    /**
     * 查询
     */
    public Flowable<BaseResponse<List<CommunityBean>>> requestCommunityList(String name) {
        return publishApi.requestCommunityList(name).compose(RxSchedulers.io_main());
    }


    /**
     * 删除评论回复
     */
    public Flowable<BaseResponse<String>> requestDeleteCommentReply(String replyId, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("replyId", replyId);
        map.put("id", id);
        return publishApi.requestDeleteCommentReply(map).compose(RxSchedulers.io_main());
    }

    /**
     * 删除朋友圈
     */
    public Flowable<BaseResponse<String>> requestDeleteMoment(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("id", id);
        return publishApi.requestDeleteMoment(map).compose(RxSchedulers.io_main());
    }

    /**
     * 更换朋友圈封面
     */
    public Flowable<BaseResponse<String>> requestModifyImgBack(String fileName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("imBack", fileName);
        return publishApi.requestModifyImgBack(map).compose(RxSchedulers.io_main());
    }

    /**
     * 转让群主
     */
    public Flowable<BaseResponse<String>> requestModifyOwnerGroup(String groupId, String newOwnerId) {
        HashMap<String, Object> map = new HashMap<>();
        // The operator is the display name of the chat SDK's current user, not the repository's
        // getUserId(), and no user id field is sent.
        map.put("operator", ChatManager.Instance().getUserDisplayName(ChatManager.Instance().getUserId()));// 转让群主的人的名字
        map.put("groupId", groupId);// 组群id
        map.put("newOwnerId", newOwnerId);// 新群主的id
        return publishApi.requestModifyOwnerGroup(map).compose(RxSchedulers.io_main());
    }

    /**
     * 获取朋友圈详情
     */
    public Flowable<BaseResponse<MomentBean>> requestMomentDetail(String id) {
        // A raw HashMap lets values of mixed types go in without generic checks.
        HashMap map = new HashMap();
        map.put("id", id);
        map.put("userId", getUserId());
        // The cache key is the endpoint path followed by the JSON of the request map, so a
        // different id or user gives a different key; the TypeToken supplies the full generic
        // response type, which erasure would otherwise lose.
        return CacheUtil.cacheFirst("/pd/api/cms/FriendsCircleClient/getWeChatDetail" + GsonUtils.toJson(map),
                publishApi.requestMomentDetail(map), new TypeToken<BaseResponse<MomentBean>>() {
                }.getType());
    }

    /**
     * 获取朋友圈列表
     */
    public Flowable<BaseResponse<PageList<MomentBean>>> requestMomentList(int page, String count) {
        HashMap map = new HashMap();
        map.put("page", page);
        map.put("count", count);
        map.put("userId", getUserId());
        // Page is boxed as an Integer while count stays a String; both go into the cache key, so
        // page 1 and page 2 are cached under separate keys.
        return CacheUtil.cacheFirst("/pd/api/cms/FriendsCircleClient/weChatList" + GsonUtils.toJson(map),
                publishApi.requestMomentList(map), new TypeToken<BaseResponse<PageList<MomentBean>>>() {
                }.getType());
    }

    /**
     * 请求朋友圈图片
     */
    public Flowable<BaseResponse<MomentPics>> requestMomentPic(String userId) {
        // The userId argument is the profile owner, sent as orderUserId, and the viewer is the
        // current user; page 1 with count 10 is fixed, so only the first page of ten is requested.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("orderUserId", userId);
        map.put("count", 10);
        map.put("page", 1);
        return publishApi.requestMomentPic(map).compose(RxSchedulers.io_main());
    }

    /**
     * 获取朋友圈评论列表
     */
    public Flowable<BaseResponse<Comment>> requestNoveltyComment(String id, String state, String page, String count) {
        HashMap<String, Object> map = new HashMap<>();
        // The moment id travels under answerId, and page and count arrive as caller-supplied
        // strings, unlike the int page used by the list calls.
        map.put("answerId", id);
        map.put("count", count);
        map.put("page", page);
        map.put("state", state);
        map.put("userId", getUserId());
        return publishApi.requestNoveltyComment(map).compose(RxSchedulers.io_main());
    }

    /**
     * 获取点赞过朋友圈的好友
     */
    public Flowable<BaseResponse<List<UserBean>>> requestNoveltyLikeUser(String id) {
        return publishApi.requestNoveltyLikeUser(id, getUserId()).compose(RxSchedulers.io_main());
    }

    /**
     * 对朋友圈进行点赞操作
     */
    public Flowable<BaseResponse<Integer>> requestNoveltyOperate(String id, String type, String operation) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", "7");// 类别拒绝非法修改 (朋友圈固定7)
        map.put("id", id);
        map.put("operation", operation);
        map.put("userId", getUserId());
        return publishApi.requestNoveltyOperate(map).compose(RxSchedulers.io_main());
    }

    /**
     * 对朋友圈进行取消点赞操作
     */
    public Flowable<BaseResponse<Integer>> requestNoveltyOperateCancel(String id, String type, String operation) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", "7");// 类别拒绝非法修改 (朋友圈固定7)
        map.put("id", id);
        map.put("operation", operation);
        map.put("userId", getUserId());
        // The map has the same shape as in requestNoveltyOperate, including the fixed category;
        // only the API endpoint differs.
        return publishApi.requestNoveltyOperateCancel(map).compose(RxSchedulers.io_main());
    }

    /**
     * 朋友圈设置权限
     */
    public Flowable<BaseResponse<UserInfo>> requestPermissionSet(PermissionParam param) {
        // The param is sent as given, with no current user id added, and the response carries a
        // UserInfo.
        return publishApi.requestPermissionSet(param).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<PersonMomentList<MomentBean>>> requestPersonMomentList(String userId, int page, String count) {
        // This works like requestMomentList but is scoped to orderUserId; because that id is in
        // the cache key, each viewed profile and page is cached separately.
        HashMap map = new HashMap();
        map.put("orderUserId", userId);
        map.put("page", page);
        map.put("count", count);
        map.put("userId", getUserId());
        return CacheUtil.cacheFirst("/pd/api/cms/FriendsCircleClient/getOthersWeChat" + GsonUtils.toJson(map),
                publishApi.requestPersonMomentList(map), new TypeToken<BaseResponse<PersonMomentList<MomentBean>>>() {
                }.getType());
    }

    /**
     * 朋友圈消息数
     */
    public Flowable<BaseResponse<Integer>> requestPersonMomentMsgCount() {
        return publishApi.requestPersonMomentMsgCount(getUserId()).compose(RxSchedulers.io_main());
    }


    //获取朋友圈消息
    public Flowable<BaseResponse<PageList<MomentMsgBean>>> requestWechatMsg(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("page", page);
        // The page size is fixed at 10, so the caller chooses only the page number.
        map.put("count", 10);
        return publishApi.requestWechatMsg(map).compose(RxSchedulers.io_main());
    }


    //黑名单状态更改
    public Flowable<BaseResponse<String>> updateBlackStatus(String blackUserId, String state) {
        HashMap<String, Object> map = new HashMap<>();
        // The blocked user goes out as orderUserId, and state is forwarded without any check.
        map.put("orderUserId", blackUserId);
        map.put("userId", getUserId());
        map.put("state", state);
        return publishApi.updateBlackStatus(map).compose(RxSchedulers.io_main());
    }

    /**
     * web端扫描登录接口
     *
     * @param code
     * @return
     */
    public Flowable<BaseResponse<String>> webLoginScanCode(String code) {
        // The scanned code is sent alone, with no current user id added here.
        return publishApi.webLoginScanCode(code).compose(RxSchedulers.io_main());
    }
}
