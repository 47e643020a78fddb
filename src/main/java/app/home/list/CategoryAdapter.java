/*
 * Binds trade categories into a list and draws the selected row's name in fake bold. Changing the
 * selection repaints only the previously selected row and the new one.
 */
package app.home.list;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.data.pojo.TradeBean;

public class CategoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    /**
     * Starts at 0, so the first row is bold until something else is selected. Passing -1, or any
     * position outside the list, leaves no row bold.
     */
    public int selectedPosition;

    public CategoryAdapter() {
        super(R.layout.home_item_category, null);
    }


    public void setSelectedPosition(int selectedPosition) {
        int oldSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Each position is range-checked before notifyItemChanged. For example, moving from 2 to 5
        // in a 4-item list refreshes only row 2.
        if (oldSelectedPosition > -1 && oldSelectedPosition < getItemCount())
            notifyItemChanged(oldSelectedPosition);
        if (this.selectedPosition > -1 && this.selectedPosition < getItemCount())
            notifyItemChanged(this.selectedPosition);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        TradeBean item = (TradeBean) o;
        TextView textView = helper.getView(R.id.tv_category);
        // Each single space in the name becomes two, so "A B" is shown as "A  B".
        textView.setText(item.getName().replaceAll(" ", "  "));
        textView.getPaint().setFakeBoldText(helper.getBindingAdapterPosition() == selectedPosition);
    }
}
