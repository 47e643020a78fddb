/*
 * Takes the uploaded background-picture URL list for the publish screen and either applies the
 * first URL as the background or reports an error.
 */
package app.publish.callback;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.activity.act.ActivityPublishActivity;

import java.util.List;

public final class PublishPicBackObserver implements Observer {
    public final ActivityPublishActivity activity;

    public PublishPicBackObserver (ActivityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        List list = (List) result;
        if (list != null && !list.isEmpty()) {
            activity.setBackgroundImage((String) list.get(0));
        } else {
            // The loading dialog is dismissed only while fileIcon carries a tag. Clearing the tag
            // stops a second failure from dismissing the dialog again.
            if (activity.fileIcon.getTag() != null) {
                activity.fileIcon.setTag(null);
                activity.dismissLoadingDialog();
            }
            // A null list and an empty list both produce this toast.
            activity.shortToast(R.string.publish_pic_back_error);
        }
    }
}
