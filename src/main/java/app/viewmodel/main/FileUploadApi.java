/*
 * Builds multipart upload requests on the ApiService from getApiService. Each call sends three
 * fixed text/plain form parts plus the file parts made by buildFileParts. SchedulerTransformer is
 * applied to the resulting Flowable.
 */
package app.viewmodel.main;

import app.api.ApiService;
import app.base.HttpRequestHelper;
import app.net.subscriber.SchedulerTransformer;

import com.garrario.module_base.base.BaseResponse;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class FileUploadApi extends HttpRequestHelper {
    public final ApiService cartApi;

    public FileUploadApi() {
        // A single service instance, created once here, serves every method of this helper and
        // MainViewModel's requests made through cartApi.
        this.cartApi = getApiService(ApiService.class);
    }

    /**
     * Wraps the file in a one-element list so it goes through the same request as uploadFiles.
     */
    public Flowable<BaseResponse<List<String>>> uploadFile(File file) {
        List<File> arrayList = new ArrayList<>();
        arrayList.add(file);
        return uploadFiles(arrayList);
    }

    /**
     * All files travel in one request, so the reply is one list for the whole batch.
     */
    public Flowable<BaseResponse<List<String>>> uploadFiles(List<File> list) {
        List<MultipartBody.Part> buildFileParts = buildFileParts(list);
        return this.cartApi.uploadFile(RequestBody.create(MediaType.get("text/plain"), "sampleapp"), RequestBody.create(MediaType.get("text/plain"), "/activity/pb"), RequestBody.create(MediaType.get("text/plain"), "0"), buildFileParts).compose(new SchedulerTransformer());
    }

    /**
     * Differs from uploadFiles only in calling cartApi.uploadAttachment instead of
     * cartApi.uploadFile.
     */
    public Flowable<BaseResponse<List<String>>> uploadFilesAsync(List<File> list) {
        List<MultipartBody.Part> buildFileParts = buildFileParts(list);
        return this.cartApi.uploadAttachment(RequestBody.create(MediaType.get("text/plain"), "sampleapp"), RequestBody.create(MediaType.get("text/plain"), "/activity/pb"), RequestBody.create(MediaType.get("text/plain"), "0"), buildFileParts).compose(new SchedulerTransformer());
    }

}
