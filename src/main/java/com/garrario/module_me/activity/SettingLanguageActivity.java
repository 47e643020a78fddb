/*
 * Shows the language settings screen by loading SettingLanguageFragment as the root of a fragment
 * container layout. The view given to initStatusBar is hidden after the base setup runs. The left
 * title button pops the fragment back stack while it holds more than one entry and otherwise
 * finishes the activity with its exit transition.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.BaseActivity;
import com.garrario.module_me.R;
import com.garrario.module_me.fragment.SettingLanguageFragment;

@Route(path = "/me/Setting_language")
public class SettingLanguageActivity extends BaseActivity {

    @Override
    protected void initStatusBar(View contentView) {
        super.initStatusBar(contentView);
        // Hidden after super so that whatever the base setup does runs first.
        contentView.setVisibility(View.GONE);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.base_container_fragment;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        loadRootFragment(R.id.container_fragment, SettingLanguageFragment.newInstance());
    }

    @Override
    protected void LeftClickL() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // With one entry left, only the root fragment remains, so the activity finishes instead of
        // popping.
        if (count > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.me_language_setting);
    }
}
