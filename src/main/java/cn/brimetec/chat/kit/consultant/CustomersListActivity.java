package cn.brimetec.chat.kit.consultant;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.R;

/**
 * 我的顾客: the current user's customers (CustomersListFragment).
 */
public class CustomersListActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("我的顾客");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, new CustomersListFragment())
                .commit();
    }
}
