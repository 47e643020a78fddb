/*
 * Checks the installed app version against the server's and, when the server's is newer, shows an
 * update dialog through UpdateManager. checkVersion gets the version data from the activity-scoped
 * view model via checkAppUpdate, observes it, and hands each emitted bean to startUpdateIfNewer.
 * That method reports the end of the check by setting true on the LiveData that checkVersion
 * returned, either at once or when the update dialog is dismissed.
 */
package com.garrario.module_home;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.open.hule.library.view.BaseDialog;
import com.garrario.module_base.entity.AppVersionInfoBean;
import com.garrario.module_base.interfaces.service.IAppUpdateService;
import com.garrario.module_home.vm.AppUpDateViewModel;

// Route /home/app_update belongs to the main version, app.home.AppUpdateServiceImpl.
public class AppUpdateService implements IAppUpdateService {
    @Override
    public void init(Context context) {

    }

    /**
     * Every branch ends by setting true on finishCheckVersion, immediately or after the reminder
     * dialog closes.
     */
    private void startUpdateIfNewer(MutableLiveData finishCheckVersion, FragmentActivity activity, AppVersionInfoBean appVersionInfoBean) {
        // With a null bean there is nothing to compare, so the check finishes without an update.
        if (appVersionInfoBean != null) {
            //服务器版本的版本号
            String newVersionName = appVersionInfoBean.getVersion();
            //去除版本前缀的字母
            newVersionName = newVersionName.replaceFirst("v", "");
            newVersionName = newVersionName.replaceFirst("V", "");
            //本地版本的版本号
            String oldVersionName = AppUtils.getAppVersionName();
            oldVersionName = oldVersionName.replaceFirst("v", "");
            oldVersionName = oldVersionName.replaceFirst("V", "");

            String[] newNames = newVersionName.split("\\.");
            String[] oldNames = oldVersionName.split("\\.");


            boolean isChangeVersion = false;
            // Only the server's segments are looped over; a missing installed segment counts as 0
            // and extra installed segments are ignored. Example: server 1.2.10 against installed
            // 1.2.9 first differs at 10 vs 9, so an update is offered; server 1.2 against
            // installed 1.2.1 finds no difference and offers none.
            for (int i = 0; i < newNames.length; i++) {

                int oldName;
                int newName = 0;
                try {
                    newName = parseSegment(newNames, i);
                    oldName = parseSegment(oldNames, i);

                    // The first unequal segment decides and breaks the loop; if all compared
                    // segments are equal, isChangeVersion stays false.
                    if (newName != oldName) {
                        if (newName > oldName) {
                            isChangeVersion = true;
                        } else {
                            isChangeVersion=false;
                        }
                        break;
                    }
                } catch (Exception e) {
                    // Integer.parseInt throws when a segment's digits exceed the int range; the
                    // error is printed and the loop moves on to the next segment.
                    e.printStackTrace();

                }
            }
            if (isChangeVersion) {
                AppUpdate appUpdate = new AppUpdate.Builder()
                        //新版本apk的下载地址
                        .newVersionUrl(appVersionInfoBean.getUrl())
                        //新版本号
                        .newVersionCode(appVersionInfoBean.getVersion())
                        //更新提示布局id
                        .updateResourceId(R.layout.dialog_update)
                        //更新提示title文本资源id
                        .updateTitle(R.string.update_title)
                        //更新提示的版本号title文本id
                        .updateContentTitle(R.string.update_content_lb)
                        //更新提示的内容
                        .updateInfo(appVersionInfoBean.getUpdateContent())
                        //新版本apk的文件大小
                        .fileSize(appVersionInfoBean.getSize())
                        //新版本apk下载位置
                        .savePath("/A/B")
                        //是否为静默更新模式
                        .isSilentMode(false)
                        //是否强制更新，false 表示用户可自主选择是否更新
                        .forceUpdate(appVersionInfoBean.getIsForce() == 1 ? false : true)
                        //不校验md5
                        .md5("")
                        .build();
                final UpdateManager updateManager = new UpdateManager();
                updateManager.startUpdate(activity, appUpdate);

                //没有更新提示框时直接结束，否则在提示框关闭后结束
                if (updateManager.getUpdateRemindDialog() == null) {
                    finishCheckVersion.setValue(true);
                } else {
                    // Completion waits until the user closes the dialog, so observers of
                    // checkVersion hear nothing before then.
                    updateManager.getUpdateRemindDialog().setOnDismissListener(new BaseDialog.DismissListener() {
                        @Override
                        public void onDismissListener() {
                            finishCheckVersion.setValue(true);
                        }
                    });
                }

            } else {
                finishCheckVersion.setValue(true);
            }
        } else {
            //检查完更新
            finishCheckVersion.setValue(true);
        }
    }

    /**
     * Returns the leading digits of segment i as an int, or 0 when i is past the end or the
     * segment starts with no digit: "3-beta" gives 3, "rc1" gives 0.
     */
    private static int parseSegment(String[] names, int i) {
        if (i >= names.length) {
            return 0;
        }
        String digits = names[i].trim().replaceFirst("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    public MutableLiveData<AppVersionInfoBean> checkAppUpdate(FragmentActivity activity) {
        // The view model is scoped to the activity, so repeated calls from one activity reuse the
        // same AppUpDateViewModel.
        return ViewModelProviders.of(activity).get(AppUpDateViewModel.class).requestAppUpdate();
    }

    /**
     * 检查app更新
     *
     * @return 检查结束时发出 true
     */
    public MutableLiveData<Boolean> checkVersion(FragmentActivity activity) {
        // A new LiveData for each call, returned empty; it gets true only once the check ends.
        MutableLiveData<Boolean> finishCheckVersion = new MutableLiveData<>();
        checkAppUpdate(activity)
                .observe(activity, appVersionInfoBean -> startUpdateIfNewer(finishCheckVersion, activity, appVersionInfoBean));
        return finishCheckVersion;
    }

}
