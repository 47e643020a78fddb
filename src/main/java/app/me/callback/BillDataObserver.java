/*
 * Reacts to any emitted value, including null, by asking MyBillActivity to reload its bill
 * statistics; the value itself is ignored.
 */
package app.me.callback;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.garrario.module_me.activity.MyBillActivity;

public final class BillDataObserver implements Observer<Object> {

    public final MyBillActivity activity;

    public BillDataObserver(MyBillActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(@Nullable Object o) {
        activity.loadBillStatistics();
    }
}
