/*
 * Receives uploaded picture URLs as a list of strings and joins them with commas into the
 * suggestion's attachment field. It then submits the feedback.
 */
package app.me.callback;

import android.text.TextUtils;

import app.api.ResultCallback;
import com.garrario.module_me.activity.AdviceFeedbackActivity;

import java.util.List;

public final class FeedbackPicturesCallback implements ResultCallback {

    public final AdviceFeedbackActivity activity;

    public FeedbackPicturesCallback(AdviceFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override public final void onResult(Object result) {
        List<String> list = (List<String>) result;
        StringBuilder builder = new StringBuilder();
        for (String url : list) {
            builder.append(url).append(",");
        }
        String urls = builder.toString();
        // Drops the trailing comma: [a, b] builds "a,b," and becomes "a,b". An empty list gives an
        // empty string, which is kept as it is.
        if (!TextUtils.isEmpty(urls)) {
            urls = urls.substring(0, urls.length() - 1);
        }
        activity.suggestParam.setAttachPictures(urls);
        activity.submitData();
    }
}
