/*
 * Shows a phone-contact friend list in a fragment under a title bar and routes searches and add
 * clicks to it. onCreate sets the title and layout, then initFragment reuses the fragment found by
 * its class-name tag or creates one. It then binds an add listener that opens UserDetailActivity
 * with the friend id as "target_id", and adds or shows the fragment in fragment_container.
 * onSearch forwards the key to that fragment.
 */
package cn.rongcloud.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.rongcloud.im.R;
import cn.rongcloud.im.ui.adapter.viewholders.AddFriendFromContactItemViewHolder;
import cn.rongcloud.im.ui.fragment.AddFriendFromContactFragment;
import cn.rongcloud.im.ui.view.SealTitleBar;

/**
 * 通过手机通许录添加好友的Activity
 */
public class AddFriendFromContactActivity extends TitleAndSearchBaseActivity {

    private SealTitleBar titleBar;
    private AddFriendFromContactFragment fragment;

    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // Looking up by tag lets a fragment the FragmentManager restored after recreation be
        // reused instead of adding a second copy.
        fragment = (AddFriendFromContactFragment) manager
                .findFragmentByTag(AddFriendFromContactFragment.class.getSimpleName());

        if (fragment == null) {
            fragment = new AddFriendFromContactFragment();
        }
        // Set on every call, so a fragment found by tag is also bound to this activity instance.
        fragment.setAddFriendClickedListener(new AddFriendFromContactItemViewHolder.OnAddFriendClickedListener() {
            @Override
            public void onAddFriendClicked(String friendId) {
                Intent intent = new Intent(AddFriendFromContactActivity.this, UserDetailActivity.class);
                intent.putExtra("target_id", friendId);
                startActivity(intent);

            }
        });
        FragmentTransaction transaction = manager.beginTransaction();
        // Adding a fragment that is already added throws, so an existing one is only shown.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment_container, fragment,
                    AddFriendFromContactFragment.class.getSimpleName());
        } else {
            transaction.show(fragment);
        }

        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = getTitleBar();
        titleBar.setTitle(R.string.new_friend_phone_contact_friend);
        setContentView(R.layout.add_friend_activty_add_from_contact);
        initFragment();
    }

    @Override
    public void onSearch(String key) {
        // fragment is assigned by initFragment during onCreate; a search before that would hit
        // null.
        fragment.search(key);
    }
}
