/*
 * Binds one activity card in a horizontal list. The constructor converts fixed dp sizes to pixels
 * once. convert sizes the card and sets its margins by adapter position, then fills the status
 * icon, title, address, deadline and cover. isOnlyOne is set from outside before the list is
 * bound, and it switches the card to full width with equal side margins.
 */
package com.garrario.module_home.adapter.binder.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_home.R;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;

import org.jetbrains.annotations.NotNull;

public class ActivityItemBinder extends QuickItemBinder<ActivityListBean> {

    private final int mShadowElevation;
    private final int mRadius;
    private final int mMargin;
    private final int mMiddleMargin;
    private final int mWidth;
    private final int mHeight;

    /**
     * All sizes are resolved once from the given context, so convert does no unit conversion per
     * bind.
     */
    public ActivityItemBinder(Context context) {
        mShadowElevation = DensityUtils.dp2px(context, 4);
        mRadius = DensityUtils.dp2px(context, 8);
        mMargin = DensityUtils.dp2px(context, 15f);
        mMiddleMargin = DensityUtils.dp2px(context, 10.5f);
        mWidth = DensityUtils.dp2px(context, 329f);
        mHeight = DensityUtils.dp2px(context, 262.5f);
    }

    /**
     * Read during convert, so it must be set before the adapter binds its rows, and it applies to
     * every card bound afterwards.
     */
    private boolean isOnlyOne;

    @Override
    public void convert(@NotNull BaseViewHolder holder, ActivityListBean data) {
        CardView cardView = holder.getView(R.id.card_activity);
        int adapterPosition = holder.getAdapterPosition();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(isOnlyOne ? FrameLayout.LayoutParams.MATCH_PARENT : mWidth, mHeight);
        // With three cards the margins in dp are (15,15,0,15), (10.5,15,0,15) and (10.5,15,15,15).
        // A lone card takes the first branch and also gets a 15dp right margin.
        if (adapterPosition == 0) {
            layoutParams.setMargins(mMargin, mMargin, isOnlyOne ? mMargin : 0, mMargin);
        } else if (adapterPosition == getData().size() - 1) {
            layoutParams.setMargins(mMiddleMargin, mMargin, mMargin, mMargin);
        } else {
            layoutParams.setMargins(mMiddleMargin, mMargin, 0, mMargin);
        }
        cardView.setLayoutParams(layoutParams);
        // The status icon shows only when getIsEnd() returns 0, and the address and deadline are
        // each prefixed with a string resource.
        holder.setVisible(R.id.iv_status, data.getIsEnd() == 0)
                .setText(R.id.tv_activity_tile, data.getTitle())
                .setText(R.id.tv_activity_address, ResUtils.getString(R.string.home_act_address) + data.getAddress())
                .setText(R.id.tv_activity_date, ResUtils.getString(R.string.home_act_end_time) + data.getRegistrationDeadline());
        PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_activity_img), data.getCover());
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_section_activity_item_list;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ActivityListBean data, int position) {
        super.onClick(holder, view, data, position);
        // Forwards a tap on the whole card to the listener after the base handling; with no
        // listener it is ignored.
        if (mClickListener != null)
            mClickListener.actClick(data);
    }

    private ActClickListener mClickListener;

    public ActivityItemBinder setActClickListener(ActClickListener actClickListener) {
        this.mClickListener = actClickListener;
        return this;
    }

    public ActivityItemBinder setOnlyOne(boolean onlyOne) {
        isOnlyOne = onlyOne;
        return this;
    }

    public interface ActClickListener {
        void actClick(ActivityListBean data);
    }
}
