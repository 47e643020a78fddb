/*
 * Shares the company news item once the user's organization list arrives, passing shareNews the id
 * of a joined organization whose private domain occurs in the host.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_publish.activity.details.CompanyNewsDetailsActivity;

public final class CompanyOrgObserver implements Observer<UserOrgList> {
        public final CompanyNewsDetailsActivity activity;

        @Override
        public final void onChanged(UserOrgList userOrgList) {
            // This stays empty when the list is null or no domain matches.
            String orgId = "";
            // The last joined organization whose private domain matches the host wins
            if (userOrgList.getJoinOrgIp() != null) {
                for (IpDomainBean ipDomainBean : userOrgList.getJoinOrgIp()) {
                    // This is a substring test on the host; when several organizations match, the
                    // later one replaces the earlier.
                    if (activity.host.contains(ipDomainBean.getPrivateDomain())) {
                        orgId = ipDomainBean.getOrgId();
                    }
                }
            }
            activity.shareNews(orgId);
        }

        public CompanyOrgObserver(CompanyNewsDetailsActivity activity) {
            this.activity = activity;
        }
    }
