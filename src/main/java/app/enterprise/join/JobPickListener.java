package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class JobPickListener implements OnItemSelectListener2 {
    public final JoinFormHelper helper;

    public JobPickListener(JoinFormHelper paramJoinFormHelper) {
        this.helper = paramJoinFormHelper;
    }

    @Override
    public void onItemSelected(int paramInt, String paramString1, String paramString2) {
        helper.postList.size();
        helper.joinParam.setCustomJob(false);
        helper.joinParam.setJobIndex(paramInt);
        helper.joinParam.setPostId(helper.postList.get(paramInt).getPostId());
        helper.refreshView();
    }
}
