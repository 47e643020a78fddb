/*
 * Uploads images and files through NewsApi as multipart requests and applies SchedulerTransformer
 * to each returned Flowable. uploadFile sends one image as a png file part together with a fixed
 * text description. uploadFiles leaves building the parts to the inherited buildFileParts.
 */
package app.publish.remote;

import app.net.subscriber.SchedulerTransformer;
import app.viewmodel.main.FileUploadApi;
import app.news.api.NewsApi;

import com.garrario.module_base.base.BaseResponse;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class FileUploadRepository extends FileUploadApi {
    public final NewsApi api;

    public FileUploadRepository() {
        this.api = this.getApiService(NewsApi.class);
    }

    //上传图片
    @Override
    public Flowable<BaseResponse<List<String>>> uploadFile(File imageFile) {
        // 创建文件的请求体
        RequestBody filePart = RequestBody.create(MediaType.get("image/png"), Objects.requireNonNull(imageFile, "file == null"));
        // 创建文件的部分
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), filePart);


        // 创建二进制的请求体
        RequestBody requestFile = RequestBody.create(MediaType.get("application/otcet-stream"), imageFile);
        // 创建二进制的部分
        MultipartBody.Part requestBody = MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);

        RequestBody description = RequestBody.create(MediaType.get("multipart/form-data"), "This is a description");
        // The png part and the description go to api.uploadFile, and the Flowable is returned for
        // the caller to subscribe.
        return api.uploadFile(description, body).compose(new SchedulerTransformer());
    }

    //上传文件
    @Override
    public Flowable<BaseResponse<List<String>>> uploadFiles(List<File> files) {
        // buildFileParts turns the files into parts, and the whole list is sent in one call.
        return api.uploadFiles(buildFileParts(files)).compose(new SchedulerTransformer());
    }


}
