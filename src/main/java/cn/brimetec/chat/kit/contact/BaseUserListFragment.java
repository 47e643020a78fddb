package cn.brimetec.chat.kit.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.viewholder.footer.FooterViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.HeaderViewHolder;
import cn.brimetec.chat.kit.widget.QuickIndexBar;
import cn.wildfirechat.chat.R;

import java.util.List;

/**
 * Base of the fragments that list users: the list (headers, users by index letter, footers), the
 * letter bar at its side and a loading view shown until showContent(). Subclasses add their
 * headers and footers and react to taps.
 */
public abstract class BaseUserListFragment extends Fragment implements QuickIndexBar.OnLetterUpdateListener,
        UserListAdapter.OnUserClickListener, UserListAdapter.OnHeaderClickListener, UserListAdapter.OnFooterClickListener {

    RecyclerView usersRecyclerView;
    QuickIndexBar quickIndexBar;
    TextView indexLetterTextView;
    View loadingView;

    protected UserListAdapter mAdapter;
    protected ContactViewModel contactViewModel;
    private LinearLayoutManager linearLayoutManager;

    /** The fragment's layout; it holds the views that BaseUserListFragment_ViewBinding binds. */
    protected int contentLayout() {
        return R.layout.contact_contacts_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(contentLayout(), container, false);
        ButterKnife.bind(this, view);
        contactViewModel = ViewModelProviders.of(getActivity()).get(ContactViewModel.class);
        mAdapter = onCreateUserListAdapter();
        mAdapter.setOnUserClickListener(this);
        mAdapter.setOnHeaderClickListener(this);
        mAdapter.setOnFooterClickListener(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        usersRecyclerView.setLayoutManager(linearLayoutManager);
        usersRecyclerView.setAdapter(mAdapter);
        quickIndexBar.setOnLetterUpdateListener(this);
        initHeaderViewHolders();
        initFooterViewHolders();
        afterViews(view);
        return view;
    }

    protected UserListAdapter onCreateUserListAdapter() {
        return new UserListAdapter(this);
    }

    /** Runs once the views and the adapter exist. */
    protected void afterViews(View rootView) {
    }

    public void initHeaderViewHolders() {
    }

    public void initFooterViewHolders() {
    }

    protected void addHeaderViewHolder(Class<? extends HeaderViewHolder> clazz, HeaderValue value) {
        mAdapter.addHeaderViewHolder(clazz, value);
    }

    protected void addFooterViewHolder(Class<? extends FooterViewHolder> clazz, Object value) {
        mAdapter.addFooterViewHolder(clazz, value);
    }

    /** Hides the loading view and shows the list. */
    protected void showContent() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        usersRecyclerView.setVisibility(View.VISIBLE);
    }

    protected void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserClick(UIUserInfo userInfo) {
    }

    @Override
    public void onHeaderClick(int index) {
    }

    @Override
    public void onFooterClick(int index) {
    }

    /** Shows the letter and scrolls to the first user filed under it. */
    @Override
    public void onLetterUpdate(String letter) {
        indexLetterTextView.setVisibility(View.VISIBLE);
        indexLetterTextView.setText(letter);
        List<UIUserInfo> users = mAdapter.getUsers();
        for (int i = 0; i < users.size(); i++) {
            if (letter.equals(users.get(i).getCategory())) {
                linearLayoutManager.scrollToPositionWithOffset(i + mAdapter.getHeaderCount(), 0);
                return;
            }
        }
    }

    @Override
    public void onLetterCancel() {
        indexLetterTextView.setVisibility(View.GONE);
    }
}
