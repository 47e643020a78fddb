/*
 * Fills the fragment's four count labels from the statistics bean, then starts the organisation
 * tree request, whose result goes to AffiliatesOrgObserver. The tree is therefore requested only
 * after statistics arrive.
 */
package app.home.affiliates;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garrario.module_home.activity.enterprise.AffiliatesFragment;
import com.garrario.module_home.entity.enterprise.under.AffiliatesBean;
import com.garrario.module_home.entity.enterprise.under.OrgStatisticalBean;

public final class AffiliatesFragmentStatisticsObserver implements Observer {
    public final AffiliatesFragment fragment;

    public AffiliatesFragmentStatisticsObserver(AffiliatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        OrgStatisticalBean orgStatisticalBean = (OrgStatisticalBean) t;
        // The bean is used without a null check, so this observer expects a non-null value from
        // its LiveData.
        fragment.orgNumText.setText(orgStatisticalBean.getTotalOrganizationalNum());
        fragment.cityNumText.setText(orgStatisticalBean.getTotalCityNum());
        fragment.memberNumText.setText(orgStatisticalBean.getTotalMemberNum());
        fragment.shopNumText.setText(orgStatisticalBean.getStoreNum());
        MutableLiveData<AffiliatesBean> affiliatesBeanMutableLiveData = fragment.viewModel.getOrgTree(
                fragment.parameter.getPrivateDomain(),
                fragment.parameter.getOrgId());
        // Each statistics update registers a new observer on the LiveData returned by getOrgTree,
        // bound to the fragment's lifecycle.
        affiliatesBeanMutableLiveData.observe(fragment, new AffiliatesOrgObserver(fragment));
    }
}
