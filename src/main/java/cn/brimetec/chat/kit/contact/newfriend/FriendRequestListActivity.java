package cn.brimetec.chat.kit.contact.newfriend;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.R;

/**
 * 新的朋友: the friend requests the user received.
 */
public class FriendRequestListActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("新的朋友");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, new FriendRequestListFragment())
                .commit();
    }
}
