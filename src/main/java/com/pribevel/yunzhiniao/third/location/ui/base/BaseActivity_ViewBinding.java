package com.pribevel.yunzhiniao.third.location.ui.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pribevel.yunzhiniao.R;

/**
 * Binds the toolbar views of a BaseActivity; the screens' bindings extend it.
 */
public class BaseActivity_ViewBinding implements Unbinder {

    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBar'", AppBarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarContainerFrameLayout, "field 'mToolbar'", FrameLayout.class);
        target.mToolbarNavigation = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'mToolbarNavigation'", ImageView.class);
        target.mToolbarDivision = Utils.findRequiredView(source, R.id.backDividerView, "field 'mToolbarDivision'");
        target.mLlToolbarTitle = Utils.findRequiredViewAsType(source, R.id.titleLinearLayout, "field 'mLlToolbarTitle'", LinearLayout.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.subTitleTextView, "field 'mToolbarSubTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBar = null;
        target.mToolbar = null;
        target.mToolbarNavigation = null;
        target.mToolbarDivision = null;
        target.mLlToolbarTitle = null;
        target.mToolbarTitle = null;
        target.mToolbarSubTitle = null;
    }
}
