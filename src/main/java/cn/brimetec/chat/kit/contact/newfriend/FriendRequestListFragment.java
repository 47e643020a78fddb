package cn.brimetec.chat.kit.contact.newfriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.remote.ChatManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend requests the user received, newest first. The list is read again when a request was
 * handled (an event under this class's name) and whenever the fragment shows.
 */
public class FriendRequestListFragment extends Fragment {

    private final RequestAdapter adapter = new RequestAdapter();
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_friend_request_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.friendRequestListRecyclerView);
        emptyView = view.findViewById(R.id.noNewFriendLinearLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        LiveEventBus.get(FriendRequestListFragment.class.getName()).observe(getViewLifecycleOwner(), o -> reload());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
        ChatManager.Instance().clearUnreadFriendRequestStatus();
    }

    private void reload() {
        List<FriendRequest> requests = ChatManager.Instance().getFriendRequest(true);
        adapter.setRequests(requests);
        emptyView.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class RequestAdapter extends RecyclerView.Adapter<FriendRequestViewHolder> {
        private List<FriendRequest> requests = new ArrayList<>();

        void setRequests(List<FriendRequest> requests) {
            this.requests = requests;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public FriendRequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item_new_friend, parent, false);
            return new FriendRequestViewHolder(FriendRequestListFragment.this, itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull FriendRequestViewHolder holder, int position) {
            holder.onBind(requests.get(position));
        }

        @Override
        public int getItemCount() {
            return requests.size();
        }
    }
}
