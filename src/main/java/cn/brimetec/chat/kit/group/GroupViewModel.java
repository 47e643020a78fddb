package cn.brimetec.chat.kit.group;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.common.OperateResult;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's members and the current user's place in it, from the IM client.
 */
public class GroupViewModel extends ViewModel {

    /**
     * The group's members as list rows (a member's group nickname is shown when set), read on the
     * client's work thread.
     */
    public MutableLiveData<List<UIUserInfo>> getGroupMemberUIUserInfosLiveData(String groupId, boolean refresh) {
        MutableLiveData<List<UIUserInfo>> data = new MutableLiveData<>();
        ChatManager.Instance().getWorkHandler().post(() -> {
            List<GroupMember> members = ChatManager.Instance().getGroupMembers(groupId, refresh);
            List<String> memberIds = new ArrayList<>();
            for (GroupMember member : members) {
                memberIds.add(member.memberId);
            }
            List<UserInfo> userInfos = ChatManager.Instance().getUserInfos(memberIds, groupId);
            for (UserInfo userInfo : userInfos) {
                for (GroupMember member : members) {
                    if (member.memberId.equals(userInfo.uid) && member.alias != null && !member.alias.isEmpty()) {
                        userInfo.displayName = member.alias;
                    }
                }
            }
            data.postValue(UIUserInfo.fromUserInfos(userInfos));
        });
        return data;
    }

    /** Sets the current user's nickname in the group; the LiveData gets the outcome. */
    public MutableLiveData<OperateResult<Boolean>> modifyMyGroupAlias(String groupId, String alias, MessageContent notifyMsg, List<Integer> lines) {
        MutableLiveData<OperateResult<Boolean>> result = new MutableLiveData<>();
        ChatManager.Instance().modifyGroupAlias(groupId, alias, lines, notifyMsg, new GeneralCallback() {
            @Override
            public void onSuccess() {
                result.setValue(new OperateResult<>(true));
            }

            @Override
            public void onFail(int errorCode) {
                result.setValue(new OperateResult<>(errorCode));
            }
        });
        return result;
    }
}
