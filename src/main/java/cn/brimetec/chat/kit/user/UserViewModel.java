package cn.brimetec.chat.kit.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.common.OperateResult;
import cn.wildfirechat.message.MessageContentMediaType;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.ModifyMyInfoType;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.OnUserInfoUpdateListener;
import cn.wildfirechat.remote.UploadMediaCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Users' profiles from the IM client, and changes to the current user's own. userInfoLiveData
 * gets every batch of profiles the client reports as changed while this view model lives.
 */
public class UserViewModel extends ViewModel implements OnUserInfoUpdateListener {

    /** The portrait URL the profile editor last uploaded through the app's own server. */
    public String imgUrl;

    private MutableLiveData<List<UserInfo>> userInfoLiveData;

    public UserViewModel() {
        ChatManager.Instance().addOnUserInfoUpdateListener(this);
    }

    @Override
    protected void onCleared() {
        ChatManager.Instance().removeOnUserInfoUpdateListener(this);
    }

    public MutableLiveData<List<UserInfo>> userInfoLiveData() {
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
        }
        return userInfoLiveData;
    }

    @Override
    public void onUserInfoUpdate(List<UserInfo> userInfos) {
        if (userInfoLiveData != null) {
            userInfoLiveData.setValue(userInfos);
        }
    }

    public String getUserId() {
        return ChatManager.Instance().getUserId();
    }

    public UserInfo getUserInfo(String userId, boolean refresh) {
        return ChatManager.Instance().getUserInfo(userId, refresh);
    }

    /** The profile, read on the client's work thread and delivered to the returned LiveData. */
    public MutableLiveData<UserInfo> getUserInfoAsync(String userId, boolean refresh) {
        MutableLiveData<UserInfo> data = new MutableLiveData<>();
        ChatManager.Instance().getWorkHandler().post(() -> data.postValue(ChatManager.Instance().getUserInfo(userId, refresh)));
        return data;
    }

    public String getUserDisplayName(UserInfo userInfo) {
        return ChatManager.Instance().getUserDisplayName(userInfo);
    }

    /** Changes the current user's profile; the returned LiveData gets the outcome. */
    public MutableLiveData<OperateResult<Boolean>> modifyMyInfo(List<ModifyMyInfoEntry> values) {
        MutableLiveData<OperateResult<Boolean>> result = new MutableLiveData<>();
        ChatManager.Instance().modifyMyInfo(values, new GeneralCallback() {
            @Override
            public void onSuccess() {
                result.setValue(new OperateResult<>(true));
            }

            @Override
            public void onFail(int errorCode) {
                result.setValue(new OperateResult<>(errorCode));
            }
        });
        return result;
    }

    /**
     * Uploads the picture at localImagePath through the IM client and makes it the current user's
     * portrait; the returned LiveData gets the outcome of either step.
     */
    public MutableLiveData<OperateResult<Boolean>> updateUserPortrait(String localImagePath) {
        MutableLiveData<OperateResult<Boolean>> result = new MutableLiveData<>();
        ChatManager.Instance().uploadMediaFile(localImagePath, MessageContentMediaType.PORTRAIT.getValue(), new UploadMediaCallback() {
            @Override
            public void onSuccess(String url) {
                List<ModifyMyInfoEntry> entries = new ArrayList<>();
                entries.add(new ModifyMyInfoEntry(ModifyMyInfoType.Modify_Portrait, url));
                ChatManager.Instance().modifyMyInfo(entries, new GeneralCallback() {
                    @Override
                    public void onSuccess() {
                        result.setValue(new OperateResult<>(true));
                    }

                    @Override
                    public void onFail(int errorCode) {
                        result.setValue(new OperateResult<>(errorCode));
                    }
                });
            }

            @Override
            public void onProgress(long uploaded, long total) {
            }

            @Override
            public void onFail(int errorCode) {
                result.setValue(new OperateResult<>(errorCode));
            }
        });
        return result;
    }
}
