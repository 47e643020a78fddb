/*
 * Settings screen fragment: initContentView wires the rows to onClick and shows the app version
 * name and current cache size. onClick routes taps to account security, the privacy and protocol
 * pages, language settings, the system notification settings, or a confirm dialog for clearing the
 * cache or logging out. Confirming the cache dialog clears it and refreshes the size shown.
 * Confirming logout runs exitLogin, which SettingMainListener also calls after switching
 * environment. cleanCacheTv is assigned in initContentView, so clearCache depends on the view
 * having been built first.
 */
package com.garrario.module_me.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.entity.EventKey;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.pure.CleanDataUtils;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_me.R;
import com.garrario.module_me.vm.PersonalCenterViewModel;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class SettingMainFragment extends AbsLifecycleFragment<PersonalCenterViewModel> implements View.OnClickListener {
    /**
     * Cache row whose right text holds the total cache size; set when the view is built and
     * rewritten after each clear.
     */
    private SuperTextView cleanCacheTv;

    /**
     * Package-private and final so SettingMainListener can call it. The exit event is posted
     * before the user manager logs out. Every activity is finished before the login route is
     * opened, so the new login screen is not closed along with the rest.
     */
    final void exitLogin() {
        EventKey.EventTool.postExitEvent();
        UserNManager.getUserNManager().outLogin();
        ActivityUtils.finishAllActivities();
        RouterUtil.navActivity("/sign/Login");
    }

    /**
     * Runs from the cache dialog's confirm callback; the size is read again after clearing so the
     * row shows what remains rather than the old figure.
     */
    private void clearCache() {
        CleanDataUtils.clearAllCache(getContext());
        cleanCacheTv.setRightString(CleanDataUtils.getTotalCacheSize(getContext()));
    }

    /**
     * Takes no arguments; the fragment reads nothing from a Bundle.
     */
    public static SettingMainFragment newInstance() {
        return new SettingMainFragment();
    }


    /**
     * Confirm callback of the logout dialog; it only delegates to exitLogin.
     */
    private void confirmExitLogin() {
        exitLogin();
    }


    /**
     * Picks a settings intent by API level. From 26 up, and below 19, it opens the app details
     * screen with a package URI built by Uri.fromParts. From 21 to 25 it uses the notification
     * settings action with app_package and app_uid extras. On exactly 19 it uses the details
     * action with a parsed package URI. For example, API 23 takes the first inner branch and API
     * 20 the last.
     */
    private void startMsgSetting() {
        Intent mIntent = new Intent();
        if (Build.VERSION.SDK_INT < 26) {
            if (Build.VERSION.SDK_INT >= 21) {
                //android 5.0及以上跳到应用通知设置界面
                mIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                mIntent.putExtra("app_package", getActivity().getPackageName());
                mIntent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT == 19) {
                //android 4.4 应用设置界面
                mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                mIntent.addCategory(Intent.CATEGORY_DEFAULT);
                mIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            } else {
                //4.4以下
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                mIntent.setData(uri);
            }
        } else {
            //android 8.0及以上跳到应用设置界面
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            mIntent.setData(uri);
        }
        startActivity(mIntent);
    }

    /**
     * Tries the app notification settings screen first. If building or starting that intent
     * throws, it falls back to the app details screen for this package.
     */
    private void startNotificationSetting() {
        try {

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

            //同时带上新旧两种参数
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
            // Keys alone decide which extras a settings app reads. The same package and the uid
            // are also sent under the legacy keys below.
            intent.putExtra("app_package", getActivity().getPackageName());
            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常则跳转到应用设置界面
            Intent intent = new Intent();

            //下面这种方案是直接跳转到当前应用的设置界面。
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Uri.fromParts with a null fragment yields package:<name>, which identifies the app
            // to the details screen.
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.me_setting);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.me_fragment_setting_main;

    }

    /**
     * Both the version row and the cache row get their right text here, once, when the view is
     * created.
     */
    @Override
    public void initContentView(Bundle savedInstanceState) {
        //OnClick的方法使用
        getViewById(R.id.column_account).setOnClickListener(this);
        getViewById(R.id.btn_exit_login).setOnClickListener(this);
        getViewById(R.id.privacy).setOnClickListener(this);
        getViewById(R.id.protocol).setOnClickListener(this);
        getViewById(R.id.message_tv).setOnClickListener(this);
        getViewById(R.id.superTextView_set_language).setOnClickListener(this);
        // Kept in a field because clearCache later rewrites its right text.
        cleanCacheTv = (SuperTextView) getViewById(R.id.clean);
        SuperTextView version = (SuperTextView) getViewById(R.id.version);
        PackageManager manager = getContext().getPackageManager();
        // Starts empty, so the version row shows blank text if the package lookup throws.
        String versionName = "";
        try {
            // getPackageManager().getPackageInfo(“包名”, 0); 获取指定的包信息
            // 0就代表什么信息都不要 获取基本的
            // PackageInfo包含一个App很多信息
            // versionCode, versionName, services, receivers 等等
            PackageInfo packageInfo = manager.getPackageInfo(getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;// 获取App的版本名称
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        version.setRightString(versionName);
        cleanCacheTv.setOnClickListener(this);
        // Size at creation time; after this it changes only when clearCache runs.
        cleanCacheTv.setRightString(CleanDataUtils.getTotalCacheSize(getContext()));
    }

    /**
     * Inverts whatever the base class returns, so this screen adds a title view exactly when the
     * base would not.
     */
    @Override
    protected boolean isAddTitleView() {
        //现有标题头
        return !super.isAddTitleView();
    }

    /**
     * Dispatches on the view id. Account security is pushed as a child fragment with start, and
     * the other destinations go through router paths. Privacy and protocol share one route, and
     * the string argument picks which page it shows. Cache clearing and logout only open a dialog,
     * and the work runs in its callback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.column_account) {
            start(AccountSecurityFragment.newInstance());
        } else if (v.getId() == R.id.privacy) {
            //跳转到隐私策略界面
            RouterUtil.navActivity("/me/ProtocolInfo", "privacy");
        } else if (v.getId() == R.id.protocol) {
            //跳转到用户协议界面
            RouterUtil.navActivity("/me/ProtocolInfo", "protocol");
        } else if (v.getId() == R.id.clean) {
            //清除缓存
            DialogUtils.contentDialog(mActivity, getString(R.string.me_clear_cache), () -> clearCache());
        } else if (v.getId() == R.id.btn_exit_login) {
            // Logout waits for confirmation, so a stray tap on the button does not end the
            // session.
            DialogUtils.contentDialog(mActivity, getString(R.string.me_sure_exit), () -> confirmExitLogin());
        } else if (v.getId() == R.id.message_tv) {
            startNotificationSetting();
        } else if (v.getId() == R.id.superTextView_set_language) {
            RouterUtil.navActivity("/me/Setting_language");
        } else if (v.getId() == R.id.version) {
            // 版本号条目点击不做处理
        }
    }

}
