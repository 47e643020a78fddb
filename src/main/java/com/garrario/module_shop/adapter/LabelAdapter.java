/*
 * Shows string labels as tags and tracks which are selected, in one of two modes. Single-select
 * uses the base adapter's select position; multi-select keeps one flag per position in a sparse
 * boolean array. Both select and bindData branch on the mode set by setIsMultiSelectMode, so
 * switching modes changes which record drives the display without clearing the other. Selections
 * are keyed by adapter position, not by label text.
 */
package com.garrario.module_shop.adapter;

import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;

import com.garrario.module_shop.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends BaseRecyclerAdapter<String> {
    private boolean mIsMultiSelectMode;
    private boolean mCancelable;
    /**
     * Flags for multi-select mode, keyed by position; a missing key reads as false.
     */
    private SparseBooleanArray mSparseArray = new SparseBooleanArray();

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.shop_lable_item;
    }

    /**
     * 切换多选模式下某一项的选中状态
     *
     * @param position
     */
    public boolean multiSelect(int position) {
        if (!mIsMultiSelectMode) {
            return false;
        }
        // Stores the inverse of the current flag, so calling twice for the same position restores
        // it. A position repeated in the varargs overload therefore cancels itself out.
        mSparseArray.append(position, !mSparseArray.get(position));
        notifyItemChanged(position);
        return true;
    }

    /**
     * 批量切换多个位置的选中状态
     *
     * @param positions
     */
    public void multiSelect(int... positions) {
        if (!mIsMultiSelectMode) {
            return;
        }
        for (int position : positions) {
            multiSelect(position);
        }
    }

    /**
     * Walks positions 0 to getItemCount() - 1, so labels come back in list order. The list is
     * empty when nothing is flagged.
     */
    public List<String> getMultiContent() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (mSparseArray.get(i)) {
                list.add(getItem(i));
            }
        }
        return list;
    }

    public String getSelectContent() {
        String content = getSelectItem();
        // Returns "" instead of null when there is no single selection.
        return content == null ? "" : content;
    }

    public boolean select(int position) {
        if (mIsMultiSelectMode) {
            return multiSelect(position);
        } else {
            return singleSelect(position);
        }
    }

    /**
     * 是否启动多选模式
     *
     * @param isMultiSelectMode
     */
    public LabelAdapter setIsMultiSelectMode(boolean isMultiSelectMode) {
        mIsMultiSelectMode = isMultiSelectMode;
        return this;
    }

    public boolean singleSelect(int position) {
        return singleSelect(position, mCancelable);
    }

    public LabelAdapter setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    /**
     * 单选模式
     *
     * @param position
     * @param cancelable 是否可取消单选
     */
    public boolean singleSelect(int position, boolean cancelable) {
        // Selecting the already selected position clears it to -1 only when cancelable; otherwise
        // nothing changes and false reports that.
        if (position == getSelectPosition()) {
            if (cancelable) {
                setSelectPosition(-1);
                return true;
            } else {
                return false;
            }
        }

        setSelectPosition(position);
        return true;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, String item) {
        int textId = R.id.tv_tag;
        holder.text(textId, item);
        // Multi-select mode reads the position's flag; single-select mode compares the position
        // with the base adapter's select position.
        holder.select(textId, mIsMultiSelectMode ? mSparseArray.get(position) : getSelectPosition() == position);
    }
}
