/*
 * Handles a tap on an organisation search result. The entry with org id -1 clears the company id
 * and the typed sub-company name. Any other entry fills in its name and id, clears the identity
 * field, closes the popup, re-runs the silent validation for the submit button and loads that
 * organisation's page data.
 */
package app.enterprise.join;

import android.view.View;

import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SearchResultClickListener implements OnItemClickListener {
    public SearchResultClickListener(JoinOrgController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int position) {
        final SearchOrgsUnderGroup group = controller.searchOrgs.get(position);
        // Org id -1 is handled as a reset: companyId goes back to the "-1" marker, and the popup
        // is closed if it is showing.
        if (-1L == group.getOrgId()) {
            controller.joinParam.setCompanyId("-1");
            controller.activity.subCompanyNameEdit.setText("");
            controller.activity.subCompanyNameEdit.clearFocus();
            if (controller.activity.popupWindow != null) {
                controller.activity.popupWindow.dismiss();
            }
        } else {
            controller.activity.isFirstLoad = false;
            controller.activity.setSubCompanyName(group.getOrgName());
            controller.activity.identityTypeView.setText("");
            controller.joinParam.setCompanyId(String.valueOf(group.getOrgId()));
            if (controller.activity.popupWindow != null) {
                controller.activity.popupWindow.dismiss();
            }
            // searchOrgParam is created on first use and then reused, so it holds only the most
            // recently picked id.
            if (controller.searchOrgParam == null) {
                controller.searchOrgParam = new OrgParam();
            }
            controller.searchOrgParam.setOrgId(String.valueOf(group.getOrgId()));
            controller.activity.submitButton.setEnabled(controller.validate(false));
            // Unless this id equals the root org id, loadPageData's observer only replaces the
            // second org type and rebuilds the admin and identity lists from it.
            controller.loadPageData(controller.searchOrgParam.getOrgId());
        }
    }

    public final JoinOrgController controller;
}
