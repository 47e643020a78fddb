/*
 * Turns one page of review records into adapter rows for SingleOrgActActivity2. Each record is
 * tagged with the activity's private domain as its host. The whole page then goes to the
 * activity's adapter in one call, together with the has-more flag.
 */
package app.me.callback;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_me.activity.SingleOrgActActivity2;

import java.util.ArrayList;
import java.util.List;

public final class ActivityReviewListObserver implements Observer<PageRecordList> {

    public final SingleOrgActActivity2 activity;

    public ActivityReviewListObserver(SingleOrgActActivity2 activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(@Nullable PageRecordList data) {
        ArrayList<Object> series = new ArrayList<>();
        if (data.getRecordList() != null && data.getRecordList().size() > 0) {
            for (MyActivityReviewListBean bean : (List<MyActivityReviewListBean>) data.getRecordList()) {
                // The host is read from the activity's ipDomainBean on each delivery, so records
                // carry whatever domain is current at that moment.
                bean.setHost(activity.ipDomainBean.getPrivateDomain());
                series.add(bean);
            }
        }
        // When the record list is null or empty, this still runs, giving the adapter an empty page
        // with the server's has-more flag.
        activity.setAdapterDataWithState(series, data.getHasMore());
    }
}
