/*
 * Handles a pick in the organisation type dialog: records the chosen type on the fragment and in
 * the join parameters, shows its label, and posts an event carrying the type on the company
 * registration channel.
 */
package app.home.merchant.register2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;

import app.dialog.OnItemSelectListener2;
import app.home.merchant.register.event.ShowSaveEvent;

import java.util.List;

public final class OrgTypeSelectListener implements OnItemSelectListener2 {
    public final MerCompanyFragment fragment;
    public final List organisationTypes;

    public OrgTypeSelectListener(MerCompanyFragment fragment, List organisationTypes) {
        this.fragment = fragment;
        this.organisationTypes = organisationTypes;
    }

    @Override
    public final void onItemSelected(int position, String textShow, String funId) {
        // Acts only when the type differs or no type was chosen before; the flag lets a first pick
        // of type 0, equal to the initial value, through. Picking the same type again posts no
        // event.
        if (fragment.organisationType != ((JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean) organisationTypes.get(position)).getType() || !fragment.orgTypeChosen) {
            fragment.orgTypeChosen = true;
            fragment.organisationType = ((JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean) organisationTypes.get(position)).getType();
            fragment.companyTypeView.setText(textShow);
            fragment.joinParam.setOrganisation(fragment.organisationType);
            LiveEventBus.get("register_merapplication_company").post(new ShowSaveEvent(fragment.organisationType));
        }

    }
}
