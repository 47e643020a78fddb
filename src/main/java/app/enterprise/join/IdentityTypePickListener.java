/*
 * Applies a picked identity type to the join form held by JoinOrgController. It records the index
 * and the identity id, then rebuilds the department and post name lists that later pickers show.
 * It switches between the manager row and the staff department row, and finally calls resetFields.
 */
package app.enterprise.join;

import android.view.View;

import app.dialog.OnItemSelectListener2;

import com.garrario.module_home.entity.enterprise.CommunityDeptListBean;
import com.garrario.module_home.entity.enterprise.CommunityPostListBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;

public class IdentityTypePickListener implements OnItemSelectListener2 {
    public final JoinOrgController presenter;

    public IdentityTypePickListener(JoinOrgController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelected(int position, String textShow, String funId) {
        // Set first because the lookups below index identityTypes by this field.
        presenter.identityType = position;
        JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean bean = presenter.identityTypes.get(position);
        presenter.activity.identityTypeView.setText(textShow);
        presenter.joinParam.setIdentityTypeId(bean.getIdentityTypeId());
        if (presenter.isBranchIdentity()) {
            presenter.deptList = presenter.identityTypes.get(presenter.identityType).getCommunityDeptList();
            // managerNames is cleared and refilled from the new deptList; null departments are
            // skipped and get no name.
            presenter.managerNames.clear();
            for (int i = 0; i < presenter.deptList.size(); i++) {
                CommunityDeptListBean dept = presenter.deptList.get(i);
                if (dept != null) {
                    presenter.managerNames.add(dept.getDeptName());
                }
            }
        }
        // The assignment happens inside the test, so postList is replaced even by a null value;
        // only a non-null list rebuilds postNames, otherwise the old names stay.
        if ((presenter.postList = presenter.identityTypes.get(presenter.identityType).getCommunityPostList()) != null) {
            presenter.postNames.clear();
            for (int i = 0; i < presenter.postList.size(); i++) {
                CommunityPostListBean post = presenter.postList.get(i);
                presenter.postNames.add(post.getPostName());
            }
        }
        // When neither check is true, the three views keep their previous visibility.
        if (presenter.isManagerMode()) {
            presenter.activity.manageDepartmentView.setVisibility(View.VISIBLE);
            presenter.activity.staffDepartmentView.setVisibility(View.GONE);
            presenter.activity.managerLabelView.setVisibility(View.VISIBLE);
        } else if (presenter.isBranchIdentity()) {
            presenter.activity.manageDepartmentView.setVisibility(View.GONE);
            presenter.activity.staffDepartmentView.setVisibility(View.VISIBLE);
            presenter.activity.managerLabelView.setVisibility(View.GONE);
        }
        presenter.resetFields();
    }
}
