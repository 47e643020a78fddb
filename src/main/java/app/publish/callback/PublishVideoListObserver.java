package app.publish.callback;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.activity.act.ActivityPublishActivity;

import java.util.List;

public final class PublishVideoListObserver implements Observer {
    public final ActivityPublishActivity activity;

    public PublishVideoListObserver (ActivityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        List list = (List) result;
        // A null or empty list shows an error toast and leaves the editor untouched.
        if (list != null && !list.isEmpty()) {
            for (String url : (List<String>) list) {
                // URLs containing fileType=video/mp4 are inserted as videos, and all others as
                // pictures with an empty alt. focusEditor runs once after the loop.
                if (url.contains("fileType=video/mp4")) {
                    activity.contentEditor.insertVideo(url);
                    continue;
                }
                activity.contentEditor.insertImage(url, "");
            }
            activity.contentEditor.focusEditor();
        } else {
            activity.shortToast(R.string.publish_pic_url_error);
        }
    }
}
