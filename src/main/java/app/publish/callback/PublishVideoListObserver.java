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
        ActivityPublishActivity activity = this.activity;
        List list = (List) result;
        // A null or empty list shows an error toast and leaves the editor untouched.
        if (list != null && !list.isEmpty()) {
            for (String url : (List<String>) list) {
                // URLs containing fileType=video/mp4 go to f, and all others go to e with an empty
                // second argument. d runs once after the loop.
                if (url.contains("fileType=video/mp4")) {
                    activity.richEditor.f(url);
                    continue;
                }
                activity.richEditor.e(url, "");
            }
            activity.richEditor.d();
        } else {
            activity.shortToast(R.string.publish_pic_url_error);
        }
    }
}
