package cn.brimetec.chat.kit.contact.pick;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.conversation.mention.MentionGroupMemberActivity;
import cn.brimetec.chat.kit.group.GroupViewModel;
import cn.brimetec.chat.kit.search.SearchByUserActivity;
import cn.wildfirechat.model.GroupInfo;

/**
 * Picks one member of a group: a tap on a member hands that member to the hosting
 * SearchByUserActivity or MentionGroupMemberActivity instead of checking it.
 */
public class SinglePickUserFragment extends PickUserFragment {
    private GroupInfo groupInfo;

    public static SinglePickUserFragment newInstance(GroupInfo groupInfo) {
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        SinglePickUserFragment fragment = new SinglePickUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getArguments().getParcelable("groupInfo");
    }

    @Override
    protected void setupPickFromUsers() {
        GroupViewModel groupViewModel = ViewModelProviders.of(getActivity()).get(GroupViewModel.class);
        groupViewModel.getGroupMemberUIUserInfosLiveData(groupInfo.target, false).observe(this, uiUserInfos -> {
            showContent();
            pickUserViewModel.setUsers(uiUserInfos);
            mAdapter.setUsers(uiUserInfos);
        });
    }

    @Override
    public void onUserClick(UIUserInfo userInfo) {
        if (getActivity() instanceof SearchByUserActivity) {
            ((SearchByUserActivity) getActivity()).onUserInfo(userInfo);
        } else if (getActivity() instanceof MentionGroupMemberActivity) {
            ((MentionGroupMemberActivity) getActivity()).onUserInfo(userInfo);
        }
    }
}
