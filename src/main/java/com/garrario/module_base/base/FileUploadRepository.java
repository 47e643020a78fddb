/*
 * Builds request payloads for a remote HTTP API and returns each call as a Flowable that runs on
 * an IO thread and delivers results on the main thread. The constructor creates the PublishFileApi
 * proxy through the inherited createApiNet. Most methods either pass a map straight to that proxy
 * or turn it into JSON with GsonUtils and wrap it with getParamsJson. The user id comes from
 * getUserId, and the phone and permit come from the UserNManager singleton, so those must be set
 * before calling methods that read them. Upload methods turn files into multipart parts through
 * getListMultipartBody and add three fixed text parts.
 */
package com.garrario.module_base.base;

import com.blankj.utilcode.util.GsonUtils;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.AuthTokenBean;
import com.garrario.module_base.entity.LandingInfoBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.entity.main.VideoBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_base.interfaces.PublishFileApi;
import com.garrario.module_base.view.dialog.AuthIMResponse;
import com.garrario.module_me.bean.BillBrandBean;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传数据层处理器
 */
public class FileUploadRepository extends AbsRepository {

    /**
     * Created once in the constructor and shared by every request method.
     */
    private PublishFileApi publishFileApi;

    public FileUploadRepository() {
        publishFileApi = createApiNet(PublishFileApi.class);
    }

    public Flowable<BaseResponse<AuthIMResponse>> authIM(String groupId, String msg,String message_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("permit", groupId);
        params.put("telephone", msg);
        params.put("userId", message_type);
        // The map is stored with permit, telephone and userId keys, filled from groupId, msg and
        // message_type in that order, then sent as a wrapped JSON string.
        return publishFileApi.authIM(getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<AuthTokenBean>> authToken(String dynamicVerifyCode) {
        Map<String,Object> map = new HashMap<>();
        map.put("userId",getUserId());
        map.put("telephone",UserNManager.getUserNManager().getPhone());
        map.put("ticket",dynamicVerifyCode);
        map.put("permit",UserNManager.getUserNManager().getPermit());
        // Unlike authIM, the map object itself is handed to the API rather than a JSON string, so
        // its encoding depends on the PublishFileApi declaration.
        return publishFileApi.authToken(map)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> changePassword(String userId, String newPwd) {
        Map<String,Object> params = new HashMap<>();
        params.put("telephone", UserNManager.getUserNManager().getPhone());
        params.put("newPwd", newPwd);
        // The userId goes to the API as a separate argument, not inside the body map, which holds
        // only the phone and the new password.
        return publishFileApi.changePassword(userId, params)
                .compose(RxSchedulers.io_main());
    }

    public RequestBody createImageBody(File file) {
        // The media type is always image/jpeg, whatever format the file actually has.
        return RequestBody.create(MediaType.parse("image/jpeg"), file);
    }

    public Flowable<BaseResponse<BillBrandBean>> getBillBrandList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("infoType", 2);
        return publishFileApi.getBillBrandList(getParamsJson(GsonUtils.toJson(params)))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<Integer>> getCartCnt(String cartCnt, String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        // A null brandId is left out, so getCartCnt(c, null) sends only {userId}; cartCnt goes to
        // the API as its own argument.
        if (brandId != null)
            map.put("brandId", brandId);
        return publishFileApi.getCartCnt(cartCnt, map)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> getDomainByOrg(String orgId) {
        return publishFileApi.getDomainByOrg(orgId)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<SharePageBean>> getLandingClientInfo(String baseUrl,int bizType, String content, String refId, int style) {
        Map<String, Object> map = new HashMap<>();
        map.put("bizType", bizType);
        map.put("content", content);
        map.put("refId", refId);
        map.put("style", style);
        map.put("userId", getUserId());
        String url;
        // The path prefix depends on the host: if baseUrl equals URL.getBaseURL(), the result is
        // baseUrl + "/pd/api/org/LandingClient/getUserInfo", and any other host gets the
        // "/yzn/..." path. A null baseUrl throws NullPointerException at equals.
        if(baseUrl.equals(URL.getBaseURL())){
             url = baseUrl+"/pd/api/org/LandingClient/getUserInfo";
        }else {
             url = baseUrl+"/yzn/api/org/LandingClient/getUserInfo";
        }
        return publishFileApi.getLandingClientInfo(url, map)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<LandingInfoBean>> getLandingfo(String code) {
        return publishFileApi.getLandingfo(code)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<HashMap<String, String>>> getProtocolQuery() {
        return publishFileApi.getProtocolQuery()
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<PageRecordList<IpDomainBean>>> getUserOrgByType(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("footType", type);
        // Only the first page of at most 100 records is requested, so any further records are not
        // returned by this call.
        map.put("pageIndex", 1);
        map.put("pageSize", 100);
        return publishFileApi.getUserOrgByType(map)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<UserOrgList>> getUserOrgList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        return publishFileApi.getUserOrgList(map)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> postChangeUser(String url, UserInfoBean userInfoBean) {
        // The whole bean is serialized to JSON and wrapped, and the caller's url selects the
        // endpoint.
        return publishFileApi.postChangeUser(url, getParamsJson(GsonUtils.toJson(userInfoBean)))
                .compose(RxSchedulers.io_main());
    }



    /**
     * @param file 图片文件
     */
    public Flowable<BaseResponse<List<String>>> uploadFile(File file) {
        // The single file goes into a one-element list so it reuses uploadFiles and returns the
        // same list of strings.
        List<File> files = new ArrayList<>();
        files.add(file);
        return uploadFiles(files);
    }

    /**
     * @param files 图片文件集合
     */
    public Flowable<BaseResponse<List<String>>> uploadFiles(List<File> files) {
        // Each file becomes a part through the inherited helper, and the three text parts carry
        // fixed values, with the width always "0".
        List<MultipartBody.Part> parts = getListMultipartBody(files);
        RequestBody requestBodyType = RequestBody.create(MediaType.parse("text/plain"), "exampleorg");
        RequestBody requestFileDesc = RequestBody.create(MediaType.parse("text/plain"), "/activity/pb");
        RequestBody requestWidth = RequestBody.create(MediaType.parse("text/plain"), "0");
        return publishFileApi.uploadFiles(requestBodyType, requestFileDesc, requestWidth, parts).compose(RxSchedulers.io_main());
    }

    /**
     * @param videos 视频文件
     */
    public Flowable<BaseResponse<List<VideoBean>>> uploadVideoFile(File videos) {
        List<File> files = new ArrayList<>();
        files.add(videos);
        // This builds the same parts and text fields as uploadFiles but calls upVideoFile, whose
        // response is a list of VideoBean.
        List<MultipartBody.Part> parts = getListMultipartBody(files);
        RequestBody requestBodyType = RequestBody.create(MediaType.parse("text/plain"), "exampleorg");
        RequestBody requestFileDesc = RequestBody.create(MediaType.parse("text/plain"), "/activity/pb");
        RequestBody requestWidth = RequestBody.create(MediaType.parse("text/plain"), "0");
        return publishFileApi
                .upVideoFile(requestBodyType, requestFileDesc, requestWidth, parts).compose(RxSchedulers.io_main());
    }

    /**
     * @param files 视频文件集合，每个文件以 file 参数名批量添加
     */
    public Flowable<BaseResponse<VideoBean>> uploadVideoFiles(List<File> files) {
        Map<String, RequestBody> params = new IdentityHashMap<>();
        for (File file : files) {
            // Every file body is labelled multipart/form-data with UTF-8, whatever the file's
            // type.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
            // The quote in the key closes the part name and appends a filename, so every part is
            // named file. Keys are compared by identity, so files with the same name are all sent. An
            // empty list sends an empty map.
            params.put("file\"; filename=\"" + file.getName(), body);
        }
        return publishFileApi
                .uploadVideoFiles(params).compose(RxSchedulers.io_main());
    }

}
