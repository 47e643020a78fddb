/*
 * Receives the admin-application page description. When the page holds organisation info, it
 * copies the page's agreement URL into that info and navigates to the enterprise manager route
 * with the info as the parameter. A null page or one without organisation info leads to no
 * navigation.
 */
package app.home.enterprise.skip;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;

import java.util.Objects;

public final class EnterpriseManagerObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        JoinOrgPageBean bean = (JoinOrgPageBean) value;
        Objects.requireNonNull(service);
        if (bean != null && bean.getOrganisationInfo() != null) {
            JoinOrgPageBean.OrganisationInfoBean organisationInfo = bean.getOrganisationInfo();
            organisationInfo.setAgreementWebUrl(bean.getAgreementWebUrl());
            AppUtils.navigateWithParam("/home/enterprise_manager_new", organisationInfo);
        }
    }

    public final SkipToMerchantService service;

    public EnterpriseManagerObserver(SkipToMerchantService service) {
        this.service = service;
    }
}
