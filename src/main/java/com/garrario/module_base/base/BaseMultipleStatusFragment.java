/*
 * Fragment base that shows a subclass layout inside the multiple-status view. On retry it runs the
 * parent retry logic and then calls lazyLoad again.
 */
package com.garrario.module_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.garrario.module_base.R;

abstract public class BaseMultipleStatusFragment<V extends AbsViewModel> extends AbsLifecycleFragment<V> {

    @Override
    protected int getLayoutResId() {
        return R.layout.base_status_view;
    }

    protected abstract int getMultipleChildLayout();

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // Inflated with the status view as parent but not attached, then added as its child so the
        // layout params match.
        mMultipleStatusView.addView(LayoutInflater.from(mContext).inflate(getMultipleChildLayout(), mMultipleStatusView, false));
    }

    @Override
    protected void retryData() {
        super.retryData();
        lazyLoad();
    }
}
