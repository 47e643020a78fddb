/*
 * Shows a friend request from the user passed in the intent. Once the request is accepted, it
 * starts up to three calls: accepting the request, setting an alias when one is given, and saving
 * the permission flags. step counts the calls that are still pending. Each completion goes through
 * finishAsyncWork, which closes the loading dialog, finishes and opens MainActivity when the count
 * reaches zero. goToAccept swaps the info fragment for AcceptFriendFragment, and that fragment
 * calls accept.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.common.OperateResult;
import cn.brimetec.chat.kit.contact.ContactViewModel;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.moment.param.PermissionParam;
import cn.brimetec.chat.kit.utils.ChatUtil;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.R;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public class FriendVerifyActivity extends WfcBaseActivity {
    Fragment fragment;
    private UserInfo userInfo;
    private int step = 0;//异步操作步骤
    private MiniLoadingDialog dialog;//菊花等待

    @Override
    protected void afterViews() {
        if (!isDarkTheme()) {
            setTitleBackgroundResource(R.color.white, false);
        }
        setContentTitle("申请验证");
        userInfo = getIntent().getParcelableExtra("userInfo");
        String msg = getIntent().getStringExtra("reason");
        // Without a user there is nothing to verify, so the activity closes before any fragment is
        // added.
        if (userInfo == null) {
            finish();
            return;
        }
        userInfo = ChatManager.Instance().getUserInfo(userInfo.uid, true);// 确保最新的好友关系
        fragment = FriendVerifyInfoFragment.newInstance(userInfo, msg);
        getSupportFragmentManager().beginTransaction().replace(cn.wildfirechat.chat.R.id.containerFrameLayout, fragment).commit();
    }

    @Override
    protected int contentLayout() {
        return cn.wildfirechat.chat.R.layout.fragment_container_activity;
    }


    /**
     * Replaces the info fragment in place, so afterViews must already have set fragment.
     */
    public void goToAccept() {
        FragmentUtils.replace(fragment,new AcceptFriendFragment());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On success the request list is told to refresh, this call's step is counted down, and then a
     * friend message is sent; on failure only a toast is shown.
     */
    private void handleAcceptResult(Boolean result) {
        if (result) {
            LiveEventBus.get(FriendRequestListFragment.class.getName()).post("refresh");

            finishAsyncWork();

            ChatUtil.sendFriendMessage(userInfo.uid);
        } else {
            ToastUtils.showShort("操作失败");
        }
    }

    private void finishAsyncWork() {
        // Example: with an alias, step starts at 3, and the dialog closes and MainActivity opens
        // only when the third callback arrives, in whatever order the callbacks come.
        step--;
        if (step == 0) {
            dialog.dismiss();
            finish();
            LiveEventBus.get(MainActivity.class.getName()).post("");
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    public void accept(String alia, PermissionParam permissionParam) {
        dialog = WidgetUtils.getMiniLoadingDialog(this);
        dialog.setCancelable(true);
        dialog.show();
        // Reset before counting so a count left from an earlier accept does not carry over; step
        // is raised before each call starts.
        step = 0;
        step++;
        ContactViewModel contactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        contactViewModel.acceptFriendRequest(userInfo.uid).observe(this, this::handleAcceptResult);

        // A null or empty alias skips the alias call, which leaves step one lower.
        if (!TextUtils.isEmpty(alia)) {
            step++;
            contactViewModel.setFriendAlias(userInfo.uid, alia).observe(this, new Observer<OperateResult<Integer>>() {
                @Override
                public void onChanged(OperateResult<Integer> stringOperateResult) {
                    if (!stringOperateResult.isSuccess()) {
                        ToastUtils.showShort("操作失败");
                    }
                    finishAsyncWork();
                }
            });
        }
        // The fragment only fills in the current user's id, so the other user's uid is set here.
        permissionParam.setUid(userInfo.uid);
        MomentViewModel viewModel = ViewModelProviders.of(this).get(MomentViewModel.class);
        step++;
        viewModel.requestPermissionSet(permissionParam).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                finishAsyncWork();
            }
        });
    }
}
