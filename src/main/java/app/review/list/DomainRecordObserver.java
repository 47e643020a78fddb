/*
 * Receives one domain's page of activity or review records and tags each record with that domain's
 * host, org id and org name. It then appends each record to the fragment's shared items list.
 * ReviewListFragment creates one of these per domain in loadDomainRecords, and the shared
 * answeredCount lets the last observer to answer show the whole list. Records end up in the order
 * the domains answer.
 */
package app.review.list;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.PageRecordList;

import java.util.List;
import java.util.Objects;

public final class DomainRecordObserver implements Observer {
    public final ReviewListFragment fragment;
    public final IpDomainBean domain;
    public final int index;

    public DomainRecordObserver(ReviewListFragment fragment, IpDomainBean domain, int index) {
        this.fragment = fragment;
        this.domain = domain;
        this.index = index;
    }

    @Override
    public final void onChanged(Object page) {
        int domainIndex = this.index;
        PageRecordList pageRecordList = (PageRecordList) page;
        Objects.requireNonNull(fragment);
        List list = pageRecordList.getRecordList();
        // A page with a null or empty record list adds nothing, but it still counts as an answer
        // below.
        if (list != null && list.size() > 0) {
            List records = pageRecordList.getRecordList();
            for (int i = 0; i < records.size(); i++) {
                MyActivityReviewListBean bean = (MyActivityReviewListBean) records.get(i);
                // Hides the divider on the first record of each domain's page.
                if (i == 0) {
                    bean.setShowDivider(false);
                }
                bean.setHost(domain.getPrivateDomain());
                bean.setOrgId(domain.getOrgId());
                bean.setOrgName(domain.getOrgName());
                fragment.items.add(bean);
            }
        }

        // the collected list is shown once the last domain has answered
        if (++fragment.answeredCount == fragment.domainCount) {
            fragment.setListDataWithState(fragment.items, 0);
        }
    }
}
