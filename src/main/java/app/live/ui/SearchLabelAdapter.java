package app.live.ui;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchLabelAdapter extends BaseQuickAdapter {
    public SearchLabelAdapter() {
        super(R.layout.live_item_search_label, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object rawData) {
        // Every item must be a String, or the cast throws.
        String label = (String) rawData;
        holder.setText(R.id.tv_label, label);
    }

    /**
     * After an item was inserted: when it is the only one, the whole list is redrawn.
     */
    public void refreshFooter(int size) {
        compatibilityDataSizeChanged(size);
    }
}
