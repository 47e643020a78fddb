/*
 * Handles a job pick in the merchant form: it leaves custom-job mode, records the index and the
 * matching post id, then redraws the form.
 */
package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class JobPickListener implements OnItemSelectListener2 {
    public final JoinFormHelper helper;

    public JobPickListener(JoinFormHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onItemSelected(int position, String textShow, String funId) {
        helper.postList.size();
        helper.joinParam.setCustomJob(false);
        helper.joinParam.setJobIndex(position);
        // position must be a valid index into postList.
        helper.joinParam.setPostId(helper.postList.get(position).getPostId());
        helper.refreshView();
    }
}
