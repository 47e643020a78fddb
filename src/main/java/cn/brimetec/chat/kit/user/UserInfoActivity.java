package cn.brimetec.chat.kit.user;

import android.view.View;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;

/**
 * A user's profile (the "userInfo" extra), shown by UserInfoFragment. Without a user the screen
 * closes at once.
 */
public class UserInfoActivity extends WfcBaseActivity {

    View lineView;

    @Override
    protected int contentLayout() {
        return R.layout.user_info_activity;
    }

    @Override
    protected void afterViews() {
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo == null) {
            finish();
            return;
        }
        // The profile draws its own title bar, so the kit's toolbar is not shown.
        titleView.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, UserInfoFragment.newInstance(userInfo))
                .commit();
    }
}
