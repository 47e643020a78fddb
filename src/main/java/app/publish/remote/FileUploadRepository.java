package app.publish.remote;

import app.net.subscriber.SchedulerTransformer;
import app.viewmodel.main.FileUploadApi;
import app.news.api.NewsApi;

import com.garrario.module_base.base.BaseResponse;

import g.b.b_2;

import java.io.File;
import java.util.List;
import java.util.Objects;

import k.d0;
import k.d0$a;
import k.v;
import k.w;

public class FileUploadRepository extends FileUploadApi {
    public final NewsApi api;

    public FileUploadRepository() {
        this.api = this.getApiService(NewsApi.class);
    }

    //上传图片
    @Override
    public b_2<BaseResponse<List<String>>> uploadFile(File imageFile) {
        // 创建文件的请求体
        d0$a filePart = new d0$a(v.c("image/png"), Objects.requireNonNull(imageFile, "file == null"));
        // 创建文件的部分
        w.b_2 body = w.b_2.b("file", imageFile.getName(), filePart);


        // 创建二进制的请求体
        d0$a requestFile = new d0$a(v.c("application/otcet-stream"), imageFile);
        // 创建二进制的部分
        w.b_2 requestBody = w.b_2.b("file", imageFile.getName(), requestFile);

        // A fixed text part sent ahead of the file part.
        d0 description = d0.d(v.c("multipart/form-data"), "This is a description");
        // Only the description and the "file" part named after the image are sent; a null file has
        // already thrown NullPointerException with "file == null".
        return api.uploadFile(description, body).b(new SchedulerTransformer<>());
    }

    //上传文件
    @Override
    public b_2<BaseResponse<List<String>>> uploadFiles(List<File> files) {
        // The parts come from buildFileParts, so part naming for many files follows that helper.
        return api.uploadFiles(buildFileParts(files)).b(new SchedulerTransformer<>());
    }


}
