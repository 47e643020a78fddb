package cn.brimetec.chat.kit.contact.newfriend;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Sends a friend request to the "userInfo" extra with a reason the user can edit (it starts as
 * "我是" and the current user's name).
 */
public class InviteFriendActivity extends WfcBaseActivity {

    private EditText introTextView;
    private UserInfo userInfo;

    @Override
    protected int contentLayout() {
        return R.layout.contact_invite_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("申请添加朋友");
        userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo == null) {
            finish();
            return;
        }
        introTextView = findViewById(R.id.introTextView);
        String myName = ChatManager.Instance().getUserDisplayName(ChatManager.Instance().getUserId());
        introTextView.setText("我是" + (myName == null ? "" : myName));
        Button sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(v -> invite());
    }

    private void invite() {
        String reason = introTextView.getText().toString().trim();
        ChatManager.Instance().sendFriendRequest(userInfo.uid, TextUtils.isEmpty(reason) ? null : reason, new GeneralCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(InviteFriendActivity.this, "好友邀请已发送", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(InviteFriendActivity.this, "添加好友失败: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
