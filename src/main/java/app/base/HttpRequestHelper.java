/*
 * Helpers that repositories extend to reach the shared Retrofit service factory and to turn files
 * or JSON into OkHttp request bodies. Files go either into a map whose keys carry the filename
 * attribute, or into a list of parts under the field name Files, each with a MIME type looked up
 * by extension.
 */
package app.base;

import app.util.AppUtils;
import app.http.HttpManager;
import app.org.OrgParamHolder;
import app.shop.cache.MimeTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 请求接口工具类
 */
public abstract class HttpRequestHelper {

    /**
     * 得到接口实现类
     */
    public <T> T getApiService(Class<T> cls) {
        // getInstance must return non-null or a NullPointerException is thrown. The service is
        // then created from the static retrofit field while holding the HttpManager class lock.
        Objects.requireNonNull(HttpManager.getInstance());
        synchronized (HttpManager.class) {
            return HttpManager.retrofit.create(cls);
        }
    }

    /**
     * 将文件转化为表单方式参数
     */
    public HashMap<String, RequestBody> buildFilePartMap(List<File> files) {
        HashMap<String, RequestBody> partMap = new HashMap<>();
        for (File file : files) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.get("multipart/form-data;charset=UTF-8"), file);
            // The key closes the part name and adds a filename attribute, e.g. photo.jpg gives
            // files"; filename="photo.jpg. A repeated file name gets a numeric prefix, so each
            // file keeps its own key.
            String key = AppUtils.stringToBuilder("files\"; filename=\"").append(file.getName()).toString();
            // Two files named photo.jpg give the keys for photo.jpg and 1_photo.jpg. A third gets
            // 2_photo.jpg, since copy rises until an unused key is found.
            for (int copy = 1; partMap.containsKey(key); copy++) {
                key = AppUtils.stringToBuilder("files\"; filename=\"").append(copy).append("_").append(file.getName()).toString();
            }
            partMap.put(key, requestFile);
        }
        return partMap;
    }

    /**
     * 将文件转化为表单分段参数
     */
    public List<MultipartBody.Part> buildFileParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            String fileName = file.getName();
            int lastDot;
            String mime = "*/*";
            if ((lastDot = fileName.lastIndexOf(".")) >= 0) {
                String extractedFileExtension = fileName.substring(lastDot + 1).toLowerCase();
                if (extractedFileExtension != "") {
                    // The scan does not stop at a match, so if an extension appears twice in the
                    // table, the later entry's type wins.
                    for (int i = 0; i < MimeTypes.MIME_TYPES.length; i++) {
                        if (extractedFileExtension.equals(MimeTypes.MIME_TYPES[i][0])) {
                            mime = MimeTypes.MIME_TYPES[i][1];
                        }
                    }
                }
            }
            MediaType mediaType = MediaType.get(mime);
            RequestBody requestBody = RequestBody.create(mediaType, file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("Files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * RequestBody type of "application/json"
     */
    public RequestBody buildJsonBody(String json) {
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
    }

    public String getNetworkType() {
        return OrgParamHolder.loadOrgParam().getType();
    }
}
