/*
 * Passes one loaded page of orders, with its hasMore flag, to OrderListFragment's list.
 */
package app.order;


import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.fragment.order.OrderListFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class OrderListPageObserver implements Observer {
    public final OrderListFragment fragment;

    public OrderListPageObserver(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        PageRecordList list = (PageRecordList) o;
        Objects.requireNonNull(fragment);
        // A null record list is replaced with an empty one, so the fragment receives an empty page
        // instead of null. A null page object throws at the first getter.
        if (list.getRecordList() == null) {
            list.setRecordList(new ArrayList<>());
        }

        fragment.setListDataWithState(list.getRecordList(), list.getHasMore());
    }
}
