package cn.brimetec.chat.kit.contact.newfriend;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.group.GroupMemberListActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.widget.SearchView;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the user's groups by name or id; a tap opens the group's members.
 */
public class SearchGroupActivity extends WfcBaseActivity {

    private final GroupAdapter adapter = new GroupAdapter();
    private View emptyView;

    @Override
    protected int contentLayout() {
        return R.layout.contact_search_user_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("查找群聊");
        RecyclerView recyclerView = findViewById(R.id.usersRecyclerView);
        emptyView = findViewById(R.id.emptyTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        SearchView searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this::search);
    }

    private void search(String keyword) {
        String key = keyword.trim();
        List<GroupInfo> found = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            for (GroupInfo group : ChatManager.Instance().getFavGroups()) {
                if ((group.name != null && group.name.contains(key)) || key.equals(group.target)) {
                    found.add(group);
                }
            }
        }
        adapter.setGroups(found);
        emptyView.setVisibility(!TextUtils.isEmpty(key) && found.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<GroupInfo> groups = new ArrayList<>();

        void setGroups(List<GroupInfo> groups) {
            this.groups = groups;
            notifyDataSetChanged();
        }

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
                Intent intent = new Intent(SearchGroupActivity.this, GroupMemberListActivity.class);
                intent.putExtra("groupInfo", group);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }
}
