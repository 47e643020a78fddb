package app.live.ui;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;

import a.a.a.a.a.a_2;

public class SearchLabelAdapter extends a_2 {
    public SearchLabelAdapter() {
        super(R.layout.live_item_search_label, null);
    }

    @Override
    public void m(BaseViewHolder holder, Object rawData) {
        // Every item must be a String, or the cast throws.
        String label = (String) rawData;
        holder.setText(R.id.tv_label, label);
    }
}
