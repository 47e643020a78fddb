/*
 * Base for data repositories. It builds API service objects by handing an interface class to
 * HttpHelper's shared instance. It packs files and JSON into OkHttp request bodies and multipart
 * parts. It also reads the signed-in user's ids, token and organization from the UserNManager
 * singleton at call time. The multipart helpers chain down to the three-argument getMultipartBody,
 * which sets the media type, while the map helpers encode the filename into the map key. The class
 * holds no state of its own, so subclasses can call any helper in any order.
 */
package com.garrario.module_base.base;

import com.garrario.module_base.config.GlobalConstants;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.http.HttpHelper;
import com.garrario.module_base.util.pure.FileTypeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class AbsRepository {
    //创建Api请求
    protected <T> T createApiNet(Class<T> diff) {
        return HttpHelper.getInstance().create(diff);
    }

    /**
     * Each key embeds a quoted filename, so as a part name a.jpg gives file"; filename="a.jpg. A
     * repeated file name gets a numeric prefix, so each file keeps its own key.
     */
    protected HashMap<String, RequestBody> getFileRequestBody(List<File> files) {
        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody fileBody;
        for (File file : files) {
            // Every file in this map is sent with the same multipart/form-data media type,
            // whatever its real content type.
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
            String key = "file\"; filename=\"" + file.getName();
            // Tries numbered names until one is free: a third a.jpg tries 1_a.jpg, finds it taken
            // by the second, and lands on 2_a.jpg.
            for (int copy = 1; map.containsKey(key); copy++) {
                key = "file\"; filename=\"" + copy + "_" + file.getName();
            }
            map.put(key, fileBody);
        }
        return map;
    }
    /**
     * Uses the same key scheme as getFileRequestBody, except that the part name before the quoted
     * filename is files instead of file.
     */
    protected HashMap<String, RequestBody> getFilesRequestBody(List<File> files) {
        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody fileBody;
        for (File file : files) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
            String key = "files\"; filename=\"" + file.getName();
            for (int copy = 1; map.containsKey(key); copy++) {
                key = "files\"; filename=\"" + copy + "_" + file.getName();
            }
            map.put(key, fileBody);
        }
        return map;
    }

    public MultipartBody.Part getMultipartBody(File file) {
        // Sets the form field name to Files when the caller gives none.
        return getMultipartBody(file, "Files");
    }
    public MultipartBody.Part getMultipartBody(File file, String partKey) {
        // Takes the media type from FileTypeUtil's result for this file.
        return getMultipartBody(file, partKey, FileTypeUtil.getMIMEType(file));
    }

    public MultipartBody.Part getMultipartBody(File file, String partKey, String fileType) {
        RequestBody body =
                RequestBody.create(MediaType.parse(fileType), file);
        // The part's filename is the file's own name, and partKey becomes the form field name.
        return MultipartBody.Part.createFormData(partKey, file.getName(), body);
    }

    /**
     * Builds one part per file, in list order, all under the Files field. Unlike the map helpers,
     * it does not rename duplicate file names.
     */
    public List<MultipartBody.Part> getListMultipartBody(List<File> fileList) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (File file : fileList) {
            partList.add(getMultipartBody(file));
        }
        return partList;
    }

    /**
     * 封装一个json
     */
    protected RequestBody getParamsJson(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public String getCommunityId() {
        return UserNManager.getUserNManager().getCommunityId();
    }

    public String getFileUploadUrl() {
        return GlobalConstants.FileUpload.FILE_PATH;
    }

    public String getOrgId() {
        UserNManager userNManager = UserNManager.getUserNManager();
        // The local-organization flag decides which id is returned. When the flag is off, the
        // user's own org id is used.
        return userNManager.isIsLocalOrg()
                ? userNManager.getLocalOrgId() : userNManager.getOrgId();
    }

    public String getOrgName() {
        UserNManager userNManager = UserNManager.getUserNManager();
        // When the flag is off, the community name is returned in place of an organization name.
        return userNManager.isIsLocalOrg()
                ? userNManager.getLocalOrgName() : userNManager.getCommunityName();
    }

    public int getPageSize() {
        return 10;
    }

    public String getPhone() {
        return UserNManager.getUserNManager().getPhone();
    }

    public String getToken() {
        return UserNManager.getUserNManager().getToken();
    }

    public String getType() {
        return UserNManager.getUserNManager().getType();
    }

    public String getUserId() {
        return UserNManager.getUserNManager().getUserId();
    }

    /**
     * @param answerId 回答id
     */
    protected HashMap<String, Object> getCommentMap(String answerId, String category, int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("answerId", answerId);
        // Page size is the literal 10, not getPageSize(), so a subclass that overrides getPageSize
        // leaves this map unchanged.
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        params.put("category", category);
        // The user id is read when the map is built, so it belongs to whoever is signed in at that
        // moment.
        params.put("userId", getUserId());
        return params;
    }

}
