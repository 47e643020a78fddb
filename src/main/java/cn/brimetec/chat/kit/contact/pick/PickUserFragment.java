package cn.brimetec.chat.kit.contact.pick;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.contact.BaseUserListFragment;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks users from a list the subclass provides (setupPickFromUsers): a tap checks or unchecks a
 * user, the checked users' portraits show in a row on top with their count, and the search box
 * narrows the list to names containing the text.
 */
public abstract class PickUserFragment extends BaseUserListFragment {

    RecyclerView pickedUserRecyclerView;
    EditText searchEditText;
    FrameLayout searchUserFrameLayout;
    View hintView;
    TextView tvMemberNumber;
    View layoutNumber;
    View layoutPickedHead;

    protected PickUserViewModel pickUserViewModel;
    private final PickedUserAdapter pickedUserAdapter = new PickedUserAdapter();

    /** Loads the users to pick from; call pickUserViewModel.setUsers and mAdapter.setUsers. */
    protected abstract void setupPickFromUsers();

    @Override
    protected int contentLayout() {
        return R.layout.contact_pick_fragment;
    }

    @Override
    protected UserListAdapter onCreateUserListAdapter() {
        return new CheckableUserListAdapter(this);
    }

    @Override
    protected void afterViews(View rootView) {
        super.afterViews(rootView);
        pickUserViewModel = ViewModelProviders.of(getActivity()).get(PickUserViewModel.class);
        pickedUserRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        pickedUserRecyclerView.setAdapter(pickedUserAdapter);
        pickUserViewModel.checkedUsersLiveData().observe(this, this::showPicked);
        setupPickFromUsers();
    }

    @Override
    public void onUserClick(UIUserInfo userInfo) {
        if (!userInfo.isCheckable()) {
            return;
        }
        pickUserViewModel.checkUser(userInfo, !userInfo.isChecked());
        mAdapter.notifyDataSetChanged();
    }

    private void showPicked(List<UIUserInfo> checked) {
        pickedUserAdapter.setUsers(checked);
        layoutPickedHead.setVisibility(checked.isEmpty() ? View.GONE : View.VISIBLE);
        layoutNumber.setVisibility(checked.isEmpty() ? View.GONE : View.VISIBLE);
        tvMemberNumber.setText(String.valueOf(checked.size()));
    }

    void onSearchEditTextFocusChange(View view, boolean hasFocus) {
        hintView.setVisibility(hasFocus || !TextUtils.isEmpty(searchEditText.getText()) ? View.GONE : View.VISIBLE);
    }

    void search(Editable editable) {
        if (pickUserViewModel == null) {
            return;
        }
        String keyword = editable.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            mAdapter.setUsers(pickUserViewModel.getUsers());
        } else {
            mAdapter.setUsers(pickUserViewModel.searchUsers(keyword));
        }
    }

    /** The portraits of the checked users. */
    private static class PickedUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<UIUserInfo> users = new ArrayList<>();

        void setUsers(List<UIUserInfo> users) {
            this.users = users;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMarginEnd(size / 6);
            imageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChatGlideUtil.viewLoadUrl(holder.itemView.getContext(), users.get(position).getUserInfo().portrait, (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
