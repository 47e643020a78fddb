// Stand-in for the hule app-update library: shows the update reminder for a new version. Silent
// mode would download without asking; with no downloader here it does nothing.
package com.open.hule.library.utils;

import androidx.fragment.app.FragmentActivity;

import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.view.UpdateRemindDialog;

public class UpdateManager {

    private UpdateRemindDialog updateRemindDialog;

    public void startUpdate(FragmentActivity activity, AppUpdate appUpdate) {
        if (appUpdate.isSilentMode()) {
            return;
        }
        updateRemindDialog = UpdateRemindDialog.newInstance(appUpdate);
        updateRemindDialog.show(activity.getSupportFragmentManager(), "updateRemindDialog");
    }

    /** The reminder shown by startUpdate, or null when none was shown. */
    public UpdateRemindDialog getUpdateRemindDialog() {
        return updateRemindDialog;
    }
}
