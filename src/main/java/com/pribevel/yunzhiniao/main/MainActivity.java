package com.pribevel.yunzhiniao.main;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.ContactListFragment;
import cn.brimetec.chat.kit.conversationlist.ConversationListFragment;
import cn.brimetec.chat.kit.conversationlist.UnReadAppViewModel;
import cn.brimetec.chat.kit.friend.AddFriendOrGroupActivity;
import cn.brimetec.chat.kit.moment.MomentListFragment;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import cn.wildfirechat.remote.ChatManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;

import java.util.Arrays;
import java.util.List;

/**
 * The chat home: three tabs (messages, contacts, moments) in a pager under a search card. The
 * tab bar shows the unread message count, a dot for unread friend requests and a dot for new
 * moment activity.
 */
@Route(path = "/im/main")
public class MainActivity extends WfcBaseActivity {

    RadioGroup mMRadioGroup;
    ViewPagerFixed contentViewPager;
    TextView startingTextView;
    LinearLayout contentLinearLayout;
    LinearLayout badgeLayout;
    AppBarLayout appBarLayout;

    private static final int[] TAB_IDS = {R.id.rb_chat_message, R.id.rb_chat_contact, R.id.rb_chat_moment};

    private TextView unreadMessageCountTextView;
    private View unreadFriendRequestBadgeView;
    private View unreadMomentBadgeView;

    @Override
    protected int contentLayout() {
        return R.layout.main_activity_chat;
    }

    @Override
    protected void afterViews() {
        titleView.setVisibility(View.GONE);
        unreadMessageCountTextView = badgeLayout.findViewById(R.id.unreadMessageCountTextView);
        unreadFriendRequestBadgeView = badgeLayout.findViewById(R.id.unreadFriendRequestBadgeView);
        unreadMomentBadgeView = badgeLayout.findViewById(R.id.unreadMomentBadgeView);
        // The chat client connects with the id saved at login; until then "connecting" shows.
        startingTextView.setVisibility(ChatManager.Instance().getUserId() == null ? View.VISIBLE : View.GONE);

        List<Fragment> fragments = Arrays.asList(new ConversationListFragment(), new ContactListFragment(), new MomentListFragment());
        contentViewPager.setOffscreenPageLimit(fragments.size());
        contentViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        contentViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mMRadioGroup.check(TAB_IDS[position]);
            }
        });
        mMRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    contentViewPager.setCurrentItem(i, false);
                }
            }
        });
        mMRadioGroup.check(TAB_IDS[0]);

        UnReadAppViewModel.getInstance().unreadCountLiveData().observe(this, count -> {
            int unread = count == null ? 0 : count;
            unreadMessageCountTextView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            unreadMessageCountTextView.setText(unread > 99 ? "99+" : String.valueOf(unread));
        });
        // A friend was accepted elsewhere: the lists are read again.
        LiveEventBus.get(MainActivity.class.getName()).observe(this, o -> UnReadAppViewModel.getInstance().reloadConversationUnreadStatus());
        updateFriendRequestBadge();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UnReadAppViewModel.getInstance().reloadConversationUnreadStatus();
        updateFriendRequestBadge();
    }

    private void updateFriendRequestBadge() {
        int unread = ChatManager.Instance().getUnreadFriendRequestStatus();
        unreadFriendRequestBadgeView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /** The search card opens the screen for finding and adding friends. */
    void onViewClicked(View view) {
        startActivity(new Intent(this, AddFriendOrGroupActivity.class));
    }

    public void hideUnreadFriendRequestBadgeView() {
        unreadFriendRequestBadgeView.setVisibility(View.GONE);
    }

    public void showUnreadMomentBadgeView() {
        unreadMomentBadgeView.setVisibility(View.VISIBLE);
    }

    public void hideUnreadMomentBadgeView() {
        unreadMomentBadgeView.setVisibility(View.GONE);
    }
}
