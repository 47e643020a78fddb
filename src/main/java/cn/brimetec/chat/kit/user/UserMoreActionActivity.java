/*
 * Settings screen for one other user, whose UserInfo arrives as the "userInfo" extra. From it the
 * current user can rename (their own profile) or set an alias, forward a contact card, report,
 * delete the friend, toggle a blacklist switch and open a visibility-permission editor. Each
 * server action returns a LiveData that this activity observes, and its result decides the toast,
 * navigation or rollback. The permission summary is built from the current user's extra data and
 * rebuilt when UserPermisionSetActivity posts a new UserExtraBean on the event-bus channel named
 * after that class.
 */
package cn.brimetec.chat.kit.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.common.OperateResult;
import cn.brimetec.chat.kit.contact.ContactViewModel;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.UserCardMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kyleduo.switchbutton.SwitchButton;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.garrario.module_base.entity.chat.UserExtraBean;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_base.view.dialog.DialogUtils;

import java.util.List;

/**
 * Implements the check-change listener itself, so changes to the blacklist switch arrive in
 * onCheckedChanged.
 */
public class UserMoreActionActivity extends WfcBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.aliasOptionItemView)
    OptionItemView aliasItemView;

    @BindView(R.id.permisssionOptionItemView)
    OptionItemView permissionItemView;

    @BindView(R.id.recommand_to_friend)
    OptionItemView recommandItemView;

    @BindView(R.id.ll_add_black)
    View blackView;
    @BindView(R.id.reportItemView)
    OptionItemView reportItemView;

    @BindView(R.id.DeleteButton)
    View deleteButton;

    @BindView(R.id.blackSwitchButton)
    SwitchButton blackSwitchButton;

    /**
     * The profile being shown; every click handler reads its uid, so the screen closes early if it
     * is absent.
     */
    private UserInfo userInfo;
    private UserViewModel userViewModel;
    private ContactViewModel contactViewModel;

    // Set when the switch is reverted programmatically, so the next change event is ignored
    boolean isNotAction=false;
    @Override
    protected int contentLayout() {
        return R.layout.contact_user_more_activity;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setContentTitle("资料设置");
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        userInfo = getIntent().getParcelableExtra("userInfo");
        // Without the extra there is nothing to act on, so the activity finishes before any view
        // model is queried.
        if (userInfo == null) {
            finish();
            return;
        }
        contactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        boolean blacklisted = contactViewModel.isBlacklisted(userInfo.uid);
        // The initial state is set before the listener is attached, so loading the screen does not
        // send a blacklist request.
        blackSwitchButton.setChecked(blacklisted);
        blackSwitchButton.setOnCheckedChangeListener(this);
        // getMyUserExtra can return null, and then the permission row keeps its layout text and
        // has no tag.
        setMyPermissionVisible(getMyUserExtra());
        // Other values posted on this channel are ignored by the instanceof check.
        LiveEventBus.get(UserPermisionSetActivity.class.getName())
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object value) {
                        if (value instanceof UserExtraBean) {
                            setMyPermissionVisible((UserExtraBean) value);
                        }
                    }
                });
        // For non-friends only the blacklist switch and the report row remain visible.
        if (isStranger()) {
            permissionItemView.setVisibility(View.GONE);
            recommandItemView.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            aliasItemView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.aliasOptionItemView)
    void alias() {
        Intent intent;
        // On the current user's own profile the name editor opens and no user id is passed;
        // otherwise the alias editor gets the target id.
        if (userViewModel.getUserId().equals(userInfo.uid)) {
            intent = new Intent(this, ChangeMyNameActivity.class);
        } else {
            intent = new Intent(this, SetAliasActivity.class);
            intent.putExtra("userId", userInfo.uid);
        }
        startActivity(intent);
    }
    @OnClick(R.id.DeleteButton)
    void delete() {
        // Deletion only starts after the user confirms in the dialog.
        DialogUtils.contentDialog(this, "确认删除好友？",() -> confirmDelete());
    }
    private void confirmDelete() {
        deleteAction();
    }
    private void onDeleteFriendResult(OperateResult result) {
        if (result.isSuccess()) {
            // On success it goes to MainActivity; on failure the server error code is shown and
            // the screen stays.
            startActivity(new Intent(UserMoreActionActivity.this,MainActivity.class));
        } else {
            Toast.makeText(UserMoreActionActivity.this, "delete friend error " + result.getErrorCode(), Toast.LENGTH_SHORT).show();
        }
    }
    private void deleteAction() {
        contactViewModel.deleteFriend(userInfo.uid).observe(this, result -> onDeleteFriendResult(result));
    }
    @OnClick(R.id.recommand_to_friend)
    void onRecommandToFriend() {
        // The card message is handed to ForwardActivity, which receives a Single conversation on
        // the profile's uid and a card with its uid, name and portrait.
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, userInfo.uid, 0);
        UserCardMessageContent content = new UserCardMessageContent(userInfo.uid, userInfo.displayName, userInfo.portrait);
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        Intent intent = new Intent(this, ForwardActivity.class);
        intent.putExtra("message", message);
        startActivity(intent);
    }

    @OnClick(R.id.reportItemView)
    void onReportView() {
        ARouter.getInstance()
                .build("/im/report")
                .withString("type","30")
                .withString("userId",userInfo.uid)
                .navigation();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setBlack(isChecked);
    }

    /**
     *   将某人拉黑(将某人拉入黑名单)
     */
    private void setBlack(boolean isChecked){
        // Consumes exactly one change event after a programmatic rollback, then clears the flag so
        // later user taps go through.
        if (isNotAction) {
            isNotAction =false;
            return;
        }
        contactViewModel.setBlacklist(userInfo.uid, isChecked).observe(this, result -> onBlacklistResult(isChecked,result));
    }

    private void onBlacklistResult(boolean blacklisted, OperateResult result) {
        if (result.isSuccess()) {
            Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
            // After the contact-side blacklist succeeds, the same state is also pushed to the
            // moments service.
            syncBlackStatus(blacklisted);
        } else {
            // The flag must be set before setChecked, because setChecked fires onCheckedChanged.
            // Example: enabling fails, so the flag becomes true and setChecked(false) calls
            // setBlack(false), which clears the flag and returns instead of sending a remove
            // request.
            isNotAction = true;
            blackSwitchButton.setChecked(!blacklisted);
            Toast.makeText(this, (blacklisted ? "add blacklist error " : "remove blacklist error ") + result.getErrorCode(), Toast.LENGTH_SHORT).show();
        }
    }
    private UserExtraBean getMyUserExtra(){
        // Reads the logged-in user, not the profile user; the local variable shadows the field.
        String userId = ChatManager.Instance().getUserId();
        UserInfo userInfo = ChatManager.Instance().getUserInfo(userId, true);
        // Returns null when the extra string is null or empty, so callers must handle a missing
        // bean.
        if (userInfo.extra != null && !TextUtils.isEmpty(userInfo.extra)) {
            UserExtraBean userExtra = DataUtil.getUserExtra(userInfo.extra);
            LogUtils.d("myUserExtra:" + userInfo.extra);
            return userExtra;
        }
        return null;
    }

    @OnClick(R.id.permisssionOptionItemView)
    void permisionSet(View view){
        // The bean was stored as the view's tag by setMyPermissionVisible; it is null when the
        // current user has no extra data.
        UserExtraBean userExtraBean = (UserExtraBean) view.getTag();
        Intent intent = new Intent(this, UserPermisionSetActivity.class);
        intent.putExtra("uid",userInfo.uid);
        intent.putExtra("userExtraBean",userExtraBean);
        startActivity(intent);
    }

    private boolean isStranger() {
        return !contactViewModel.isFriend(userInfo.uid);
    }

    /**
     * The parameter is the recipient, while the card always describes this.userInfo, the profile
     * being shown.
     */
    private void sendShareToUser(UserInfo userInfo) {
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, userInfo.uid, 0);
        UserCardMessageContent content = new UserCardMessageContent(this.userInfo.uid, this.userInfo.displayName, this.userInfo.portrait);
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        MessageViewModel messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        messageViewModel.sendMessage(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is handled regardless of request code; a single user and a JSON list of
        // users may both be present.
        if (resultCode == RESULT_OK) {
            UserInfo userInfo = data.getParcelableExtra("userInfo");
            if (userInfo != null) {
                sendShareToUser(userInfo);
            }
            String userInfoList = data.getStringExtra("userInfoList");
            if (userInfoList != null && !userInfoList.isEmpty()) {
                // The list is parsed with a TypeToken so Gson produces UserInfo objects; the
                // success toast appears only for this list path.
                List<UserInfo> list = GsonUtils.fromJson(userInfoList, new TypeToken<List<UserInfo>>() {
                }.getType());
                for (UserInfo info : list) {
                    sendShareToUser(info);
                }
                ToastUtils.showShort("推荐成功");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Null beans leave the row unchanged. Example: phone and moments visible gives "手机号,朋友圈,可见";
     * nothing visible gives "可见".
     */
    private void setMyPermissionVisible(UserExtraBean userExtraBean) {
        if(userExtraBean == null)return;
        StringBuilder stringBuilder = new StringBuilder();
        String uid   = userInfo.uid;

        if(userExtraBean.isPhoneVisible(uid)){
            stringBuilder.append("手机号,");
        }
        if(userExtraBean.isCommunityVisible(uid)){
            stringBuilder.append("社群,");
        }
        if(userExtraBean.isMomentVisible(uid)){
            stringBuilder.append("朋友圈,");
        }
        stringBuilder.append("可见");
        permissionItemView.setDesc(stringBuilder.toString());
        // The tag carries the bean to permisionSet, which passes it to the editor.
        permissionItemView.setTag(userExtraBean);
    }

    private void syncBlackStatus(boolean isChecked) {
        // The moments service receives "1" for blacklisted and "0" for not.
        String isBlacklist = isChecked?"1":"0";
        MomentViewModel momentViewModel = ViewModelProviders.of(this).get(MomentViewModel.class);
        // The response is observed with an empty handler, so its result is not used here.
        momentViewModel.updateBlackStatus(userInfo.uid,isBlacklist)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                    }
                });
    }
}
