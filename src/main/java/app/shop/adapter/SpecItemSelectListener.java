/*
 * Moves the single selection of a ConsultantAdapter list to the tapped row. It logs both indexes,
 * clears and redraws the old row, then marks and redraws the new one.
 */
package app.shop.adapter;

import com.blankj.utilcode.util.LogUtils;

import android.view.View;

public final
class SpecItemSelectListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        final ConsultantAdapter adapter = this.adapter;
        final ConsultantViewHolder item = this.item;
        LogUtils.e(new StringBuilder().append(item.position).append(" 选中").toString());
        LogUtils.e(new StringBuilder().append(adapter.selectedIndex).append(" 取消选中").toString());
        // selectedIndex must be a valid index into checked when this runs, or the array access
        // throws.
        adapter.checked[adapter.selectedIndex] = false;
        adapter.notifyItemChanged(adapter.selectedIndex);
        adapter.selectedIndex = item.position;
        adapter.checked[adapter.selectedIndex] = true;
        adapter.notifyItemChanged(adapter.selectedIndex);
    }

    public final ConsultantAdapter adapter;
    public final ConsultantViewHolder item;

    public SpecItemSelectListener(ConsultantAdapter adapter, ConsultantViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }
}
