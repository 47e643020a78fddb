/*
 * MVVM page base that adds the subclass's layout from getStatusLayoutResId into statusView after
 * the parent's view setup. Calling reloadData reruns lazyLoad, so a retry repeats the first load.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.rongcloud.im.R;

public abstract class BaseStatusFragment<V extends BaseViewModel> extends BaseMvvmFragment<V> {

    @Override
    public void initViewsAfterCreate(final Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        // Inflated with statusView as parent only for layout params, then attached explicitly by
        // addView.
        final View view = LayoutInflater.from(mContext).inflate(getStatusLayoutResId(), statusView, false);
        statusView.addView(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_status_view;
    }

    @Override
    public void reloadData() {
        lazyLoad();
    }

    public abstract int getStatusLayoutResId();
}
