package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import java.util.List;

/**
 * 群聊: the groups the user is in; a tap opens the group's members.
 */
public class GroupListActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.group_list_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("群聊");
        List<GroupInfo> groups = ChatManager.Instance().getFavGroups();
        findViewById(R.id.emptyTextView).setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.groupRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forward_item_target, parent, false);
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GroupInfo group = groups.get(position);
                ChatGlideUtil.viewLoadUrlGroup(holder.itemView.getContext(), group.portrait, (ImageView) holder.itemView.findViewById(R.id.portraitImageView), 4);
                ((TextView) holder.itemView.findViewById(R.id.nameTextView)).setText(group.name);
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(GroupListActivity.this, GroupMemberListActivity.class);
                    intent.putExtra("groupInfo", group);
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return groups.size();
            }
        });
    }
}
