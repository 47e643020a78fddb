/*
 * Lets the user pick a group member, then opens UserMessageActivity for that member in the given
 * conversation. Both groupInfo and conversation come from the launching intent. Only groupInfo
 * goes to the picker fragment; conversation is held until onUserInfo forwards it.
 */
package cn.brimetec.chat.kit.search;

import android.content.Intent;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.SinglePickUserFragment;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;

public class SearchByUserActivity extends WfcBaseActivity {

    private GroupInfo groupInfo;
    private Conversation conversation;

    @Override
    protected void afterViews() {
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        conversation = getIntent().getParcelableExtra("conversation");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.containerFrameLayout, SinglePickUserFragment.newInstance(groupInfo))
                .commit();
        setContentTitle("按群成员查找");
    }

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    /**
     * Passes the plain UserInfo taken out of the UIUserInfo, under the keys "conversation" and
     * "userInfo".
     */
    public void onUserInfo(UIUserInfo userInfo) {
        Intent intent = new Intent(this, UserMessageActivity.class);
        intent.putExtra("conversation", conversation);
        intent.putExtra("userInfo", userInfo.getUserInfo());
        startActivity(intent);
    }
}
