package cn.brimetec.chat.kit.contact.pick;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.contact.model.UIUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The users a picker offers and which of them are checked. checkedUsersLiveData gets the checked
 * users after every change.
 */
public class PickUserViewModel extends ViewModel {

    private List<UIUserInfo> users = new ArrayList<>();
    private final MutableLiveData<List<UIUserInfo>> checkedUsersLiveData = new MutableLiveData<>();

    public void setUsers(List<UIUserInfo> users) {
        this.users = users == null ? new ArrayList<>() : users;
        checkedUsersLiveData.setValue(getCheckedUsers());
    }

    public List<UIUserInfo> getUsers() {
        return users;
    }

    /** Checks or unchecks the user; an uncheckable user keeps its state. Returns the new state. */
    public boolean checkUser(UIUserInfo user, boolean checked) {
        if (!user.isCheckable()) {
            return user.isChecked();
        }
        user.setChecked(checked);
        checkedUsersLiveData.setValue(getCheckedUsers());
        return checked;
    }

    public List<UIUserInfo> getCheckedUsers() {
        List<UIUserInfo> checked = new ArrayList<>();
        for (UIUserInfo user : users) {
            if (user.isCheckable() && user.isChecked()) {
                checked.add(user);
            }
        }
        return checked;
    }

    /** The users whose display name contains the keyword. */
    public List<UIUserInfo> searchUsers(String keyword, String... ignored) {
        List<UIUserInfo> result = new ArrayList<>();
        for (UIUserInfo user : users) {
            String name = cn.wildfirechat.remote.ChatManager.Instance().getUserDisplayName(user.getUserInfo());
            if (name != null && name.contains(keyword)) {
                result.add(user);
            }
        }
        return result;
    }

    public MutableLiveData<List<UIUserInfo>> checkedUsersLiveData() {
        return checkedUsersLiveData;
    }
}
