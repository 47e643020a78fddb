package app.picker.ui;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Binds nothing; each row is only the base_line_10dp layout returned by i().
 */
public class DividerAdapter extends a.a.a.a.a.b.b_2 {

    @Override
    public void b(BaseViewHolder helper, Object item) {

    }

    @Override
    public int i() {
        return R.layout.base_line_10dp;
    }
}
