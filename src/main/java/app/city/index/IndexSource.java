/*
 * Supplies sticky header ids from its own item list, so neighbouring items with the same first
 * letter share one header.
 */
package app.city.index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imlib.R;

import java.util.ArrayList;
import java.util.List;

import app.widget.sticky.headers.HeaderProvider;

/**
 * 按首字母分区的头部数据
 */
public class IndexSource  implements HeaderProvider {

    public List<IndexItem> items = new ArrayList<>();

    @Override public long getHeaderId(int pos) {
        if (items == null || items.size() == 0) {
            return 0;
        }
        // The id is the letter's first char code, e.g. "B" gives 66, so letter must be non-empty
        // and pos must be inside items.
        return items.get(pos).letter.charAt(0);
    }

    public class SectionHeaderHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public SectionHeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
        }

    }

}
