/*
 * Declares the Retrofit endpoints for news, notices, activities, comments, reviews, organizations
 * and file uploads. Each call returns a Flowable that emits the server's BaseResponse envelope
 * around the typed payload, and no request is sent until that Flowable is subscribed. Most methods
 * take the endpoint as an @Url argument, so the caller chooses the path and Retrofit resolves it
 * against the base URL. getNewsDetails, getOrgPage and the upload methods instead carry fixed
 * paths. Request data travels as a map body, a query map, a single query or form field, a typed
 * body object, or multipart parts.
 */
package app.news.api;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.ReviewListBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.ActivityBgBean;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.garrario.module_publish.entity.NewsCategoryTabList;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.garrario.module_publish.entity.NoticeBean;
import com.garrario.module_publish.entity.NoticeDetailBean;
import com.garrario.module_publish.entity.OrgListBean;
import com.garrario.module_publish.entity.UserBean;
import com.garrario.module_publish.entity.WonderReviewBean;
import com.garrario.module_publish.entity.ZiXunDetailsBean;
import com.garrario.module_publish.entity.comment.AllReplyOfSingleCommentBean;
import com.garrario.module_publish.entity.comment.CommentBean;
import com.garrario.module_publish.entity.param.ActRegisterParam;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 资讯、公告、活动等发布相关接口
 */
public interface NewsApi {

    /**
     * Sends a PUT with no body, so everything the server needs, such as the record id, has to be
     * in the url string itself.
     */
    @PUT
    Flowable<BaseResponse<String>> removeRecord(@Url String url);

    /**
     * The map is handed to Retrofit's configured converter as the whole request body, and its
     * entries are not merged with any other parameters.
     */
    @POST
    Flowable<BaseResponse<String>> createRecord(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<String>> updateRecord(@Url String url, @Body HashMap<String, Object> params);

    /**
     * Unlike updateRecord, the RequestBody goes out unchanged, so the caller chooses the content
     * type and encoding when building it.
     */
    @POST
    Flowable<BaseResponse<String>> updateRecordRaw(@Url String url, @Body RequestBody raw);

    /**
     * Every map entry becomes one query parameter on url, with its value turned into a string.
     * Retrofit rejects a null key or value with an exception instead of sending it.
     */
    @GET
    Flowable<BaseResponse<NoveltyListBean>> getNoveltyList(@Url String url, @QueryMap HashMap<String, Object> params);

    @GET
    Flowable<BaseResponse<PageRecordList<CommentBean>>> getCommentPage(@Url String url, @QueryMap HashMap<String,
            Object> params);

    @POST
    Flowable<BaseResponse<List<UserBean>>> getUserList(@Url String url, @Body HashMap<String, Object> params);

    @GET
    Flowable<BaseResponse<NoticeDetailBean>> getNoticeDetail(@Url String url);

    @GET
    Flowable<BaseResponse<AllReplyOfSingleCommentBean>> getCommentReplies(@Url String url, @QueryMap HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<String>> submitData(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<PageRecordList<NoveltyListBean>>> getNoveltyPage(@Url String url, @Body HashMap<String, Object> params);

    /**
     * The id is appended as a query parameter, so url "x" with id 7 requests x?id=7.
     */
    @GET
    Flowable<BaseResponse<WonderReviewBean>> getWonderReview(@Url String url, @Query("id") long id);

    @FormUrlEncoded
    @POST
    Flowable<BaseResponse<NewsInfoBean>> getNewsInfo(@Url String url, @Field("id") String id);

    @POST
    Flowable<BaseResponse<String>> submitComment(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<String>> submitFavorite(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<String>> submitVote(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<PageRecordList<NewsInfoBean>>> getNewsPage(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<String>> submitReport(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<String>> submitShare(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<PageRecordList<NewsInfoBean>>> searchNewsPage(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<String>> submitSubscribe(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<NewsCategoryTabList>> getNewsCategoryTabs(@Url String url, @Body HashMap<String, Object> params);

    /**
     * The file part has no name in its annotation, so the MultipartBody.Part passed in must carry
     * its own form-data name and filename. The description travels as a separate part named
     * description.
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/api/activiti/fileUpload")
    Flowable<BaseResponse<List<String>>> uploadFile(@Part("description") RequestBody description,
                                                    @Part MultipartBody.Part file);

    @POST
    Flowable<BaseResponse<PageRecordList<ReviewListBean>>> getReviewPage(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<PageRecordList<NoticeBean>>> getNoticePage(@Url String url, @Body HashMap<String, Object> params);

    /**
     * The leading slash makes this path replace whatever path the base URL has, keeping only its
     * scheme and host. The params become query parameters.
     */
    @GET("/pd/api/v2/information/specific")
    Flowable<BaseResponse<ZiXunDetailsBean>> getNewsDetails(@QueryMap HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<PageRecordList<ActivityListBean>>> getActivityPage(@Url String url, @Body HashMap<String, Object> params);

    @POST("/pd/api/v2/org/organize/addCommunityListForCms")
    Flowable<BaseResponse<PageRecordList<OrgListBean>>> getOrgPage(@Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<String>> submitReview(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<ActivityDetailsBean>> getActivityDetails(@Url String url, @Body HashMap<String, Object> params);

    /**
     * Each map key becomes the name of one part, with its RequestBody as the content, so the
     * number of parts equals the map size.
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/api/activiti/filesUpload")
    Flowable<BaseResponse<List<String>>> uploadFiles(@PartMap HashMap<String, RequestBody> requestMap);

    /**
     * The same upload with the files as ready-made parts (FileUploadRepository.uploadFiles).
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/api/activiti/filesUpload")
    Flowable<BaseResponse<List<String>>> uploadFiles(@Part List<MultipartBody.Part> files);

    /**
     * The typed ActRegisterParam object is converted as the body instead of a loose map.
     */
    @POST
    Flowable<BaseResponse<String>> registerActivity(@Url String url, @Body ActRegisterParam entity);

    @POST
    Flowable<BaseResponse<String>> submitApplication(@Url String url, @Body HashMap<String, Object> params);

    /**
     * A null orgId leaves the parameter out of the request rather than sending an empty value.
     */
    @GET
    Flowable<BaseResponse<List<ActivityBgBean>>> getActivityBackgrounds(@Url String url, @Query("orgId") String orgId);

    @POST
    Flowable<BaseResponse<String>> submitDraft(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<String>> removeFavorite(@Url String url, @Body HashMap<String, Object> params);
}
