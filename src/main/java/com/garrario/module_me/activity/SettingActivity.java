/*
 * Hosts SettingFragment as the root fragment of a plain container and hides both the title bar and
 * the status bar view. The back button pops a fragment when more than one is stacked, otherwise it
 * finishes with the exit transition.
 */
package com.garrario.module_me.activity;

import app.base.BaseActivity;
import app.me.ui.SettingFragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;


@Route(path = "/me/Setting")
public class SettingActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return io.rong.recognizer.R.layout.base_container_fragment;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        loadRootFragment(io.rong.recognizer.R.id.container_fragment, new SettingFragment());
    }

    @Override
    public void LeftClickL() {
        // With one entry left only the root fragment remains, so the activity closes instead of
        // popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finishAfterTransition();
        }
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.me_setting);
    }

    @Override
    public void initStatusBar(View statusBar) {
        super.initStatusBar(statusBar);
        statusBar.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
