/*
 * Builds the network calls behind the personal center's application and community management
 * screens, each returning a Flowable wrapped in BaseResponse. The constructor creates one
 * PersonalCenterApi proxy, and every method shares it. The paged list queries get their parameters
 * from getPageParams; the other methods send getUserId() alongside their own arguments. Every
 * chain is composed with RxSchedulers.io_main(). ManageViewModel passes the results to
 * LiveData.setValue, which must run on the main thread, so keep that step when changing these
 * chains.
 */
package com.garrario.module_me.repository;

import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_me.config.PersonalCenterApi;
import com.garrario.module_me.entity.ApplyRecordBean;
import com.garrario.module_me.entity.ModifyManageBean;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @describe: 申请管理模块
 */
public class ApplyMangeRepository extends AbsRepository {
    private PersonalCenterApi userApi;

    public ApplyMangeRepository() {
        userApi = createApiNet(PersonalCenterApi.class);
    }

    /**
     * The three paged list queries share these parameters, so changing the fixed pageSize of 10
     * changes all three lists at once. The page number goes out under the key pageIndex, and type
     * and userId are read from the base class on every call.
     */
    private HashMap<String, Object> getPageParams(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", page);
        params.put("pageSize", 10);
        params.put("type", getType());
        params.put("userId", getUserId());
        return params;
    }

    /****
     * 删除申请官记录
     *
     * @param id id
     * @return
     */
    public Flowable<BaseResponse<String>> getDeleteManageRecord(String id) {
        return userApi.getDeleteManageRecord(id, getUserId()).compose(RxSchedulers.io_main());
    }

    /****
     * 加入社区列表
     *
     * @param pageIndex pageIndex
     * @return
     */
    public Flowable<BaseResponse<PageRecordList<CommunityBean>>> getJoinOrgList(int pageIndex) {
        return userApi.getJoinOrgList(getPageParams(pageIndex)).compose(RxSchedulers.io_main());
    }

    /****
     * 获得管理社区列表
     *
     * @param pageIndex pageIndex
     * @return
     */
    public Flowable<BaseResponse<PageRecordList<CommunityBean>>> getManageCommunity(int pageIndex) {
        return userApi.getManageCommunity(getPageParams(pageIndex)).compose(RxSchedulers.io_main());
    }

    /******
     * 获得申请官记录
     *
     * @param pageIndex pageIndex
     * @return
     */
    public Flowable<BaseResponse<PageRecordList<ApplyRecordBean>>> getManageRecord(int pageIndex) {
        return userApi.getManageRecord(getPageParams(pageIndex)).compose(RxSchedulers.io_main());
    }

    /*****
     * 修改申请官信息
     *
     * @param recordId recordId
     * @return
     */
    public Flowable<BaseResponse<ModifyManageBean>> getModifyManageData(String recordId) {
        return userApi.getModifyManageData(recordId, getUserId()).compose(RxSchedulers.io_main());
    }

    /**
     * 退出组织
     *
     * @param orgId
     * @return
     */
    public Flowable<BaseResponse<String>> getOutOrgList(long orgId) {
        return userApi.getOutOrgList(getUserId(), orgId).compose(RxSchedulers.io_main());
    }

    /****
     * 修改申请资料
     *
     * @param params params
     * @return
     */
    public Flowable<BaseResponse<String>> postApplyModify(HashMap<String, Object> params) {
        // This writes into the caller's own map, so the map is changed after the call, and any
        // userId already in it is replaced.
        params.put("userId", getUserId());
        return userApi.postApplyModify(params).compose(RxSchedulers.io_main());
    }

    /*****
     * 上传身份证文件
     *
     * @param fileList fileList
     * @return
     */
    public Flowable<BaseResponse<String>> upIdCardFile(List<File> fileList) {
        return userApi.upIdCardFile(getFileRequestBody(fileList)).compose(RxSchedulers.io_main());
    }

    /***
     * 上传图片(支持多图)
     *
     * @param fileList list
     * @return
     */
    public Flowable<BaseResponse<List<String>>> uploadFiles(List<File> fileList) {
        HashMap<String,RequestBody> params = new HashMap<String, RequestBody>();
        for (File file : fileList){
            // Each file becomes one part, and all parts share the same multipart content type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
            // The key carries its own quote marks. Once it is wrapped as name="key" in a part
            // header, it yields the name files plus a filename attribute taken from the file name.
            String requestFile = "files" + "\"" + "; filename=\"" + file.getName()
                    ;
            // Keys depend only on the file name, so a repeated name gets a numeric prefix to keep
            // its own entry.
            int copy = 1;
            // Example: three files all named a.jpg get keys ending in a.jpg, 1_a.jpg and 2_a.jpg.
            // The counter starts at 1 for each file and keeps rising until the key is free.
            while (params.containsKey(requestFile)) {
                requestFile = "files" + "\"" + "; filename=\"" + (copy++) + "_" + file.getName();
            }
            params.put(requestFile, requestBody);
        }

        // An empty list sends an empty map.
        return userApi.uploadFiles(params).compose(RxSchedulers.io_main());
    }
}
