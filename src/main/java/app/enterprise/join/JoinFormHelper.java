/*
 * Holds the merchant join form state and keeps MerchantApplicantFragment in step with it through
 * validation, list loading, resetting of dependent choices and redrawing. Selections live on
 * MerJoinParam as list indices, with -1 meaning nothing is picked. The picker listeners write into
 * joinParam and then call refreshView. joinParam, orgInfo and the lists must be set before these
 * methods run. loadIdentityTypes must run before loadCommunityLists and refreshView, because both
 * index identityTypes.
 */
package app.enterprise.join;

import android.text.TextUtils;
import android.view.View;

import app.attrs.AppUtils;
import app.home.merchant.register2.MerchantApplicantFragment;
import app.org.UserSession;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.entity.enterprise.CommunityDeptListBean;
import com.garrario.module_home.entity.enterprise.CommunityPostListBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.MerJoinParam;

import java.util.List;

public class JoinFormHelper {
    public final MerchantApplicantFragment view;
    /**
     * Identity types of the chosen organisation type; joinParam's identity index points into this
     * list.
     */
    public List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean> identityTypes;
    public List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.ApplyAdminManageTypeList> manageTypes;
    public MerJoinParam joinParam;
    public JoinOrgPageBean.OrganisationInfoBean orgInfo;
    /**
     * Filled by loadCommunityLists from the chosen identity; the staff department index and the
     * job index point into these two lists.
     */
    public List<CommunityDeptListBean> deptList;
    public List<CommunityPostListBean> postList;

    public JoinFormHelper(MerchantApplicantFragment view) {
        this.view = view;
    }

    /**
     * Returns true at the first missing field, in this order: real name, apply type, identity,
     * department, job. For example, organisation 0 with identity 0 and manage type -1 stops at the
     * manage-type check. A non-empty message from validateRealName counts as an invalid name.
     */
    public boolean isFormIncomplete() {
        if (!TextUtils.isEmpty(AppUtils.validateRealName(joinParam.getUserName()))) {
            return true;
        }
        if (isUnset(joinParam.getApplyType())) {
            return true;
        }
        if (isUnset(joinParam.getIdentityIndex())) {
            return true;
        }
        // Organisation 0 gives flag 1 and requires a department choice; any other organisation
        // value, -1 included, requires a staff department only for identity 1.
        int organizationFlag = joinParam.getOrganisation() == 0 ? 1 : 0;
        if (organizationFlag != 0) {
            // Identity 0 needs a manage type; other identities need either a non-empty custom
            // department name or a listed staff department.
            if (isFirstIdentity()) {
                if (isUnset(joinParam.getManageType())) {
                    return true;
                }
            } else if (joinParam.isCustomDept()) {
                if (TextUtils.isEmpty(joinParam.getCustomDeptName())) {
                    return true;
                }
            } else if (isUnset(joinParam.getStaffDeptIndex())) {
                return true;
            }
        } else if (isSecondIdentity() && isUnset(joinParam.getStaffDeptIndex())) {
            return true;
        }
        // A job is always required: either a listed job index or, in custom mode, a non-empty
        // custom post name.
        if (!joinParam.isCustomJob()) {
            if (-1 == joinParam.getJobIndex()) {
                return true;
            }
        } else if (TextUtils.isEmpty(joinParam.getCustomPostName())) {
            return true;
        }
        return false;
    }

    /**
     * Takes the identity list of the organisation type whose type equals joinParam's organisation.
     * If several types match, the last one wins; if none match, identityTypes keeps its earlier
     * value.
     */
    public final void loadIdentityTypes() {
        int organisationType = joinParam.getOrganisation();
        if (!isUnset(organisationType)) {
            for (JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean typeInfo : orgInfo.getOrganisationTypeInfoList()) {
                if (typeInfo.getType() == organisationType) {
                    identityTypes = typeInfo.getIdentityTypeInfoList();
                }
            }
        }
    }

    /**
     * With no identity chosen, both lists keep their earlier values.
     */
    public final void loadCommunityLists() {
        if (!isUnset(joinParam.getIdentityIndex())) {
            deptList = identityTypes.get(joinParam.getIdentityIndex()).getCommunityDeptList();
            postList = identityTypes.get(joinParam.getIdentityIndex()).getCommunityPostList();
        }
    }

    /**
     * Shows a toast and returns true when no identity is chosen, so callers can stop early;
     * otherwise it returns false.
     */
    public final boolean validateIdentityType() {
        if (isUnset(joinParam.getIdentityIndex())) {
            ToastUtils.showShort(view.getString(R.string.reg_mer_identity_type));
            return true;
        }
        return false;
    }

    /**
     * Index 0 selects the management-department row in refreshView and the manage-type check in
     * isFormIncomplete; index 1 selects the branch rows.
     */
    public final boolean isFirstIdentity() {
        return joinParam.getIdentityIndex() == 0;
    }

    public final boolean isSecondIdentity() {
        return 1 == joinParam.getIdentityIndex();
    }

    // -1 marks a selection that has not been made yet
    public final boolean isUnset(int value) {
        return -1 == value;
    }

    /**
     * Department and job choices go back to -1, custom department mode goes off, and names and ids
     * become empty strings. Apply type, identity and user name are kept.
     */
    public final void resetSelections() {
        joinParam.setCustomDept(false);
        joinParam.setManageType(-1);
        joinParam.setStaffDeptIndex(-1);
        joinParam.setJobIndex(-1);
        joinParam.setCustomDeptName("");
        joinParam.setCustomPostName("");
        joinParam.setDeptId("");
        joinParam.setPostId("");
    }

    /**
     * Redraws the form from joinParam and the loaded lists. Visibility changes only once an
     * organisation is chosen, and an identity index other than 0 or 1 leaves the department rows
     * as they were. Each text is blanked when its selection is -1.
     */
    public final void refreshView() {
        if (!isUnset(joinParam.getOrganisation())) {
            if (isFirstIdentity()) {
                this.view.managementDeptText.setVisibility(View.VISIBLE);
                this.view.branchTypeLayout.setVisibility(View.GONE);
                this.view.branchTypeText.setVisibility(View.GONE);
            } else if (isSecondIdentity()) {
                this.view.managementDeptText.setVisibility(View.GONE);
                this.view.branchTypeLayout.setVisibility(View.VISIBLE);
                this.view.branchTypeText.setVisibility(View.VISIBLE);
            }
            this.view.customDeptEdit.setVisibility(joinParam.isCustomDept() ? View.VISIBLE : View.GONE);
            this.view.customJobEdit.setVisibility(joinParam.isCustomJob() ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(joinParam.getUserName())) {
            this.view.nameEdit.setText(joinParam.getUserName());
        } else {
            this.view.nameEdit.setText("");
        }
        this.view.phoneText.setText(UserSession.SessionHolder.INSTANCE.phone);
        int applyType = joinParam.getApplyType();
        if (!isUnset(applyType)) {
            // Apply type 0 shows the legal-person text; any other set value shows the
            // not-legal-person text.
            String applicantType = applyType == 0 ? this.view.getString(cn.rongcloud.im.R.string.org_legal_person) : this.view.getString(cn.rongcloud.im.R.string.not_org_legal_person);
            this.view.applicantTypeText.setText(applicantType);
        } else {
            this.view.applicantTypeText.setText("");
        }
        if (!isUnset(joinParam.getIdentityIndex())) {
            this.view.identityTypeText.setText(identityTypes.get(joinParam.getIdentityIndex()).getName());
        } else {
            this.view.identityTypeText.setText("");
        }
        int manageType = joinParam.getManageType();
        if (!isUnset(manageType)) {
            // The manage type is used directly as an index into manageTypes, so
            // ManageTypePickListener's positions must follow that list's order.
            this.view.managementDeptText.setText(manageTypes.get(manageType).getManageTypeName());
        } else {
            this.view.managementDeptText.setText("");
        }
        if (!isUnset(joinParam.getStaffDeptIndex())) {
            if (joinParam.isCustomDept()) {
                // In custom mode the label is the fixed custom text, whatever index is stored.
                this.view.branchTypeText.setText("自定义");
            } else {
                this.view.branchTypeText.setText(deptList.get(joinParam.getStaffDeptIndex()).getDeptName());
            }
        } else {
            this.view.branchTypeText.setText("");
        }
        if (!isUnset(joinParam.getJobIndex())) {
            if (joinParam.isCustomJob()) {
                this.view.jobNameText.setText("自定义");
            } else if (postList != null && postList.size() - 1 >= joinParam.getJobIndex()) {
                this.view.jobNameText.setText(postList.get(joinParam.getJobIndex()).getPostName());
            }
        } else {
            this.view.jobNameText.setText("");
        }
    }
}
