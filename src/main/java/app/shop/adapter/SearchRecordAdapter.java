/*
 * Shows past search terms as tags in a flow layout. Each tag is wired to a
 * SearchHistoryClickListener that receives the adapter and the term.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pribevel.yunzhiniao.R;

//搜索记录适配
public class SearchRecordAdapter extends com.xuexiang.xui.widget.flowlayout.BaseTagAdapter<String, TextView> {
    public RecordClickListener listener;
    public SearchRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_record_search;
    }

    @Override
    public void convert(TextView holder, String item, int position) {
        holder.setText(item);
        holder.setOnClickListener(new SearchHistoryClickListener(this,item));
    }

    @Override
    public TextView newViewHolder(View rootView) {
        // The tag's TextView serves as the holder, so convert sets the text and the click listener
        // directly on it.
        return rootView.findViewById(R.id.record_name);
    }
    public interface RecordClickListener {

    }
}
