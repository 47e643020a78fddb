package cn.brimetec.chat.kit.contact;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.common.OperateResult;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import java.util.List;

/**
 * The current user's friends (as contact-list rows), friend requests, blacklist and aliases, from
 * the IM client. The two shared LiveData getters hand out one instance per view model; the other
 * calls return a LiveData for their own outcome.
 */
public class ContactViewModel extends ViewModel {

    private MutableLiveData<List<UIUserInfo>> contactListLiveData;
    private MutableLiveData<Integer> friendRequestUpdatedLiveData;

    /** The friends as rows sorted by index letter; loaded on first use and by reloadContact. */
    public MutableLiveData<List<UIUserInfo>> contactListLiveData() {
        if (contactListLiveData == null) {
            contactListLiveData = new MutableLiveData<>();
            reloadContact();
        }
        return contactListLiveData;
    }

    /** The number of unread friend requests, updated by reloadFriendRequestStatus. */
    public MutableLiveData<Integer> friendRequestUpdatedLiveData() {
        if (friendRequestUpdatedLiveData == null) {
            friendRequestUpdatedLiveData = new MutableLiveData<>();
        }
        return friendRequestUpdatedLiveData;
    }

    /** Reads the friends again on the client's work thread. */
    public void reloadContact() {
        MutableLiveData<List<UIUserInfo>> data = contactListLiveData;
        if (data == null) {
            data = contactListLiveData = new MutableLiveData<>();
        }
        MutableLiveData<List<UIUserInfo>> target = data;
        ChatManager.Instance().getWorkHandler().post(() -> {
            List<String> friendIds = ChatManager.Instance().getMyFriendList(false);
            List<UserInfo> userInfos = ChatManager.Instance().getUserInfos(friendIds, null);
            target.postValue(UIUserInfo.fromUserInfos(userInfos));
        });
    }

    public void reloadFriendRequestStatus() {
        friendRequestUpdatedLiveData().setValue(getUnreadFriendRequestCount());
    }

    public int getUnreadFriendRequestCount() {
        return ChatManager.Instance().getUnreadFriendRequestStatus();
    }

    public void clearUnreadFriendRequestStatus() {
        if (ChatManager.Instance().clearUnreadFriendRequestStatus()) {
            friendRequestUpdatedLiveData().setValue(0);
        }
    }

    public boolean isFriend(String targetUid) {
        return ChatManager.Instance().isMyFriend(targetUid);
    }

    public boolean isBlacklisted(String targetUid) {
        return ChatManager.Instance().isBlackListed(targetUid);
    }

    public MutableLiveData<OperateResult<Integer>> setBlacklist(String targetUid, boolean blacklisted) {
        MutableLiveData<OperateResult<Integer>> result = new MutableLiveData<>();
        ChatManager.Instance().setBlackList(targetUid, blacklisted, callback(result));
        return result;
    }

    /** Ends the friendship; on success the contact list is read again. */
    public MutableLiveData<OperateResult<Integer>> deleteFriend(String targetUid) {
        MutableLiveData<OperateResult<Integer>> result = new MutableLiveData<>();
        ChatManager.Instance().deleteFriend(targetUid, new GeneralCallback() {
            @Override
            public void onSuccess() {
                result.setValue(new OperateResult<>(0));
                reloadContact();
            }

            @Override
            public void onFail(int errorCode) {
                result.setValue(new OperateResult<>(errorCode));
            }
        });
        return result;
    }

    public MutableLiveData<OperateResult<Integer>> setFriendAlias(String targetUid, String alias) {
        MutableLiveData<OperateResult<Integer>> result = new MutableLiveData<>();
        ChatManager.Instance().setFriendAlias(targetUid, alias, callback(result));
        return result;
    }

    /** Accepts the friend request received from the user; the LiveData gets true on success. */
    public MutableLiveData<Boolean> acceptFriendRequest(String friendUid) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        ChatManager.Instance().handleFriendRequest(friendUid, true, null, new GeneralCallback() {
            @Override
            public void onSuccess() {
                result.setValue(true);
                reloadContact();
            }

            @Override
            public void onFail(int errorCode) {
                result.setValue(false);
            }
        });
        return result;
    }

    private static GeneralCallback callback(MutableLiveData<OperateResult<Integer>> result) {
        return new GeneralCallback() {
            @Override
            public void onSuccess() {
                result.setValue(new OperateResult<>(0));
            }

            @Override
            public void onFail(int errorCode) {
                result.setValue(new OperateResult<>(errorCode));
            }
        };
    }
}
