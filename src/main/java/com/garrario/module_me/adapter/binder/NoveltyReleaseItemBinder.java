/*
 * Renders the user's own posted novelty items on top of the shared NoveltyItemBinder base, adding
 * a date column, the review state, a label line and the location. convert fills these parts in
 * order: releaseType, then the inherited setContent and setImgOrVideo, then address. Clicks on the
 * more icon and on the whole item go to a ReleaseMoreListener that the owner attaches through
 * setMoreListener. If no listener is attached, those clicks do nothing.
 */
package com.garrario.module_me.adapter.binder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.adapter.interflow.NoveltyItemBinder;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.R;
import com.xuexiang.xui.utils.ResUtils;

import org.jetbrains.annotations.NotNull;

/**
 * @desc: 视图样式与技术圈分享一样
 */
public class NoveltyReleaseItemBinder extends NoveltyItemBinder {

    /**
     * Registering both ids is what makes onChildClick fire for them; a view whose id is not added
     * here never reaches it.
     */
    public NoveltyReleaseItemBinder(Activity mActivity) {
        super(mActivity);
        addChildClickViewIds(R.id.iv_item_more);
        addChildClickViewIds(R.id.novelty_layout);
    }

    /**
     * An empty or null address removes the location view from the layout instead of leaving blank
     * space.
     */
    public void address(BaseViewHolder holder, NoveltyListBean item) {
        if (TextUtils.isEmpty(item.getAddress())) {
            holder.setGone(R.id.tv_location, true);
        } else {
            holder.setGone(R.id.tv_location, false).setText(R.id.tv_location, item.getAddress());
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NoveltyListBean data) {
        releaseType(holder, data);
        setContent((TextView) holder.getView(R.id.tv_inter_flow_content), data.getTitle());
        setImgOrVideo(holder, data);
        address(holder, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_item_novelty_mine;
    }

    public void releaseType(BaseViewHolder holder, NoveltyListBean item) {
        String examine = item.getExamine();
        holder.setText(R.id.tv_month, item.getMonth()).setText(R.id.tv_day, item.getDay() + "日");
        // Holders are recycled, so the more icon is reset first and only the examine value "2"
        // turns it back on. setVisible(false) hides the view but keeps its space.
        holder.setVisible(R.id.iv_item_more, false);

        // Examine "1" hides both review views. "2" shows the rejection icon together with the
        // rejection reason text. "0" shows the in-review icon on its own.
        if (!TextUtils.isEmpty(examine)) {
            if (examine.equals("1")) {
                holder.setGone(R.id.tv_examine, true).setGone(R.id.iv_examine, true);
                holder.setVisible(R.id.iv_item_more, false);
            } else if (examine.equals("2")) {
                holder.setImageResource(R.id.iv_examine, R.mipmap.ic_no_examine).setVisible(R.id.iv_examine, true).setGone(R.id.tv_examine, false);
                holder.setText(R.id.tv_examine, item.getLoserContent());
                holder.setVisible(R.id.iv_item_more, true);
            } else if (examine.equals("0")) {
                holder.setImageResource(R.id.iv_examine, R.mipmap.ic_in_examine).setVisible(R.id.iv_examine, true).setGone(R.id.tv_examine, true);
                holder.setVisible(R.id.iv_item_more, false);
            }
        } else {
            holder.setGone(R.id.tv_examine, true).setGone(R.id.iv_examine, true);
            holder.setVisible(R.id.iv_item_more, false);
        }

        if (TextUtils.isEmpty(item.getOrgName())) {
            holder.setGone(R.id.tv_org_name, true).setGone(R.id.space, false);
        } else {
            holder.setGone(R.id.space, true).setGone(R.id.tv_org_name, false).setText(R.id.tv_org_name, item.getOrgName());
        }

        String releaseText = ResUtils.getString(R.string.me_publish_novlty);

        // getHost() must not be null here, because equals is called on it.
        if (item.getHost().equals(URL.URL_PUBLIC_GLOBAL)) {
            releaseText = ResUtils.getString(R.string.me_publish_novlty);
        }
        holder.setGone(R.id.space, true).setGone(R.id.tv_org_name, false).setText(R.id.tv_org_name, releaseText);

    }

    /**
     * Set only through setMoreListener and null until then, which is why every use checks it
     * first.
     */
    private ReleaseMoreListener mMoreListener;

    /**
     * Dispatches by view id. The more icon calls releaseClickMore and the item layout calls
     * releaseLayout, each with the bound item and its adapter position.
     */
    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, NoveltyListBean data, int position) {
        if (view.getId() == R.id.iv_item_more) {
            if (mMoreListener != null) {
                mMoreListener.releaseClickMore(data, position);
            }
        } else if (view.getId() == R.id.novelty_layout) {
            if (mMoreListener != null) {
                mMoreListener.releaseLayout(data, position);
            }
        }
    }

    public interface ReleaseMoreListener {

        void releaseClickMore(NoveltyListBean data, int position);

        void releaseLayout(NoveltyListBean data, int position);

    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public NoveltyReleaseItemBinder setMoreListener(ReleaseMoreListener moreListener) {
        mMoreListener = moreListener;
        return this;
    }
}
