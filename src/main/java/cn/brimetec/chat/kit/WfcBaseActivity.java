package cn.brimetec.chat.kit;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.wildfirechat.chat.R;

import com.garrario.module_base.base.AbsLifecycleActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the chat kit's screens: a toolbar (the support action bar, so a screen's menu() shows
 * there) with the title in the middle and an optional right button, above the screen's
 * contentLayout(). After the views exist the screen's @BindView/@OnClick bindings are made and
 * afterViews() runs.
 */
public abstract class WfcBaseActivity extends AbsLifecycleActivity {

    protected View titleView;

    /** The screen's content layout. */
    protected abstract int contentLayout();

    /** Runs once the content views exist and are bound. */
    protected void afterViews() {
    }

    /** The options menu shown in the toolbar, 0 for none. */
    protected int menu() {
        return 0;
    }

    /** Runs after menu() was inflated, to adjust its items. */
    protected void afterMenus(Menu menu) {
    }

    /** A dark toolbar (light status bar text); the kit's screens use the light one. */
    protected boolean isDarkTheme() {
        return false;
    }

    /** Gives the toolbar this background; dark selects light status bar text. */
    protected void setTitleBackgroundResource(int resId, boolean dark) {
        titleView.setBackgroundResource(resId);
        ImmersionBar.with(this).statusBarDarkFont(!dark).titleBar(titleView).init();
    }

    @Override
    protected int getContentLayout() {
        return contentLayout();
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.wfc_title_toolbar;
    }

    @Override
    protected boolean isAddStateView() {
        return false;
    }

    @Override
    protected void initStatusBar(View view) {
        titleView = view;
        if (view instanceof Toolbar) {
            setSupportActionBar((Toolbar) view);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        super.initStatusBar(view);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        ButterKnife.bind(this);
        afterViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu() != 0) {
            getMenuInflater().inflate(menu(), menu);
            afterMenus(menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }
}
