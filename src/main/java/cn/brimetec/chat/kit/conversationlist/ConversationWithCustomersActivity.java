package cn.brimetec.chat.kit.conversationlist;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.R;

import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;

/**
 * A consultant's chats with their customers: the conversations on the consultant's own line.
 */
public class ConversationWithCustomersActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("会员消息");
        UserInfoConsultant me = UserNManager.getUserNManager().getMyConsultantInfo();
        if (me == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, ConversationListFragment.newInstance((int) me.getId()))
                .commit();
    }
}
