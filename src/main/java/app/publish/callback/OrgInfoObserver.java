/*
 * Receives the chosen organization from a LiveData and stores it on the publish screen as
 * selectedOrg, then shows its name in orgSelectText.
 */
package app.publish.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.act.ActivityPublishActivity;
import com.garrario.module_publish.entity.OrgListBean;

public final class OrgInfoObserver implements Observer {
    public final ActivityPublishActivity activity;

    public OrgInfoObserver (ActivityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        // PublishPermissionCallback later reads selectedOrg to pass its org id to
        // SystemPhotoActivity.
        OrgListBean bean = activity.selectedOrg = (OrgListBean) result;
        activity.orgSelectText.setText(bean.getName());
    }
}
