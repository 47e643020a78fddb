/*
 * Appends each non-empty trade list delivered by LiveData to the company fragment's tradeList.
 * Null or empty deliveries are ignored, and earlier entries are kept, so repeated deliveries
 * accumulate.
 */
package app.home.merchant.register2;

import androidx.lifecycle.Observer;

import com.garrario.module_home.data.pojo.TradeBean;

import java.util.List;
import java.util.Objects;

public final class ListAppendObserver implements Observer {
    public final MerCompanyFragment owner;

    public ListAppendObserver(MerCompanyFragment owner) {
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object trades) {
        // This is an unchecked cast, so the observed value must be a List of TradeBean or null.
        List<TradeBean> list = (List) trades;
        Objects.requireNonNull(owner);
        if (list != null && list.size() > 0) {
            owner.tradeList.addAll(list);
        }
    }
}
