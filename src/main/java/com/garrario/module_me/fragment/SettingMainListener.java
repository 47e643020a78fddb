/*
 * Handles a pick from a bottom item list dialog. Id 4 toggles EnvUtils between SANDBOX and ONLINE
 * and returns. Any other id switches the URL environment, logs out through the fragment, and posts
 * ExitAppRunnable to end the app one second later.
 */
package com.garrario.module_me.fragment;

import com.alipay.sdk.app.EnvUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.view.dialog.BottomItemListDialog;

class SettingMainListener implements BottomItemListDialog.OnListener {
    final SettingMainFragment fragment;

    SettingMainListener(SettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int id, String item) {
        if (id == 4) {
            if (EnvUtils.geEnv().equals(EnvUtils.EnvEnum.SANDBOX)) {
                // 从沙箱环境切回线上环境
                EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
            } else {
                // 切换到沙箱环境
                EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
            }
            return;
        }
        // Id 0 maps to -2 and any other id n to n-1; for example, 1 becomes 0 and 3 becomes 2.
        URL.changeEnv(id == 0 ? -2 : id - 1);
        fragment.exitLogin();
        ThreadUtils.getMainHandler().postDelayed(new ExitAppRunnable(this), 1000);
    }
}
