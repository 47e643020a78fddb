/*
 * Reacts to the update-check result by relabeling the version row on the settings screen and
 * choosing what a tap on it does. With no update it shows the current version name and uses
 * LatestVersionClickListener; with an update it shows a new-version label and badge icon and uses
 * UpdateClickListener.
 */
package app.me.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.AppVersionInfoBean;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import app.base.BaseTitleBarFragment;
import app.ui.widget.DisplayUtils;

/**
 * 检查版本更新
 */
public class AppVersionObserver implements Observer {

    public final SettingFragment fragment;

    public AppVersionObserver(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        AppVersionInfoBean bean = (AppVersionInfoBean) o;
        final BaseTitleBarFragment fragment = this.fragment;
        int defaultValue = SettingFragment.DEFAULT_VALUE;
        // The row is looked up under the fragment's rootLayout, so this must run after the view
        // exists.
        SuperTextView version = (SuperTextView) fragment.rootLayout.findViewById(R.id.version);
        if (!bean.isCanUpdate()) {
            // The empty default means a failed package lookup leaves only the prefix, with no
            // version number.
            String versionName = SettingFragment.getVersionName(this.fragment, "");
            Context context = DisplayUtils.appContext;
            version.setCenterString("版本" + versionName);
            version.setOnClickListener(new LatestVersionClickListener(this));
        } else {
            Context context = DisplayUtils.appContext;
            version.setCenterString("\u6709\u65b0\u7684\u7248\u672c");
            Drawable closeIcon = this.fragment.getResources().getDrawable(R.mipmap.version_new);
            version.setCenterTvDrawableLeft(closeIcon);
            version.setOnClickListener(new UpdateClickListener(this));
        }
    }
}
