/*
 * Compares a fetched version string with the installed app's version name. It republishes the bean
 * with canUpdate set, or publishes null when there is no bean or no version.
 */
package app.home;

import common.activity.ActivityHolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.AppVersionInfoBean;

public final class VersionCheckObserver implements Observer {
    public final MutableLiveData liveData;

    public VersionCheckObserver(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object versionInfo) {
        AppVersionInfoBean appVersionInfoBean = (AppVersionInfoBean) versionInfo;
        if (appVersionInfoBean == null || appVersionInfoBean.getVersion() == null) {
            liveData.setValue(null);
        } else {
            // The first v and the first V are removed before splitting on dots; for example,
            // v1.2.10 against 1.2.9 stops at 10 > 9 and sets canUpdate.
            String[] newParts = appVersionInfoBean.getVersion().replaceFirst("v", "").replaceFirst("V", "").split("\\.");
            String[] currentParts = ActivityHolder.getAppVersionName().replaceFirst("v", "").replaceFirst("V", "").split("\\.");
            boolean canUpdate = false;
            // 逐段比较版本号，第一处不同的段决定是否可更新
            for (int i = 0; i < newParts.length; i++) {
                try {
                    int newVer = Integer.parseInt(newParts[i]);
                    // A segment the current version lacks counts as 0, so 1.2.1 against 1.2 gives
                    // true. Segments that only the current version has are never read, so 1.2
                    // against 1.2.5 gives false.
                    int currentVer = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
                    if (newVer != currentVer) {
                        if (newVer > currentVer) {
                            canUpdate = true;
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            appVersionInfoBean.setCanUpdate(canUpdate);
            liveData.setValue(appVersionInfoBean);
        }
    }
}
