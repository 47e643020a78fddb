/*
 * Runnable that ends the app through AppUtils.exitApp when run; SettingMainListener posts it after
 * a delay.
 */
package com.garrario.module_me.fragment;

import com.blankj.utilcode.util.AppUtils;

class ExitAppRunnable implements Runnable {
    final SettingMainListener listener;

    ExitAppRunnable(SettingMainListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AppUtils.exitApp();
    }
}
