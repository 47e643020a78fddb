/*
 * Supplies the three registration pages to a pager, in this order: company, applicant, then
 * authentication. The constructor builds all three once, and they share one MerJoinParam
 * reference, so a value one page writes is visible to the others. The applicant page also receives
 * the organisation info.
 */
package app.home.merchant.register;

import app.home.merchant.register2.MerAuthentFragment;
import app.home.merchant.register2.MerCompanyFragment;
import app.home.merchant.register2.MerchantApplicantFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.MerJoinParam;

import androidx.fragment.app.FragmentPagerAdapter;

public class JoinPagerAdapter extends FragmentPagerAdapter {

    /**
     * The order is fixed. Index 1 is the page that MerAuthentFragment's previous-step button
     * returns to.
     */
    public final Fragment[] pages = new Fragment[3];

    public JoinPagerAdapter(FragmentManager fm, MerJoinParam parameter, JoinOrgPageBean.OrganisationInfoBean organisationInfoBean) {
        super(fm);
        MerCompanyFragment merCompanyFragment = new MerCompanyFragment();
        merCompanyFragment.joinParam = parameter;
        MerchantApplicantFragment merchantApplicantFragment = new MerchantApplicantFragment();
        merchantApplicantFragment.organisationInfo = organisationInfoBean;
        merchantApplicantFragment.merJoinParam = parameter;
        MerAuthentFragment merAuthentFragment = new MerAuthentFragment();
        merAuthentFragment.joinParam = parameter;
        this.pages[0] = merCompanyFragment;
        this.pages[1] = merchantApplicantFragment;
        this.pages[2] = merAuthentFragment;
    }

    @Override
    public int getCount() {
        return this.pages.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance rather than creating a new one. A position outside 0 to 2
        // throws ArrayIndexOutOfBoundsException.
        return this.pages[position];
    }
}
