package cn.brimetec.chat.kit.moment.net;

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
import cn.brimetec.chat.kit.moment.param.MomentFlashSendParam;
import cn.brimetec.chat.kit.moment.param.MomentSendParam;
import cn.brimetec.chat.kit.moment.param.PermissionParam;
import cn.brimetec.chat.kit.moment.param.TelephonesParam;
import cn.wildfirechat.model.UserInfo;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.entity.main.VideoBean;
import com.garrario.module_publish.entity.OrgListBean;
import com.garrario.module_publish.entity.UserBean;
import com.garrario.module_publish.entity.comment.Comment;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 朋友圈等客户端相关接口
 */
public interface MomentApi {

    /**
     * 上传文件
     *
     * @param file
     */
    @Multipart
    @Headers("Domain-Name: file_upload")
    @POST("/file/videoUpload")
    Flowable<BaseResponse<VideoBean>> uploadFile(@Part("description") RequestBody description,
                                                 @Part MultipartBody.Part file);

    /**
     * 上传视频图片
     */
    @Multipart
    @Headers("Domain-Name: file_upload")
    @POST("/api/activiti/filesUpload")
    Flowable<BaseResponse<List<String>>> uploadFiles(@PartMap HashMap<String, RequestBody> params);

    /**
     * 上传视频图片
     */
    @Multipart
    @Headers("Domain-Name: file_upload")
    @POST("/file/videoUpload")
    Flowable<BaseResponse<VideoBean>> uploadVideoFiles(@PartMap HashMap<String, RequestBody> params);

    /**
     * 修改头像
     */
    @GET("/weChat/editHeadPicture")
    Flowable<BaseResponse<String>> changeHeadPicture(@Query("userId") String userId,
                                                     @Query("headPicture") String headPicture);

    /**
     * 校验预新建的朋友圈id
     */
    @FormUrlEncoded
    @POST("/pd/api/cms/FriendsCircleClient/checkId")
    Flowable<BaseResponse<String>> checkPrePublishId(@Field("id") String id);

    /**
     * 预新建朋友圈
     */
    @GET("/pd/api/cms/FriendsCircleClient/insertWeChat")
    Flowable<BaseResponse<String>> requestPrePublishId(@Query("userId") String userId);

    /**
     * 添加一条朋友圈
     */
    @POST("/pd/api/cms/FriendsCircleClient/sendWeChat")
    Flowable<BaseResponse<String>> momentAdd(@Body MomentSendParam param);

    /**
     * 添加一条闪传朋友圈
     */
    @POST("/pd/api/cms/FriendsCircleClient/preSendWeChat")
    Flowable<BaseResponse<String>> momentFlashAdd(@Body MomentFlashSendParam param);

    /**
     * 获取朋友圈列表
     */
    @POST("/pd/api/cms/FriendsCircleClient/weChatList")
    Flowable<BaseResponse<PageList<MomentBean>>> requestMomentList(@Body HashMap<String, Object> params);

    /**
     * 客户端添加一条评论或回复
     */
    @POST("/pd/api/cms/FriendsCircleClient/commentOrReply")
    Flowable<BaseResponse<CommentBean>> requestAddCommentReply(@Body HashMap<String, Object> params);

    /**
     * 删除一条评论或回复
     */
    @POST("/pd/api/cms/FriendsCircleClient/deleteWeChatCommentReply")
    Flowable<BaseResponse<String>> requestDeleteCommentReply(@Body HashMap<String, Object> params);


    /**
     * 客户端拿到消息列表
     */
    @POST("/pd/api/cms/FriendsCircleClient/messageList")
    Flowable<BaseResponse<PageList<MomentMsgBean>>> requestWechatMsg(@Body HashMap<String, Object> params);


    /**
     * 逐条删除朋友圈单条消息
     */
    @GET("/pd/api/cms/FriendsCircleClient/deleteOneMessage")
    Flowable<BaseResponse<String>> deleteOneMsg(@Query("id") String id);

    /**
     * 删除全部朋友圈消息
     */
    @GET("/pd/api/cms/FriendsCircleClient/deleteAllMessage")
    Flowable<BaseResponse<String>> deleteAllMsg(@Query("userId") String userId);

    /**
     * 删除一条朋友圈
     */
    @POST("/pd/api/cms/FriendsCircleClient/deleteWeChat")
    Flowable<BaseResponse<String>> requestDeleteMoment(@Body HashMap<String, Object> params);

    /**
     * 获取朋友圈详情
     */
    @POST("/pd/api/cms/FriendsCircleClient/getWeChatDetail")
    Flowable<BaseResponse<MomentBean>> requestMomentDetail(@Body HashMap<String, Object> params);

    /**
     * 获取个人朋友圈列表
     *
     * @param params
     */
    @POST("/pd/api/cms/FriendsCircleClient/getOthersWeChat")
    Flowable<BaseResponse<PersonMomentList<MomentBean>>> requestPersonMomentList(@Body HashMap<String, Object> params);

    /**
     * 获取朋友圈消息数
     *
     * @param userId
     */
    @GET("/pd/api/cms/FriendsCircleClient/countInfo")
    Flowable<BaseResponse<Integer>> requestPersonMomentMsgCount(@Query("userId") String userId);

    /**
     * 获取朋友圈头像、背景图、id
     *
     * @param params
     */
    @POST("/pd/api/cms/FriendsCircleClient/getOthersWeChatFirst")
    Flowable<BaseResponse<MomentPics>> requestMomentPic(@Body HashMap<String, Object> params);


    /**
     * 获取好友圈
     *
     * @param params
     */
    @GET("/weChat/circleOfFriendsListAndroid")
    Flowable<BaseResponse<PageList<MomentBean>>> requestMomentListGET(@QueryMap HashMap<String, Object> params);

    /**
     * 获取社区列表
     *
     * @param userId
     */
    @GET("/pd/api/org/ImClient/getGroupsInfos")
    Flowable<BaseResponse<List<CommunityBean>>> requestCommunityList(@Query("userId") String userId);

    /**
     * 转让社区群主操作
     */
    @POST("/pd/api/org/ImClient/transfer")
    Flowable<BaseResponse<String>> requestModifyOwnerGroup(@Body HashMap<String, Object> params);

    /**
     * 修改头像和背景图
     */
    @POST("/pd/api/user/UserDetail/modifyUserDetail")
    Flowable<BaseResponse<String>> requestModifyImgBack(@Body HashMap<String, Object> params);

    /**
     * 查看评论列表
     */
    @FormUrlEncoded
    @POST("/commentReply/allComment")
    Flowable<BaseResponse<Comment>> requestNoveltyComment(@FieldMap HashMap<String, Object> params);

    /**
     * 网页端扫码登录
     */
    @GET("/wauth/token/scanPcLoginCode")
    @Headers({"Domain-Name:login_broadcast"})
    Flowable<BaseResponse<String>> webLoginScanCode(@Query("qwCode") String qwCode);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("/commentReply/fabulous")
    Flowable<BaseResponse<String>> requestCommentZan(@Field("userId") String userId,
                                                     @Field("commentId") String commentId);

    //点赞列表
    @FormUrlEncoded
    @POST("/novelty/likeArticle")
    Flowable<BaseResponse<List<UserBean>>> requestNoveltyLikeUser(@Field("noveltyId") String noveltyId,
                                                                  @Field("userId") String userId);

    //点赞等操作
    @POST("/pd/api/org/ApiUserCommentClient/articleOperation")
    Flowable<BaseResponse<Integer>> requestNoveltyOperate(@Body HashMap<String, Object> params);

    //取消操作
    @POST("/pd/api/org/ApiUserCommentClient/articleCancelOperation")
    Flowable<BaseResponse<Integer>> requestNoveltyOperateCancel(@Body HashMap<String, Object> params);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("/commentReply/addComment")
    Flowable<BaseResponse<String>> requestAddComment(@Field("answerId") String answerId,
                                                     @Field("userId") String userId,
                                                     @Field("state") String state,
                                                     @Field("content") String content);

    /**
     * 朋友圈权限设置
     *
     * @param param
     */
    @POST("/pd/api/org/ImClient/setBlock")
    Flowable<BaseResponse<UserInfo>> requestPermissionSet(@Body PermissionParam param);

    /**
     * 获取所有举报类型
     */
    @GET("/pd/api/user/UserDetail/getUserTipoffType")
    Flowable<BaseResponse<List<ReportBean>>> getAllReportType();

    /**
     * 举报用户
     */
    @FormUrlEncoded
    @POST("/pd/api/user/UserDetail/reportUser")
    Flowable<BaseResponse<String>> reportSomeOne(@FieldMap HashMap<String, Object> params);

    /**
     * 将被拉黑字段赋值
     */
    @POST("/pd/api/cms/FriendsCircleClient/updateBlack")
    Flowable<BaseResponse<String>> updateBlackStatus(@Body HashMap<String, Object> params);

    /**
     * 获取组织列表
     */
    @GET("/api/organize/addBranchList")
    Flowable<BaseResponse<PageList<OrgListBean>>> getJoinOrgList(@Query("userId") String userId,
                                                                 @Query("pageSize") String pageSize,
                                                                 @Query("pageIndex") int pageIndex);

    /**
     * 退出社区
     */
    @GET("api/organize/quitCommunity")
    Flowable<BaseResponse<String>> getOutOrgList(@Query("userId") String userId,
                                                 @Query("orgId") long orgId);

    /**
     * 获取店铺信息
     */
    @GET
    Flowable<BaseResponse<StoreInfo>> getStoreInfo(@Url String url, @Query("storeId") String storeId);


    /**
     * 通过手机号获取userId
     */
    @POST("/pd/api/user/UserDetail/getUserBaseInfoByTelephone")
    Flowable<BaseResponse<List<IdWithTelBean>>> getUserIdsByTelephones(@Body TelephonesParam telephone);

    /**
     * 提交用户建议
     */
    @POST("/pd/api/user/AppFeatureClient/addUserSuggest")
    Flowable<BaseResponse<String>> postSuggestion(@Body RequestBody param);

    /**
     * 后台根据用户id查询落地页基本信息
     */
    @POST("/pd/api/org/LandingClient/getUserInfo")
    Flowable<BaseResponse<SharePageBean>> getLandingClientInfo(@Body Map<String,Object> param);

    /**
     * 生成引流地址url
     */

    @GET("/pd/api/cms/ApiShareClient/getRefUrl")
    Flowable<BaseResponse<String>> generateSharePage(@Query("realUrl") String realUrl);

    /**
     * 生成落地页url
     */

    @FormUrlEncoded
    @POST("/api/landingPage/generate")
    Flowable<BaseResponse<PageBean>> generateSharePage(@Field("userId") String userId,@Field("orgId") String orgId);




}
