/*
 * Binds a section header row with a title and an optional "more" link. Tapping the link passes the
 * row's MoreItemBean to moreListener when one is set; with none set, the tap is ignored.
 */
package app.home.section;

import android.view.View;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.home.MoreItemBean;

import app.ui.widget.ViewBackgroundHelper;

/**
 * 更多
 */
public class MoreItemBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {

    public OnMoreClickListener moreListener;

    public MoreItemBinder() {
        // Registering tv_more as a child click view is what routes its taps to onChildClick.
        addChildClickViewIds(R.id.tv_more);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        MoreItemBean moreItemBean = (MoreItemBean) o;
        helper.setText(R.id.tv_left_tile, moreItemBean.getTitle());
        // setVisible hides the link as invisible rather than gone, so the header keeps its layout
        // whether or not "more" shows.
        helper.setVisible(R.id.tv_more, moreItemBean.isMore());

        ViewBackgroundHelper.clearBackground(helper.getView(com.pribevel.yunzhiniao.R.id.ll_parent));
    }

    @Override
    public void onChildClick(BaseViewHolder baseViewHolder,
                  View view,
                  Object o,
                  int i) {
        MoreItemBean moreItemBean = (MoreItemBean) o;
        if (moreListener != null) {
            moreListener.onMoreClick(moreItemBean);
        }
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.home_list_item_more;
    }

    @FunctionalInterface
    public interface OnMoreClickListener {
        void onMoreClick(MoreItemBean data);
    }
}
