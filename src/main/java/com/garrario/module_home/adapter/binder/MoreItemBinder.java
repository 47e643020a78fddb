/*
 * Binds a section header row with a title and an optional more link, and the item's tag decides
 * which spacer views are shown. The constructor registers tv_more as a child-click view, which
 * routes its taps to onChildClick and from there to the MoreClickListener.
 */
package com.garrario.module_home.adapter.binder;

import android.view.View;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.MoreItemBean;

import org.jetbrains.annotations.NotNull;

public class MoreItemBinder extends QuickItemBinder<MoreItemBean> {
    /**
     * Tag values that convert compares against MoreItemBean.getTag().
     */
    public static final String NEWS = "news";
    public static final  String INTER_FLOW="interFlow";
    public static final String ACTIVITY = "activity";

    public MoreItemBinder() {
        addChildClickViewIds(R.id.tv_more);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MoreItemBean data) {
        holder.setText(R.id.tv_left_tile, data.getTitle());
        holder.setVisible(R.id.tv_more, data.isMore());
        // getTag() must not be null, since equals is called on it. NEWS shows only bottom,
        // ACTIVITY shows top and top_bar, and any other tag hides both top and bottom.
        if (data.getTag().equals(NEWS)) {
            holder.setGone(R.id.top, true);
            holder.setGone(R.id.bottom, false);
        } else if (data.getTag().equals(ACTIVITY)) {
            holder.setGone(R.id.top, false);
            holder.setGone(R.id.bottom, true);
            holder.setGone(R.id.top_bar, false);
            // Returns early so that the shared line below, which hides top_bar, does not undo the
            // ACTIVITY case.
            return;
        } else {
            holder.setGone(R.id.top, true);
            holder.setGone(R.id.bottom, true);
        }
        holder.setGone(R.id.top_bar, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_list_item_more;
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, MoreItemBean data, int position) {
        super.onChildClick(holder, view, data, position);
        // Only tv_more is registered, so only taps on it reach this listener.
        if (mMoreClickListener != null)
            mMoreClickListener.moreClick(data);
    }

    private MoreClickListener mMoreClickListener;

    public MoreItemBinder setMoreClickListener(MoreClickListener moreClickListener) {
        mMoreClickListener = moreClickListener;
        return this;
    }

    public interface MoreClickListener {
        void moreClick(MoreItemBean data);

    }
}
