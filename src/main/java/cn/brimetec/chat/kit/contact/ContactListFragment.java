/*
 * Shows the contact list as a fragment with a row of header entries and a contact-count footer.
 * The header rows depend on how many customers and consultants the current user has. When the
 * header holders are set up, it asks ConsultantViewModel for those counts for the current user.
 * When the result arrives, the counts are stored in two fields and the headers are rebuilt. Only
 * then are the contact list and friend-request LiveData observed. Header clicks are turned into
 * screens by position, using the same two counts, because the header layout shifts with them.
 * Resuming the fragment, or making it visible, reloads contacts and friend-request status.
 */
package cn.brimetec.chat.kit.contact;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.consultant.ConsultantsListActivity;
import cn.brimetec.chat.kit.consultant.CustomersListActivity;
import cn.brimetec.chat.kit.consultant.model.ConsultantViewModel;
import cn.brimetec.chat.kit.contact.model.ContactCountFooterValue;
import cn.brimetec.chat.kit.contact.model.FriendRequestValue;
import cn.brimetec.chat.kit.contact.model.GroupValue;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListActivity;
import cn.brimetec.chat.kit.contact.viewholder.footer.ContactCountViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.ChannelViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.FriendRequestViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.GroupViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.MyConsultantsViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.MyCustomersViewHolder;
import cn.brimetec.chat.kit.friend.AddFriendOrGroupActivity;
import cn.brimetec.chat.kit.friend.PhoneIndexContactActivity;
import cn.brimetec.chat.kit.group.GroupListActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.widget.QuickIndexBar;

import com.hjq.permissions.Permission;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.garrario.module_base.entity.chat.ConsultantCustomerCnt;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.ShowLog;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.xuexiang.xui.utils.CLog;

import java.util.List;

public class ContactListFragment extends BaseUserListFragment implements QuickIndexBar.OnLetterUpdateListener {

    //用户拥有的客户数
    private int customerCount;
    //客户拥有的顾问数
    private int consultantsCnt;

    /**
     * The listeners are held in fields, so each time the headers are rebuilt the same observer
     * instances are registered again rather than new ones.
     */
    private final Observer<List<UIUserInfo>> contactListObserver = this::updateContactList;
    private final Observer<Integer> friendRequestObserver = this::updateFriendRequestHeader;

    private void updateContactList(List<UIUserInfo> users) {
        // Switches the view to its content state before the adapter gets the new users.
        showContent();
        mAdapter.setUsers(users);
    }

    private void addFriendOrGroup() {
        Intent addFriend = new Intent(getContext(), AddFriendOrGroupActivity.class);
        startActivity(addFriend);
    }


    /**
     * Index 0 is the friend-request header in every layout built by showHiddenHeaders, so the
     * unread count always goes there.
     */
    private void updateFriendRequestHeader(Integer unreadCount) {
        FriendRequestValue value = new FriendRequestValue(unreadCount);
        mAdapter.updateHeader(0, value);
    }

    private void showChannelList() {

        // Opens the phone contact index only when the contacts permission group is granted;
        // otherwise it asks for it, and opens the screen only if the request succeeds. A denial
        // does nothing.
        if (XXPermissionsUtil.checkPermissions(getActivity(), Permission.Group.CONTACTS)) {
            Intent intent = new Intent(getActivity(), PhoneIndexContactActivity.class);
            startActivity(intent);
        } else {
            XXPermissionsUtil.requestPermissions(getActivity(), new XXPermissionsUtil.PermissionsCallback() {
                @Override
                public void successPermissions() {
                    Intent intent = new Intent(getActivity(), PhoneIndexContactActivity.class);
                    startActivity(intent);
                }

                @Override
                public void failPermissions() {

                }
            }, Permission.Group.CONTACTS);
        }
    }

    private void showFriendRequest() {
        // Resets the header badge to 0 right away and clears the unread status in the view model
        // before the request list opens.
        FriendRequestValue value = new FriendRequestValue(0);
        mAdapter.updateHeader(0, value);
        contactViewModel.clearUnreadFriendRequestStatus();
        Intent intent = new Intent(getActivity(), FriendRequestListActivity.class);
        startActivity(intent);
    }

    private void showGroupList() {
        Intent intent = new Intent(getActivity(), GroupListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so contacts and friend-request state are fetched again after
        // returning from a pushed screen.
        contactViewModel.reloadContact();
        contactViewModel.reloadFriendRequestStatus();
    }

    @Override
    protected void afterViews(View rootView) {
        super.afterViews(rootView);
    }

    @Override
    public void onHeaderClick(int position) {
        ShowLog.showLog("gasdfqerqr===" + position);
        switch (position) {
            // Casts the host to MainActivity to hide its badge, so this position only works when
            // the fragment is hosted there.
            case 0:
                ((MainActivity) getActivity()).hideUnreadFriendRequestBadgeView();
                showFriendRequest();
                break;
            case 1:
                showGroupList();
                break;
            // Position 3 is MyConsultants only when both counts are positive; with exactly one
            // positive count the fourth header is ChannelViewHolder, so it opens the add screen.
            // With both counts 0 there are only three headers, and nothing happens here.
            case 3:
                /**
                 * 有顾问，有顾客：我的顾问
                 */
                if (customerCount > 0 && consultantsCnt > 0) {
                    Intent intent = new Intent(getActivity(), ConsultantsListActivity.class);
                    startActivity(intent);
                }
                /**
                 * 只有顾客或只有顾问：添加入口
                 */
                else if (customerCount > 0 || consultantsCnt > 0) {
                    addFriendOrGroup();
                }
                break;
            // Position 2 holds whichever row comes third. For example, 5 customers and 0
            // consultants puts MyCustomers there; 0 customers and 2 consultants puts MyConsultants
            // there; with neither it is the ChannelViewHolder add entry.
            case 2:
                /**
                 * 有顾客：我的顾客
                 */
                if (customerCount > 0) {
                    Intent intent = new Intent(getActivity(), CustomersListActivity.class);
                    startActivity(intent);
                }
                /**
                 * 没有顾客，有顾问：我的顾问
                 */
                else if (consultantsCnt > 0) {
                    Intent intent = new Intent(getActivity(), ConsultantsListActivity.class);
                    startActivity(intent);
                }
                /**
                 * 没有顾客，没有顾问：添加入口
                 */
                else {
                    addFriendOrGroup();
                }
                break;
            // A fifth header exists only when both counts are positive, and then it is the add
            // entry.
            case 4:
                addFriendOrGroup();
                break;
            default:
                // do nothing
                break;

        }
    }


    @Override
    public void onUserClick(UIUserInfo userInfo) {
        Intent userInfoIntent = new Intent(getActivity(), UserInfoActivity.class);
        // Passes the wrapped user object, not the UIUserInfo, under the key "userInfo" for
        // UserInfoActivity to read.
        userInfoIntent.putExtra("userInfo", userInfo.getUserInfo());
        startActivity(userInfoIntent);
    }

    @Override
    public void initFooterViewHolders() {
        addFooterViewHolder(ContactCountViewHolder.class, new ContactCountFooterValue());
    }

    @Override
    public void initHeaderViewHolders() {
        CLog.i("initHeaderViewHolders ");
// 获取 ViewModel  根据不同的个数确定是否显示 我的顾客、我的顾问
        final ConsultantViewModel consultantViewModel = new ViewModelProvider(this).get(ConsultantViewModel.class);

        // 请求顾问、顾客数量
        consultantViewModel.getConsultantCustomerCnt(UserNManager.getUserNManager().getUserId());

        // 创建 Observer 监听响应结果
        final Observer<ConsultantCustomerCnt> consultantCustomerCntObserver = new Observer<ConsultantCustomerCnt>() {
            @Override
            public void onChanged(final ConsultantCustomerCnt consultantCustomerCnt) {

                // The adviser count from the response is stored as the consultant count.
                customerCount = consultantCustomerCnt.getCustomerCount();
                consultantsCnt = consultantCustomerCnt.getAdviserCount();

                // Runs on every emission, so a changed count rebuilds the whole header set.
                showHiddenHeaders();
            }
        };

        // 注册 Observer
        consultantViewModel.consultantCustomerCnt.observe(this, consultantCustomerCntObserver);
    }

    /**
     * Clears the headers and adds them back in one of four layouts, chosen by which of the two
     * counts is positive. Friend requests always come first and groups second. MyCustomers comes
     * before MyConsultants, and the add entry is always last. onHeaderClick relies on this exact
     * order.
     */
    private void showHiddenHeaders() {
        //头部显示
        mAdapter.clearHeader();
        // 有顾客+顾问
        if (customerCount > 0 && consultantsCnt > 0) {
            // Each layout seeds the friend-request header with the unread count the view model
            // holds now; later updates come through friendRequestObserver.
            addHeaderViewHolder(FriendRequestViewHolder.class, new FriendRequestValue(contactViewModel.getUnreadFriendRequestCount()));
            addHeaderViewHolder(GroupViewHolder.class, new HeaderValue());
            addHeaderViewHolder(MyCustomersViewHolder.class, new HeaderValue());
            addHeaderViewHolder(MyConsultantsViewHolder.class, new HeaderValue());
            HeaderValue addValue = new HeaderValue();
            addHeaderViewHolder(ChannelViewHolder.class, addValue);
        }
        //有顾客，没顾问
        else if (customerCount > 0) {
            addHeaderViewHolder(FriendRequestViewHolder.class, new FriendRequestValue(contactViewModel.getUnreadFriendRequestCount()));
            addHeaderViewHolder(GroupViewHolder.class, new HeaderValue());
            addHeaderViewHolder(MyCustomersViewHolder.class, new HeaderValue());
            HeaderValue addValue = new HeaderValue();
            addHeaderViewHolder(ChannelViewHolder.class, addValue);
        }
        //有顾问，没顾客
        else if (consultantsCnt > 0) {
            addHeaderViewHolder(FriendRequestViewHolder.class, new FriendRequestValue(contactViewModel.getUnreadFriendRequestCount()));
            addHeaderViewHolder(GroupViewHolder.class, new HeaderValue());
            addHeaderViewHolder(MyConsultantsViewHolder.class, new HeaderValue());
            HeaderValue addValue = new HeaderValue();
            addHeaderViewHolder(ChannelViewHolder.class, addValue);
        }
        //没顾问，没顾客
        else {
            addHeaderViewHolder(FriendRequestViewHolder.class, new FriendRequestValue(contactViewModel.getUnreadFriendRequestCount()));
            // Only the layout with neither customers nor consultants gives the group header a
            // GroupValue; the others give it a plain HeaderValue.
            addHeaderViewHolder(GroupViewHolder.class, new GroupValue());
            HeaderValue addValue = new HeaderValue();
            addHeaderViewHolder(ChannelViewHolder.class, addValue);
        }

        // Both observers are bound to the view lifecycle, so they detach when the view is
        // destroyed. The contact list is attached only after the count response, so list content
        // waits on that response.
        contactViewModel.contactListLiveData().observe(getViewLifecycleOwner(), contactListObserver);
        contactViewModel.friendRequestUpdatedLiveData().observe(getViewLifecycleOwner(), friendRequestObserver);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null before the view is created, so a visibility change at that point
        // triggers no reload.
        if (mAdapter != null) {
            if (isVisibleToUser) {
                contactViewModel.reloadContact();
                contactViewModel.reloadFriendRequestStatus();
            }
        }
    }
}
