/*
 * Merges one page of return records into the fragment's accumulated list, then shows the list with
 * a more-pages flag.
 */
package app.order;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.PageRecordList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ReturnRecordListObserver implements Observer {
    public final ReturnRecordListFragment fragment;

    public ReturnRecordListObserver(ReturnRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        PageRecordList list = (PageRecordList) o;
        Objects.requireNonNull(fragment);
        // hasMore becomes 1 only when the page comes back full. With pageSize 10, ten records give
        // 1 and seven give 0. A null page or null record list shows the current records with 0.
        int hasMore = 0;
        if (list != null && list.getRecordList() != null) {
            List recordList = list.getRecordList();
            if (recordList == null) {
                recordList = new ArrayList<>();
            }

            if (fragment.pageIndex == 1) {
                fragment.returnRecords.clear();
            }

            fragment.returnRecords.addAll(recordList);
            if (list.getRecordList().size() == list.getPageSize()) {
                hasMore = 1;
            }
        }

        // A new copy is passed, so a later clear of returnRecords leaves the list already handed
        // over unchanged.
        fragment.setListDataWithState(new ArrayList<>(fragment.returnRecords), hasMore);
    }
}
