package app.viewmodel.main;

import app.api.ApiService;
import app.base.HttpRequestHelper;
import app.net.subscriber.SchedulerTransformer;

import com.garrario.module_base.base.BaseResponse;

import g.b.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k.d0;
import k.v;
import k.w;

public class FileUploadApi extends HttpRequestHelper {
    public final ApiService cartApi;

    public FileUploadApi() {
        this.cartApi = getApiService(ApiService.class);
    }

    /**
     * Wraps a single file in a list so it takes the same multipart path as several files.
     */
    public b_2<BaseResponse<List<String>>> uploadFile(File file) {
        List<File> arrayList = new ArrayList<>();
        arrayList.add(file);
        return uploadFiles(arrayList);
    }

    public b_2<BaseResponse<List<String>>> uploadFiles(List<File> list) {
        List<w.b_2> buildFileParts = buildFileParts(list);
        // Three fixed text/plain parts go ahead of the file parts; the result passes through
        // SchedulerTransformer before it is returned.
        return this.cartApi.uploadFile(d0.d(v.c("text/plain"), "sampleapp"), d0.d(v.c("text/plain"), "/activity/pb"), d0.d(v.c("text/plain"), "0"), buildFileParts).b(new SchedulerTransformer());
    }

    public b_2<BaseResponse<List<String>>> uploadFilesAsync(List<File> list) {
        List<w.b_2> buildFileParts = buildFileParts(list);
        // Same form fields as uploadFiles, but sent to the uploadAttachment endpoint.
        return this.cartApi.uploadAttachment(d0.d(v.c("text/plain"), "sampleapp"), d0.d(v.c("text/plain"), "/activity/pb"), d0.d(v.c("text/plain"), "0"), buildFileParts).b(new SchedulerTransformer());
    }

}
