/*
 * Builds the settings screen by wiring each row to onClick, starting an update check whose result
 * relabels the version row, and showing the current cache size. onClick routes taps to the account
 * page, the two protocol pages, the language page or the notification settings. It can also open a
 * confirm dialog whose ClearCacheTask or LogoutTask does the work. Logout completes through
 * profileResult, which onInitialized observes with LogoutObserver.
 */
package app.me.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.interfaces.service.IAppUpdateService;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import app.attrs.AppUtils;
import app.base.BaseMvvmFragment;
import app.shop.web.CommonUtils;
import app.ui.widget.DisplayUtils;
import app.viewmodel.UserViewModel;

/**
 * 设置页
 */
public class SettingFragment extends BaseMvvmFragment<UserViewModel> implements View.OnClickListener {

    /**
     * This is the clear-cache row, and ClearCacheTask rewrites its text after deleting, so it must
     * be assigned before that dialog can be shown.
     */
    public SuperTextView cacheView;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.me_fragment_setting_main;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.me_setting);
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        findViewCompat(R.id.column_account).setOnClickListener(this);
        findViewCompat(R.id.btn_exit_login).setOnClickListener(this);
        findViewCompat(R.id.privacy).setOnClickListener(this);
        findViewCompat(R.id.protocol).setOnClickListener(this);
        findViewCompat(R.id.message_tv).setOnClickListener(this);
        findViewCompat(R.id.superTextView_set_language).setOnClickListener(this);
        cacheView = (SuperTextView) findViewCompat(R.id.clean);

        // The update service is resolved by route path. Its LiveData is observed with the view
        // lifecycle, so AppVersionObserver stops receiving results once the view is destroyed.
        IAppUpdateService service = (IAppUpdateService) ARouter.getInstance().build("/home/app_update").navigation();
        service.checkAppUpdate(mActivity).observe(getViewLifecycleOwner(), new AppVersionObserver(this));
        cacheView.setOnClickListener(this);
        // The cache size is computed once here and is refreshed afterward only by ClearCacheTask.
        cacheView.setCenterString(CommonUtils.getCacheSizeText(getContext()));
    }

    @Override
    public void onInitialized() {
        // profileResult is reused if present and created otherwise. It is observed before being
        // stored back, so the observed instance and the stored one are the same object.
        MutableLiveData<String> it = viewModel.profileResult;
        if (it == null) {
            it = new MutableLiveData<>();
        }

        // The fragment, not its view, is the lifecycle owner for this observer.
        it.observe(this, new LogoutObserver(this));
        viewModel.profileResult = it;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.column_account) {
            start(new AccountSettingsFragment());
        } else if (view.getId() == R.id.privacy) {
            // Both protocol pages share one route and differ only in the parameter extra.
            ARouter.getInstance().build("/me/ProtocolInfo").withString("parameter", "privacy").navigation();
        } else if (view.getId() == R.id.protocol) {
            ARouter.getInstance().build("/me/ProtocolInfo").withString("parameter", "protocol").navigation();
        } else if (view.getId() == R.id.clean) {
            CommonUtils.showDefaultConfirm(mActivity, getString(R.string.me_clear_cache), new ClearCacheTask(this));
        } else if (view.getId() == R.id.btn_exit_login) {
            CommonUtils.showDefaultConfirm(mActivity, getString(R.string.me_sure_exit), new LogoutTask(this));
        } else if (view.getId() == R.id.message_tv) {
            try {
                Intent localIntent = new Intent();
                // The package extra is set under both the platform key and the "app_package" key,
                // and the uid under the "app_uid" key, which older Android releases read.
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());
                localIntent.putExtra("app_package", getActivity().getPackageName());
                localIntent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                startActivity(localIntent);
            } catch (Exception e) {
                // If no activity handles the notification settings action, startActivity throws
                // and the code falls back to the app's details page, which is identified by a
                // package URI.
                e.printStackTrace();
                Intent localIntent = new Intent();

                //下面这种方案是直接跳转到当前应用的设置界面。

                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                localIntent.setData(uri);
                startActivity(localIntent);
            }
        } else if (view.getId() == R.id.superTextView_set_language) {
            AppUtils.navigateTo("/me/Setting_language");
        } else if (view.getId() == R.id.version) {
            Context context = DisplayUtils.appContext;
        }
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Returns the installed versionName, or defaultVersion when the package lookup throws
     * NameNotFoundException. versionName itself may be null if the package declares none.
     */
    public static String getVersionName(SettingFragment fragment, String defaultVersion) {
        String name = defaultVersion;
        try {
            PackageManager pm = fragment.getContext().getPackageManager();
            String pkgName = fragment.getContext().getPackageName();
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            name = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    @Override
    public void setupTitleBar() {
        // Makes the status bar transparent with the title bar padded below it, uses dark status
        // and navigation icons, and sets the navigation bar to navBarColor.
        ImmersionBar.with(this)
                .titleBar(titleBarView)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(cn.rongcloud.im.R.color.navBarColor)
                .init();
    }
}
