/*
 * Brand search screen that embeds a BrandSearchFragment and passes it every edit of the search
 * box. initContentView creates the fragment in search mode 1, loads it into the container, and
 * then attaches a TextWatcher that sends the box's text to the fragment's presenter4.search. The
 * cancel button closes the screen through BrandSearchFinishClick, and the window pans rather than
 * resizes when the keyboard opens.
 */
package com.garrario.module_home.activity.enterprise;

import app.base.BaseActivity;
import app.home.affiliates.BrandSearchFinishClick;
import app.home.brand.BrandSearchFragment;
import app.util.AppUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;

public class BrandSearchActivity extends BaseActivity {
    public EditText searchEdit;
    public BrandSearchFragment searchFragment;

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.home_activity_brand_search;
    }

    @Override
    public void initContentView(final Bundle savedInstanceState) {
        searchFragment = new BrandSearchFragment();
        searchFragment.searchMode = 1;
        // Pads the root by the status bar height, because initStatusBar hides the base status view
        // and the content would otherwise sit under the status bar.
        findViewById(com.pribevel.yunzhiniao.R.id.drawer_layout).setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        // The watcher below reads searchFragment.presenter4 on each edit, so that field must be
        // non-null by the time the user types.
        loadRootFragment(io.rong.recognizer.R.id.container_fragment, searchFragment);
        searchEdit = findViewById(cn.rongcloud.im.R.id.edit_search);
        // Pass every change of the search text on to the result list
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = AppUtils.textOf(searchEdit);
                // Runs on every edit, including deleting down to an empty box. Nothing batches the
                // calls, so each keystroke triggers its own search call.
                searchFragment.presenter4.search(keyword);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        findViewById(io.rong.imkit.R.id.btn_cancel).setOnClickListener(new BrandSearchFinishClick(this));
    }

    @Override
    public void initData(final Bundle savedInstanceState) {

    }

    @Override
    public void initStatusBar(final View statusView) {
        super.initStatusBar(statusView);
        // Hides the base class's status view; the root padding set in initContentView takes its
        // place.
        statusView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With adjust-pan the window shifts up when the keyboard opens instead of resizing, so the
        // layout keeps its measured size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
