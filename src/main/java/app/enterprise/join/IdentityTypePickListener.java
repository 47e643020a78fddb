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
        presenter.identityIndex = paramInt;
        JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean bean = presenter.identityTypes.get(paramInt);
        presenter.activity.identityTypeText.setText(paramString1);
        presenter.joinParam.setIdentityTypeId(bean.getIdentityTypeId());
        // Dept names are rebuilt only when isSecondIdentity holds, and null dept entries are
        // skipped.
        if (presenter.isSecondIdentity()) {
            presenter.deptList = presenter.identityTypes.get(presenter.identityIndex).getCommunityDeptList();
            presenter.deptNames.clear();
            for (int i = 0; i < presenter.deptList.size(); i++) {
                CommunityDeptListBean dept = presenter.deptList.get(i);
                if (dept != null) {
                    presenter.deptNames.add(dept.getDeptName());
                }
            }
        }
        // If the picked type has no post list, postList becomes null and postNames keeps its
        // earlier entries.
        if ((presenter.postList = presenter.identityTypes.get(presenter.identityIndex).getCommunityPostList()) != null) {
            presenter.postNames.clear();
            for (int i = 0; i < presenter.postList.size(); i++) {
                CommunityPostListBean post = presenter.postList.get(i);
                presenter.postNames.add(post.getPostName());
            }
        }
        if (presenter.isFirstIdentity()) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            presenter.activity.manageTypeText.setVisibility(0);
            presenter.activity.deptText.setVisibility(8);
            presenter.activity.manageTypeDivider.setVisibility(0);
        } else if (presenter.isSecondIdentity()) {
            presenter.activity.manageTypeText.setVisibility(8);
            presenter.activity.deptText.setVisibility(0);
            presenter.activity.manageTypeDivider.setVisibility(8);
        }
        presenter.refreshViews();
    }
}
