/*
 * Shows a group's member grid and, below it, add and remove actions whose visibility depends on
 * the current user's role and the group's settings. afterViews reads the group from the intent,
 * embeds GroupGridMemberFragment, sets each button with setAddRemove, then hides the whole action
 * bar when isYunGroup holds. A tap on either action opens the add or remove screen with the same
 * group passed along.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.mention.GroupGridMemberFragment;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.GsonUtils;
import com.garrario.module_base.entity.chat.GroupExtraBean;

public class GroupMemberListActivity extends WfcBaseActivity {
    private GroupInfo groupInfo;

    @BindView(R.id.ll_action_group)
    View llActionGroup;
    @BindView(R.id.tv_action_add)
    View addAction;
    @BindView(R.id.tv_action_remove)
    View removeAction;

    @Override
    protected int contentLayout() {
        return R.layout.group_member_list_activity;
    }

    @Override
    protected void afterViews() {
        // Every later step dereferences groupInfo, so callers must supply it under the "groupInfo"
        // extra.
        groupInfo = getIntent().getParcelableExtra("groupInfo");

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.containerFrameLayout, GroupGridMemberFragment.newInstance(groupInfo))
                .commit();
        setContentTitle("成员列表");

        setAddRemove();
        // This hides the container, so for such groups neither action shows, whatever setAddRemove
        // decided per button.
        llActionGroup.setVisibility(isYunGroup() ? View.GONE : View.VISIBLE);
    }

    // A group whose extra parses as GroupExtraBean is treated as a cloud group
    private boolean isYunGroup() {
        String extra = groupInfo.extra;
        if(extra != null && !extra.isEmpty()) {
            // A non-empty extra that Gson maps to a non-null object counts; an empty or null extra
            // always yields false.
            GroupExtraBean groupExtraBean = GsonUtils.fromJson(extra, GroupExtraBean.class);
            if(groupExtraBean != null) {
                return true;
            }
        }

        return false;
    }

    private void setAddRemove() {
        GroupMember groupMember = ChatManager.Instance().getGroupMember(groupInfo.target,
                ChatManager.Instance().getUserId());
        // Despite its name, this is the current user's id; it is compared with the group owner
        // below.
        String ownerId = ChatManager.Instance().getUserId();

        boolean canAdd = true, canRemove = true;
        // With joinType 2 only owners and managers see either action; for example a Normal member
        // gets both buttons hidden.
        if (groupInfo.joinType == 2) {
            if (groupMember.type != GroupMember.GroupMemberType.Owner && groupMember.type != GroupMember.GroupMemberType.Manager) {
                canAdd = false;
                canRemove = false;
            }
        } else {
            // Otherwise adding stays open to everyone, and a Normal member loses remove unless
            // their id equals the group's owner.
            if (groupMember.type == GroupMember.GroupMemberType.Normal && !ownerId.equals(groupInfo.owner)) {
                canRemove = false;
            }
        }

        addAction.setVisibility(canAdd ? View.VISIBLE : View.GONE);
        removeAction.setVisibility(canRemove ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_action_add, R.id.tv_action_remove})
    public void onActionClick(View view) {
        Intent intent;
        // Any view other than the add button, in practice the remove button, opens the removal
        // screen.
        if (view.getId() == R.id.tv_action_add) {
            intent = new Intent(this, AddGroupMemberActivity.class);
        } else {
            intent = new Intent(this, RemoveGroupMemberActivity.class);
        }
        // Both target screens receive the group under the same "groupInfo" key this activity
        // reads.
        intent.putExtra("groupInfo", groupInfo);
        startActivity(intent);

    }
}
