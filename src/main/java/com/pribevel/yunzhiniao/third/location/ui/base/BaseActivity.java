package com.pribevel.yunzhiniao.third.location.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.pribevel.yunzhiniao.R;

/**
 * Base of the location screens: a toolbar (back, title, subtitle) above the screen's own layout
 * (provideContentViewId), views bound with ButterKnife, then initView, initData and initListener
 * in that order. V is the screen's view interface, P the presenter createPresenter returns.
 */
public abstract class BaseActivity<V, P> extends AppCompatActivity {

    public AppBarLayout mAppBar;
    public FrameLayout mToolbar;
    public ImageView mToolbarNavigation;
    public View mToolbarDivision;
    public LinearLayout mLlToolbarTitle;
    public TextView mToolbarTitle;
    public TextView mToolbarSubTitle;

    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        setContentView(R.layout.location_activity_base);
        LayoutInflater.from(this).inflate(provideContentViewId(), (ViewGroup) findViewById(R.id.location_content), true);
        mUnbinder = ButterKnife.bind(this);
        mToolbarNavigation.setOnClickListener(v -> finish());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    public void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    protected abstract P createPresenter();

    protected abstract int provideContentViewId();
}
