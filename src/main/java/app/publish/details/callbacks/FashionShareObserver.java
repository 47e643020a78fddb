/*
 * When the user's organization list arrives, finds the joined organization whose private domain
 * appears in the screen's host. It then shares the novelty under that org id.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_publish.activity.details.FashionDetailActivity;

import java.util.List;

public final class FashionShareObserver implements Observer {
    public final FashionDetailActivity activity;

    public FashionShareObserver(FashionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        UserOrgList userOrgList = (UserOrgList) object;


        // finalOrgId stays empty when the list is null or nothing matches; with several matches,
        // the last one wins.
        String finalOrgId = "";
        List<IpDomainBean> list = userOrgList.getJoinOrgIp();
        if (null != list) {
            for (IpDomainBean ipDomainBean : userOrgList.getJoinOrgIp()) {
                String currentDomain = activity.host;
                String allowDomain = ipDomainBean.getPrivateDomain();
                // contains is a substring test, so a domain that is only part of a longer host
                // string still matches.
                if (currentDomain.contains(allowDomain)) {//判断当前企业是否加入
                    finalOrgId = ipDomainBean.getOrgId();
                }
            }
        }
        // cdzInfo and novelty are set by FashionDetailBindObserver, so that binding must have run
        // before a share.
        AppUtils.shareNovelty(activity.shareHelper,
                activity.host,
                activity.cdzInfo,
                finalOrgId,
                activity.novelty.getUserId(),
                "share",
                "4");

    }
}
