package cn.brimetec.chat.kit.conversation.mention;

import android.content.Intent;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.SinglePickUserFragment;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.GroupInfo;

/**
 * Picks the group member to mention ("groupInfo" extra); the member's id goes back as the
 * "mentionedUserId" result.
 */
public class MentionGroupMemberActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("选择提醒的人");
        GroupInfo groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, SinglePickUserFragment.newInstance(groupInfo))
                .commit();
    }

    public void onUserInfo(UIUserInfo userInfo) {
        Intent intent = new Intent();
        intent.putExtra("mentionedUserId", userInfo.getUserInfo().uid);
        setResult(RESULT_OK, intent);
        finish();
    }
}
