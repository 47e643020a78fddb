/*
 * Fills the affiliates fragment from an org tree response. With several orgs, the root org is
 * marked as headquarters and placed above its children, the distributed area is hidden and the
 * brand logo info is loaded. With exactly one org, the list hides its last divider and an
 * AffiliatesDistributedFragment for that org's brand is loaded into frame_layout. A null bean or
 * an org count of zero leaves the UI untouched.
 */
package app.home.affiliates;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import app.home.org.AffiliatesTreeAdapter;
import app.home.vm.enterprise.EnterpriseOrgViewModel;
import com.garrario.module_home.activity.enterprise.AffiliatesFragment;
import com.garrario.module_home.entity.enterprise.under.AffiliatesBean;

import java.util.List;

public final class AffiliatesOrgObserver implements Observer {
    public final AffiliatesFragment fragment;

    public AffiliatesOrgObserver(AffiliatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AffiliatesBean bean = (AffiliatesBean) o;
        // The branches follow getOrgCount, not the size of the children list.
        if (bean != null && bean.getOrgCount() > 0) {
            // These are the children of the root org; the root is inserted at position 0 below so
            // it heads the list.
            List<AffiliatesBean.Org> orgs = bean.getOrg().getOrgs();
            AffiliatesBean.Org org = bean.getOrg();
            if (bean.getOrgCount() > 1) {
                org.setHeadQuarter(true);
                // The distributed area is hidden when there are several orgs.
                fragment.frameLayout.setVisibility(View.GONE);
                orgs.add(0, org);
                AffiliatesTreeAdapter adapter = fragment.adapter;
                // With several orgs the last row keeps its divider; the single-org branch sets
                // this to true instead.
                adapter.hideLastDivider = false;
                adapter.setList(orgs);
                String brandId = org.getBrandId();
                if (!TextUtils.isEmpty(brandId)) {
                    ((EnterpriseOrgViewModel) fragment.viewModel).getBrandLogoInfo(fragment.parameter.getPrivateDomain(), brandId).observe(fragment, new AffiliatesFragmentFooterObserver(fragment));
                }
            } else if (1 == bean.getOrgCount()) {
                orgs.add(0, org);
                AffiliatesTreeAdapter adapter = fragment.adapter;
                adapter.hideLastDivider = true;
                adapter.setList(orgs);
                // Domain, brand id and org id are set before loadRootFragment because the child's
                // loading reads them. mHeadFootBean is not set here.
                AffiliatesDistributedFragment distributedFragment = new AffiliatesDistributedFragment();
                distributedFragment.mPrivateDomain = fragment.parameter.getPrivateDomain();
                distributedFragment.isSingleOrg = true;
                distributedFragment.mBrandId = org.getBrandId();
                distributedFragment.mOrgId = org.getOrgId();
                // These flags are set after setList and change the same org object that the
                // adapter's list now holds.
                org.setShowStore(false);
                org.setShowOrgType(false);
                org.setShowDivider(false);
                fragment.loadRootFragment(R.id.frame_layout, distributedFragment);
            }
        }
    }
}
