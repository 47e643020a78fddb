package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

import com.garrario.module_home.entity.enterprise.CommunityDeptListBean;
import com.garrario.module_home.entity.enterprise.CommunityPostListBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;

/**
 * Applies a picked identity type. It stores the type's id, rebuilds the dept and post name lists,
 * and toggles fields for identity positions 0 and 1.
 */
public class IdentityTypePickListener implements OnItemSelectListener2 {
    public final JoinOrgController presenter;

    public IdentityTypePickListener(JoinOrgController paramJoinOrgController) {
        this.presenter = paramJoinOrgController;
    }

    @Override
    public void onItemSelected(int paramInt, String paramString1, String paramString2) {
        presenter.identityType = paramInt;
        JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean bean = presenter.identityTypes.get(paramInt);
        presenter.activity.identityTypeView.setText(paramString1);
        presenter.joinParam.setIdentityTypeId(bean.getIdentityTypeId());
        // Dept names are rebuilt only when isSecondIdentity holds, and null dept entries are
        // skipped.
        if (presenter.isBranchIdentity()) {
            presenter.deptList = presenter.identityTypes.get(presenter.identityType).getCommunityDeptList();
            presenter.managerNames.clear();
            for (int i = 0; i < presenter.deptList.size(); i++) {
                CommunityDeptListBean dept = presenter.deptList.get(i);
                if (dept != null) {
                    presenter.managerNames.add(dept.getDeptName());
                }
            }
        }
        // If the picked type has no post list, postList becomes null and postNames keeps its
        // earlier entries.
        if ((presenter.postList = presenter.identityTypes.get(presenter.identityType).getCommunityPostList()) != null) {
            presenter.postNames.clear();
            for (int i = 0; i < presenter.postList.size(); i++) {
                CommunityPostListBean post = presenter.postList.get(i);
                presenter.postNames.add(post.getPostName());
            }
        }
        if (presenter.isManagerMode()) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            presenter.activity.manageDepartmentView.setVisibility(0);
            presenter.activity.staffDepartmentView.setVisibility(8);
            presenter.activity.managerLabelView.setVisibility(0);
        } else if (presenter.isBranchIdentity()) {
            presenter.activity.manageDepartmentView.setVisibility(8);
            presenter.activity.staffDepartmentView.setVisibility(0);
            presenter.activity.managerLabelView.setVisibility(8);
        }
        presenter.resetFields();
    }
}
