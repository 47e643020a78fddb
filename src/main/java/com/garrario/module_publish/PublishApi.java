/*
 * Declares the Retrofit endpoints of the publishing module, each returning a Flowable of
 * BaseResponse that wraps the parsed payload. Most methods take their path as a @Url argument, so
 * the caller picks the endpoint at runtime. Retrofit resolves a relative value against the base
 * URL and uses a full URL as given. Request data goes either as a HashMap through @Body, as form
 * fields through @FieldMap or @Field on @FormUrlEncoded methods, or as multipart parts in the two
 * upload methods, which also send a Domain-Name header with the value file_upload. A few methods,
 * such as getZiXuDetail, requestCreateNotice and getJoinOrgList, have fixed paths instead.
 */
package com.garrario.module_publish;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.ActivityBgBean;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.garrario.module_publish.entity.NewsClassList;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.garrario.module_publish.entity.NoticeBean;
import com.garrario.module_publish.entity.NoticeDetailBean;
import com.garrario.module_publish.entity.OrgListBean;
import com.garrario.module_publish.entity.SingleComment;
import com.garrario.module_publish.entity.UserBean;
import com.garrario.module_publish.entity.WonderReviewBean;
import com.garrario.module_publish.entity.ZiXuDetailsBean;
import com.garrario.module_publish.entity.comment.CommentBean;
import com.garrario.module_publish.entity.param.ActRegisterParam;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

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
import retrofit2.http.Url;

public interface PublishApi {

    // 获取资讯
    @POST
    Flowable<BaseResponse<NewsClassList>> requestClassList(@Url String url, @Body HashMap<String, Object> param);

    //发布活动
    @POST
    Flowable<BaseResponse<String>> releaseActivity(@Url String url, @Body HashMap<String, Object> param);

    //获取活动背景图片
    @POST
    Flowable<BaseResponse<List<ActivityBgBean>>> getBackgroundPicture(@Url String url);

    // 发布资讯
    @POST
    Flowable<BaseResponse<String>> noveltyAdd(@Url String url, @Body HashMap<String, Object> param);

    //点赞
    @POST
    Flowable<BaseResponse<String>> requestDetailsSDF(@Url String url, @Body HashMap<String, Object> param);

    //取消点赞
    @POST
    Flowable<BaseResponse<String>> requestDetailsSDFCancel(@Url String url, @Body HashMap<String, Object> param);

    //获取点赞人
    @POST
    Flowable<BaseResponse<List<UserBean>>> requestDetailsLike(@Url String url, @Body HashMap<String, Object> param);

    //通知获取
    @POST
    Flowable<BaseResponse<PageRecordList<NoticeBean>>> requestNoticeList(@Url String url, @Body HashMap<String, Object> param);

    /**
     * 通知详情
     */
    @GET
    Flowable<BaseResponse<NoticeDetailBean>> requestNoticeDetail(@Url String url);

    /**
     * The records come back wrapped in PageRecordList, as in requestDetailsComment,
     * requestNoticeList and the activity lists; any paging fields travel inside param.
     */
    @POST
    Flowable<BaseResponse<PageRecordList<NoveltyListBean>>> requestNoveltyList(@Url String url, @Body HashMap<String, Object> param);

    /**
     * 论坛的详情
     */
    @POST
    Flowable<BaseResponse<NoveltyListBean>> getNoveltyDetail(@Url String url, @Body HashMap<String, Object> param);

    //评论列表
    @POST
    Flowable<BaseResponse<PageRecordList<CommentBean>>> requestDetailsComment(@Url String url, @Body HashMap<String, Object> param);


    //提交评论
    @POST
    Flowable<BaseResponse<String>> requestAddCommentDetails(@Url String url, @Body HashMap<String, Object> param);

    //获取资讯详情
    @FormUrlEncoded
    @POST("/pd/api/InformationClient/specific")
    Flowable<BaseResponse<ZiXuDetailsBean>> getZiXuDetail(@FieldMap HashMap<String, Object> param);

    //评论点赞
    @POST
    Flowable<BaseResponse<String>> requestCommentZan(@Url String url, @Body HashMap<String, Object> param);

    //评论取消点赞
    @POST
    Flowable<BaseResponse<String>> requestCommentZanCancel(@Url String url, @Body HashMap<String, Object> param);

    //删除评论
    @POST
    Flowable<BaseResponse<String>> requestDeleteComment(@Url String url, @Body HashMap<String, Object> param);

    //查看全部回复
    @POST
    Flowable<BaseResponse<SingleComment>> getSingleCommentAllReply(@Url String url, @Body HashMap<String, Object> param);

    //回复评论
    @POST
    Flowable<BaseResponse<String>> requestAddCommentReply(@Url String url, @Body HashMap<String, Object> param);

    //回复点赞
    @POST
    Flowable<BaseResponse<String>> requestReplyZan(@Url String url, @Body HashMap<String, Object> param);

    //回复取消点赞
    @POST
    Flowable<BaseResponse<String>> requestReplyZanCancel(@Url String url, @Body HashMap<String, Object> param);

    //回复删除
    @POST
    Flowable<BaseResponse<String>> requestDeleteCommentReply(@Url String url, @Body HashMap<String, Object> param);



    /**
     * 上传资源
     *
     * @param description
     * @param file
     * @return
     */
    @Headers({"Domain-Name: file_upload"})
    @POST("/api/activiti/fileUpload")
    @Multipart
    Flowable<BaseResponse<List<String>>> uploadFile(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * 上传多个资源
     *
     * @param partMap
     * @return
     */
    @Headers({"Domain-Name: file_upload"})
    @POST("/api/activiti/filesUpload")
    @Multipart
    Flowable<BaseResponse<List<String>>> uploadFiles(@PartMap HashMap<String, RequestBody> partMap);


    /**
     * 论坛相关接口
     *
     * @return
     */
    @POST
    Flowable<BaseResponse<PageRecordList<NewsInfoBean>>> requestListNewsInfo(@Url String url, @Body HashMap<String, Object> param);

    /**
     * Form-encoded with one field named id, so only that string is sent, unlike the map-body calls
     * around it.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResponse<NewsInfoBean>> getNewsDetail(@Url String url, @Field("id") String id);

    /**
     * Sends param as the body to a path the caller chooses and gets back only a String payload, so
     * the outcome is read from the BaseResponse.
     */
    @POST
    Flowable<BaseResponse<String>> requestNewsStateUpdate(@Url String url, @Body HashMap<String, Object> param);

    /**
     * Returns the same PageRecordList of NewsInfoBean as requestListNewsInfo, so both calls yield
     * one result type.
     */
    @POST
    Flowable<BaseResponse<PageRecordList<NewsInfoBean>>> requestSearch(@Url String url, @Body HashMap<String, Object> param);

    /**
     * Each map entry becomes a form field, with its value converted to a string. A null key or
     * value in the map makes Retrofit throw before any request is sent.
     */
    @FormUrlEncoded
    @POST("/notice/publish/announcement")
    Flowable<BaseResponse<String>> requestCreateNotice(@FieldMap HashMap<String, Object> param);


    /**
     * The payload is a raw List, so its elements are not mapped to a bean type, and callers cannot
     * assume one.
     */
    @POST
    Flowable<BaseResponse<List>> postCancelRegistration(@Url String url, @Body HashMap<String, Object> param);

    /**
     * Takes a prebuilt RequestBody that Retrofit sends as is, so the caller sets the media type
     * and encodes the content.
     */
    @POST
    Flowable<BaseResponse<String>> postWonderfulReview(@Url String url, @Body RequestBody param);

    /**
     * Same signature as requestActivityList: both post param to a caller-chosen path and wrap
     * ActivityListBean in PageRecordList.
     */
    @POST
    Flowable<BaseResponse<PageRecordList<ActivityListBean>>> requestActivityReviewList(@Url String url, @Body HashMap<String, Object> param);

    //活动详情
    @POST
    Flowable<BaseResponse<ActivityDetailsBean>> getActivityDetail(@Url String url, @Body HashMap<String, Object> param);

    //组织列表
    @POST("/pd/api/org/organize/addCommunityListForCms")
    Flowable<BaseResponse<PageRecordList<OrgListBean>>> getJoinOrgList(@Body HashMap<String, Object> param);

    /**
     * 精彩回顾
     *
     * @return
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResponse<WonderReviewBean>> postWonderfulReviewInfo(@Url String url, @Field("id") long id);

    //活动列表
    @POST
    Flowable<BaseResponse<PageRecordList<ActivityListBean>>> requestActivityList(@Url String url, @Body HashMap<String, Object> param);

    //活动报名
    @POST
    Flowable<BaseResponse<String>> requestActRegister(@Url String url, @Body ActRegisterParam actRegisterParam);
}
