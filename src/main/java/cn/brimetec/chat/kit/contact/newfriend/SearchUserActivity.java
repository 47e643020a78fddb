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
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.widget.SearchView;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SearchUserCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds users by name, phone number or id; a found user's profile opens on a tap (and offers to
 * add them).
 */
public class SearchUserActivity extends WfcBaseActivity {

    private final UserAdapter adapter = new UserAdapter();
    private View emptyView;

    @Override
    protected int contentLayout() {
        return R.layout.contact_search_user_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("添加朋友");
        RecyclerView recyclerView = findViewById(R.id.usersRecyclerView);
        emptyView = findViewById(R.id.emptyTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        SearchView searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this::search);
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword.trim())) {
            adapter.setUsers(new ArrayList<>());
            emptyView.setVisibility(View.GONE);
            return;
        }
        ChatManager.Instance().searchUser(keyword.trim(), new SearchUserCallback() {
            @Override
            public void onSuccess(List<UserInfo> users) {
                adapter.setUsers(users);
                emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int errorCode) {
                adapter.setUsers(new ArrayList<>());
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    private class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<UserInfo> users = new ArrayList<>();

        void setUsers(List<UserInfo> users) {
            this.users = users;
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
            UserInfo userInfo = users.get(position);
            ChatGlideUtil.viewLoadUrl(holder.itemView.getContext(), userInfo.portrait, (ImageView) holder.itemView.findViewById(R.id.portraitImageView));
            ((TextView) holder.itemView.findViewById(R.id.nameTextView)).setText(ChatManager.Instance().getUserDisplayName(userInfo));
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(SearchUserActivity.this, UserInfoActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
