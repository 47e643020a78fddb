/*
 * Lists organisations as share targets, each with a name, an icon, a check box for selection and a
 * switch that writes a chat state back into the bean. Selection works in one of two modes chosen
 * by setIsMultiSelectMode: single mode keeps one position in mSelectPosition, multi mode keeps a
 * per-position flag in mSparseArray. Callers route taps through select, convert reads whichever
 * state is active to tick each row, and getMultiContent turns the multi-select flags back into
 * beans.
 */
package com.garrario.module_publish.adapter;

import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.OrgListBean;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 分享到适配器
 */
public class ShareToAdapter extends BaseQuickAdapter<OrgListBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected in single mode.
     */
    protected int mSelectPosition = -1;
    private boolean mIsMultiSelectMode;
    private boolean mCancelable;
    /**
     * Keyed by adapter position, so each flag belongs to a position rather than to a bean.
     */
    private SparseBooleanArray mSparseArray = new SparseBooleanArray();

    public ShareToAdapter() {
        super(R.layout.publish_item_share_to);
        addChildClickViewIds(R.id.rb_indicator);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OrgListBean item) {
        // This position is the key into both selection stores.
        int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_notice_title, item.getName());
        PhotoUtil.loadBgDefaultImg((ImageView) helper.getView(R.id.iv_branch), item.getIcon(), R.mipmap.ic_default_company);

        CheckBox button = helper.getView(R.id.rb_indicator);
        button.setChecked(mIsMultiSelectMode ? mSparseArray.get(position) : getSelectPosition() == position);
        ExpandableLayout expandableLayout = helper.getView(R.id.expandable_layout);

        button.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });

        Switch aSwitch = helper.getView(R.id.switch_btn);
        // Clearing the listener first stops the recycled view's previous listener from firing on
        // setChecked and writing into another row's bean.
        aSwitch.setOnCheckedChangeListener(null);
        // Switch on means chat state 0, off means 1.
        aSwitch.setChecked(item.getChatState() == 0);
        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setChatState(isChecked ? 0 : 1);
        });
    }

    /**
     * Walks positions 0 to size-1 and keeps those flagged true, so the result follows list order
     * and is empty when nothing is flagged.
     */
    public List<OrgListBean> getMultiContent() {
        List<OrgListBean> contentList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (mSparseArray.get(i)) {
                contentList.add(getData().get(i));
            }
        }
        return contentList;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    private void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        // A full redraw updates the check boxes of both the old and the new position.
        notifyDataSetChanged();
    }

    /**
     * Returns whether the selection changed.
     */
    public boolean select(int position) {
        return mIsMultiSelectMode ? multiSelect(position) : singleSelect(position);
    }

    private boolean multiSelect(int position) {
        if (mIsMultiSelectMode) {
            // Toggles the flag; a position never set reads false, so the first tap sets it true
            // and the second clears it.
            mSparseArray.append(position, !mSparseArray.get(position));
            notifyItemChanged(position);
            return true;
        } else {
            return false;
        }
    }

    public boolean singleSelect(int position) {
        return singleSelect(position, mCancelable);
    }

    /**
     * Example: with position 2 selected, tapping 2 again clears the selection to -1 and returns
     * true if cancelable, and otherwise changes nothing and returns false; tapping 4 selects 4.
     */
    private boolean singleSelect(int position, boolean cancelable) {
        if (position == getSelectPosition()) {
            if (cancelable) {
                setSelectPosition(-1);
                return true;
            }
            return false;
        } else {
            setSelectPosition(position);
            return true;
        }
    }

    public ShareToAdapter setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    /**
     * Changing the mode neither redraws rows nor clears the other mode's stored selection.
     */
    public ShareToAdapter setIsMultiSelectMode(boolean multiSelectMode) {
        mIsMultiSelectMode = multiSelectMode;
        return this;
    }
}
