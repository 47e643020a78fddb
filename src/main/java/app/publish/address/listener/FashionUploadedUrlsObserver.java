/*
 * Receives the URLs of uploaded media and inserts each one into the publish editor in order, then
 * finishes the insertion. A null or empty list shows an upload error toast instead.
 */
package app.publish.address.listener;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.activity.novelty.FashionPublishActivity;

import java.util.List;

/**
 * 上传地址回调，插入编辑器
 */
public final class FashionUploadedUrlsObserver implements Observer {
    public final FashionPublishActivity activity;

    public FashionUploadedUrlsObserver(FashionPublishActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        //noinspection unchecked
        List<String> urls = (List<String>) o;
        // 是否上传成功
        if (urls != null && !urls.isEmpty()) {
            for (String url : urls) {
                // 视频地址单独插入
                if (url.contains("fileType=video/mp4")) {
                    activity.editor.insertVideo(url);
                    continue;
                }
                activity.editor.insertImage(url, "");
            }
            activity.editor.finishInsert();
        } else {
            activity.shortToast(R.string.publish_pic_url_error);
        }
    }
}
