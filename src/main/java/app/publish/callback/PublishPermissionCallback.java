/*
 * Handles the choice from a picture-source menu on the publish screen. Position 0 runs the
 * permission check and picker with code 3, and any other position opens SystemPhotoActivity for
 * the selected organization.
 */
package app.publish.callback;

import android.content.Intent;

import app.dialog.OnItemSelectListener;

import com.garrario.module_publish.activity.act.ActivityPublishActivity;
import com.garrario.module_publish.activity.act.SystemPhotoActivity;

public final class PublishPermissionCallback implements OnItemSelectListener {
    public final ActivityPublishActivity activity;

    public PublishPermissionCallback (ActivityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onItemSelected(int position, String text) {
        if (position == 0) {
            activity.checkPermissionsAndPick(3);
        } else {
            Intent intent = new Intent(activity, SystemPhotoActivity.class);
            // selectedOrg must already be set, for example by OrgInfoObserver. Its id is sent as a
            // string extra under the key orgId.
            intent.putExtra("orgId", String.valueOf(activity.selectedOrg.getOrgId()));
            activity.startActivity(intent);
        }
    }
}
