package cn.brimetec.chat.kit.contact.newfriend;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * One received friend request: who, and the reason. A waiting request shows the accept button;
 * it and a tap on the row open the verification page, where the user accepts. A handled request
 * shows its outcome.
 */
public class FriendRequestViewHolder extends RecyclerView.ViewHolder {
    ImageView portraitImageView;
    TextView nameTextView;
    TextView introTextView;
    Button acceptButton;
    TextView acceptStatusTextView;

    private final Fragment fragment;
    private FriendRequest friendRequest;

    public FriendRequestViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
    }

    public void onBind(FriendRequest request) {
        this.friendRequest = request;
        UserInfo userInfo = ChatManager.Instance().getUserInfo(request.target, false);
        ChatGlideUtil.viewLoadUrl(fragment.getContext(), userInfo == null ? null : userInfo.portrait, portraitImageView);
        nameTextView.setText(ChatManager.Instance().getUserDisplayName(request.target));
        introTextView.setText(request.reason);
        boolean waiting = request.status == 0;
        acceptButton.setVisibility(waiting ? View.VISIBLE : View.GONE);
        acceptStatusTextView.setVisibility(waiting ? View.GONE : View.VISIBLE);
        acceptStatusTextView.setText(request.status == 1 ? "已添加" : "已拒绝");
    }

    void accept(View view) {
        openVerify();
    }

    void onItemClick(View view) {
        if (friendRequest.status == 0) {
            openVerify();
        }
    }

    private void openVerify() {
        UserInfo userInfo = ChatManager.Instance().getUserInfo(friendRequest.target, false);
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.uid = friendRequest.target;
        }
        Intent intent = new Intent(fragment.getActivity(), FriendVerifyActivity.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("reason", friendRequest.reason);
        fragment.startActivity(intent);
    }
}
