package app.picker.ui;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Binds nothing; each row is only the base_line_10dp layout returned by getLayoutId().
 */
public class DividerAdapter extends com.chad.library.adapter.base.binder.QuickItemBinder {

    @Override
    public void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_line_10dp;
    }
}
