package cn.brimetec.chat.kit.group;

import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.PickUserViewModel;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Removes the members the user checks from the group ("groupInfo" extra); the user is never
 * removed this way.
 */
public class RemoveGroupMemberActivity extends WfcBaseActivity {

    private GroupInfo groupInfo;

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("删除成员");
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, GroupMemberListNewFragment.newInstance(groupInfo))
                .commit();
        Button confirm = findViewById(R.id.right_button);
        confirm.setText("删除");
        confirm.setOnClickListener(v -> removeMembers());
    }

    private void removeMembers() {
        String me = ChatManager.Instance().getUserId();
        List<String> toRemove = new ArrayList<>();
        for (UIUserInfo user : ViewModelProviders.of(this).get(PickUserViewModel.class).getCheckedUsers()) {
            if (!user.getUserInfo().uid.equals(me)) {
                toRemove.add(user.getUserInfo().uid);
            }
        }
        if (toRemove.isEmpty()) {
            finish();
            return;
        }
        ChatManager.Instance().removeGroupMembers(groupInfo.target, toRemove, Collections.singletonList(0), null, new GeneralCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(RemoveGroupMemberActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(RemoveGroupMemberActivity.this, "删除失败: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
