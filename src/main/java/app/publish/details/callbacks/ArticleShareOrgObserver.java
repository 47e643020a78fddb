/*
 * Shares the current article once the user's organization list arrives, picking the organization
 * id by matching each joined organization's private domain against the activity's host.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_publish.activity.details.ArticleDetailActivity;

public final class ArticleShareOrgObserver implements Observer<UserOrgList> {
        public final ArticleDetailActivity activity;

        @Override
        public final void onChanged(UserOrgList userOrgList) {
            // This stays empty when the list is null or nothing matches, and it is passed to
            // shareNovelty as it is.
            String orgId = "";
            // The last joined organization whose private domain matches the host wins
            if (userOrgList.getJoinOrgIp() != null) {
                for (IpDomainBean ipDomainBean : userOrgList.getJoinOrgIp()) {
                    // This is a substring test, so the private domain may appear anywhere in the
                    // host.
                    if (activity.host.contains(ipDomainBean.getPrivateDomain())) {
                        orgId = ipDomainBean.getOrgId();
                    }
                }
            }
            // cdzInfo and novelty are set by ArticleDetailObserver, so the article detail must
            // have arrived before this runs.
            AppUtils.shareNovelty(activity.shareHelper, activity.host, activity.cdzInfo, orgId, activity.novelty.getUserId(), "share", activity.reportType);
        }

        public ArticleShareOrgObserver(ArticleDetailActivity activity) {
            this.activity = activity;
        }
    }
