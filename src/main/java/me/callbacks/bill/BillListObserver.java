/*
 * Merges each page of bill results into BillListFragment.records and passes a copy of the whole
 * list to the fragment, together with a flag saying whether more pages may exist.
 */
package me.callbacks.bill;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.MyBillBean;

import java.util.ArrayList;
import java.util.List;

public final class BillListObserver implements Observer {
    public final BillListFragment fragment;

    public BillListObserver(BillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        MyBillBean bean = (MyBillBean) o;
        boolean hasMore = false;
        // A null bean or record list adds nothing and reports no more pages, so the rows already
        // held are shown again.
        if (bean != null && bean.getRecordList() != null) {
            List<MyBillBean.MyBillRecord> recordList = bean.getRecordList();
            if (recordList == null) {
                recordList = new ArrayList<>();
            }
            if (fragment.pageIndex == 1) {
                fragment.records.clear();
            }
            fragment.records.addAll(recordList);
            // a full page means there may be more to load
            hasMore = bean.getRecordList().size() == bean.getPageSize();
        }
        fragment.setListDataWithState(new ArrayList<>(fragment.records), hasMore ? 1 : 0);
    }
}
