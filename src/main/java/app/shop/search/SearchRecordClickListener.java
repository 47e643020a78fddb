/*
 * Click handler for one search record that looks up the record's text and forwards it to the
 * view's record listener. It holds a group index and an item index into a SparseArray of Lists,
 * and resolves them only when a click happens.
 */
package app.shop.search;

import android.util.SparseArray;
import android.view.View;

import com.garrario.module_shop.widget.SearchRecordsView;

import java.util.List;

public final class SearchRecordClickListener implements View.OnClickListener {

    public final SparseArray records;
    public final int groupIndex;
    public final int itemIndex;

    public final SearchRecordsView searchRecordsView;
    @Override
    public final void onClick(View view) {
        // Read at click time, so a listener set on the view after this handler was built is still
        // used; a null listener means the click is ignored.
        OnRecordClickListener listener = searchRecordsView.itemClickListener;
        if (listener != null) {
            // SparseArray.get returns null for an absent key, so the group must exist and
            // itemIndex must be within that group's list.
            listener.onRecordClick((String) ((List) this.records.get(this.groupIndex)).get(this.itemIndex));
        }
    }

    public SearchRecordClickListener(SearchRecordsView searchRecordsView,SparseArray records, int groupIndex, int itemIndex) {
        this.records = records;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.searchRecordsView = searchRecordsView;
    }
}
