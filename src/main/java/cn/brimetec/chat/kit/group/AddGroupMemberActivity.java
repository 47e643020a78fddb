package cn.brimetec.chat.kit.group;

import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.PickContactFragment;
import cn.brimetec.chat.kit.contact.pick.PickUserViewModel;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds friends the user checks to the group ("groupInfo" extra); friends already in it are
 * skipped.
 */
public class AddGroupMemberActivity extends WfcBaseActivity {

    private GroupInfo groupInfo;

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("添加成员");
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, new PickContactFragment())
                .commit();
        Button confirm = findViewById(R.id.right_button);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> addMembers());
    }

    private void addMembers() {
        List<String> members = new ArrayList<>();
        for (GroupMember member : ChatManager.Instance().getGroupMembers(groupInfo.target, false)) {
            members.add(member.memberId);
        }
        List<String> toAdd = new ArrayList<>();
        for (UIUserInfo user : ViewModelProviders.of(this).get(PickUserViewModel.class).getCheckedUsers()) {
            if (!members.contains(user.getUserInfo().uid)) {
                toAdd.add(user.getUserInfo().uid);
            }
        }
        if (toAdd.isEmpty()) {
            finish();
            return;
        }
        ChatManager.Instance().addGroupMembers(groupInfo.target, toAdd, Collections.singletonList(0), null, new GeneralCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(AddGroupMemberActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(AddGroupMemberActivity.this, "添加失败: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
