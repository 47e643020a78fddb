/*
 * Handles a post pick: it leaves custom-post mode and hides the custom job field. It then stores
 * the picked post id, shows the picked text and rechecks whether submit is enabled.
 */
package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class PostPickListener implements OnItemSelectListener2 {
	public final JoinOrgController presenter;

	public PostPickListener(JoinOrgController presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onItemSelected(int position, String textShow, String funId) {
		presenter.customPostFlag = false;
		// position must index postList.
		presenter.joinParam.setPostId(presenter.postList.get(position).getPostId());
		presenter.activity.setCustomJobVisible(presenter.customPostFlag);
		presenter.activity.managerStaffJobView.setText(textShow);
		presenter.activity.submitButton.setEnabled(presenter.validate(false));
	}
}
