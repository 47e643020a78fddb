package cn.brimetec.chat.kit.conversation.mention;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.group.GroupViewModel;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's members as a grid of portraits and names; a tap opens the member's profile. The
 * members are read again whenever the fragment shows. Create it through newInstance.
 */
public class GroupGridMemberFragment extends Fragment {

    private GroupInfo groupInfo;
    private final List<UIUserInfo> members = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private LiveData<List<UIUserInfo>> memberLiveData;

    public static GroupGridMemberFragment newInstance(GroupInfo groupInfo) {
        GroupGridMemberFragment fragment = new GroupGridMemberFragment();
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        groupInfo = getArguments().getParcelable("groupInfo");
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_info_member_item, parent, false);
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                UIUserInfo member = members.get(position);
                ChatGlideUtil.viewLoadUrl(holder.itemView.getContext(), member.getUserInfo().portrait,
                        (ImageView) holder.itemView.findViewById(R.id.portraitImageView));
                ((TextView) holder.itemView.findViewById(R.id.nameTextView)).setText(ChatManager.Instance().getUserDisplayName(member.getUserInfo()));
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                    intent.putExtra("userInfo", member.getUserInfo());
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return members.size();
            }
        };
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (memberLiveData != null) {
            memberLiveData.removeObservers(getViewLifecycleOwner());
        }
        memberLiveData = ViewModelProviders.of(this).get(GroupViewModel.class)
                .getGroupMemberUIUserInfosLiveData(groupInfo.target, false);
        memberLiveData.observe(getViewLifecycleOwner(), list -> {
                    members.clear();
                    members.addAll(list);
                    adapter.notifyDataSetChanged();
                });
    }
}
