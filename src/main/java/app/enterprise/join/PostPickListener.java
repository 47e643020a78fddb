package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class PostPickListener implements OnItemSelectListener2 {
	public final JoinOrgController presenter;

	public PostPickListener(JoinOrgController paramJoinOrgController) {
		this.presenter = paramJoinOrgController;
	}

	@Override
	public void onItemSelected(int paramInt, String paramString1, String paramString2) {
		presenter.customPostFlag = false;
		presenter.joinParam.setPostId(presenter.postList.get(paramInt).getPostId());
		presenter.activity.setCustomJobVisible(presenter.customPostFlag);
		presenter.activity.managerStaffJobView.setText(paramString1);
		presenter.activity.submitButton.setEnabled(presenter.validate(false));
	}
}
