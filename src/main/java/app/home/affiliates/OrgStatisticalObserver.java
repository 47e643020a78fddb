/*
 * Puts the organisation, city, member and store counts on the activity's labels. It then requests
 * the organisation tree for the activity's private domain and org id and hands it to
 * AffiliatesBeanObserver, so the list is built only after statistics arrive.
 */
package app.home.affiliates;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garrario.module_home.activity.enterprise.AffiliatesActivity;
import com.garrario.module_home.entity.enterprise.under.AffiliatesBean;
import com.garrario.module_home.entity.enterprise.under.OrgStatisticalBean;

public final class OrgStatisticalObserver implements Observer {
    public final AffiliatesActivity activity;

    public OrgStatisticalObserver(AffiliatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        OrgStatisticalBean orgStatisticalBean = (OrgStatisticalBean) t;
        activity.orgNumText.setText(orgStatisticalBean.getTotalOrganizationalNum());
        activity.cityNumText.setText(orgStatisticalBean.getTotalCityNum());
        activity.memberNumText.setText(orgStatisticalBean.getTotalMemberNum());
        activity.shopNumText.setText(orgStatisticalBean.getStoreNum());
        MutableLiveData<AffiliatesBean> affiliatesBeanMutableLiveData = activity.viewModel.getOrgTree(
                activity.parameter.getPrivateDomain(),
                activity.parameter.getOrgId());
        // A new observer is registered on each statistics update, bound to the activity's
        // lifecycle.
        affiliatesBeanMutableLiveData.observe(activity, new AffiliatesBeanObserver(activity));
    }
}
