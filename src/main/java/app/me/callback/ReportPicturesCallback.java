/*
 * Receives the list of uploaded report pictures, stores them as one comma-separated string on the
 * activity's reportParam, and then starts the report submission, so submission runs only after
 * this result arrives.
 */
package app.me.callback;

import app.api.ResultCallback;
import app.shop.web.CommonUtils;

import com.garrario.module_me.activity.ReportPersonActivity;

import java.util.List;

public final class ReportPicturesCallback implements ResultCallback {
    public final ReportPersonActivity activity;

    public ReportPicturesCallback(ReportPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object o) {
        // join the uploaded picture paths with commas, then drop the trailing comma
        String pictures = "";
        for (String picture : (List<String>) o) {
            pictures = CommonUtils.concat(pictures, picture, ",");
        }
        // For ["a.jpg", "b.jpg"] the loop yields "a.jpg,b.jpg," and this gives "a.jpg,b.jpg"; an
        // empty list leaves "", which has no trailing comma and is stored as it is.
        String joined = pictures.endsWith(",") ? CommonUtils.substring(pictures, -1, 0) : pictures;
        activity.reportParam.setTipoffPictures(joined);
        activity.submitData();
    }
}
