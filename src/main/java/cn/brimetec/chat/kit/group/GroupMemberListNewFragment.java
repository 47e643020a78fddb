/*
 * Lists a group's members inside the pick-user screen. newInstance stores the group in the
 * fragment arguments, onCreate reads it back, and setupPickFromUsers observes the group's member
 * list so each emitted list replaces the users shown.
 */
package cn.brimetec.chat.kit.group;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.brimetec.chat.kit.contact.pick.PickUserViewModel;
import cn.wildfirechat.model.GroupInfo;

import java.util.List;

public class GroupMemberListNewFragment extends PickUserFragment {
    private GroupInfo groupInfo;

    /**
     * Each call pushes the whole list to both the activity-scoped view model and the adapter,
     * keeping them in step.
     */
    private void showUsers(PickUserViewModel pickUserViewModel, List users) {
        showContent();
        pickUserViewModel.setUsers(users);
        mAdapter.setUsers(users);
    }

    public static GroupMemberListNewFragment newInstance(GroupInfo groupInfo) {
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        GroupMemberListNewFragment fragment = new GroupMemberListNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments getArguments returns null here.
        groupInfo = getArguments().getParcelable("groupInfo");
    }

    @Override
    protected void setupPickFromUsers() {
        // Scoped to the activity, so other fragments of the same activity share this view model
        // instance.
        PickUserViewModel pickUserViewModel = ViewModelProviders.of(getActivity()).get(PickUserViewModel.class);

        GroupViewModel groupViewModel = ViewModelProviders.of(getActivity()).get(GroupViewModel.class);
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        groupViewModel.getGroupMemberUIUserInfosLiveData(groupInfo.target, false).observe(this, uiUserInfos -> {
            showUsers(pickUserViewModel, uiUserInfos);
        });
    }
}
