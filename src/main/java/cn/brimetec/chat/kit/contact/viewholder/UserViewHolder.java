package cn.brimetec.chat.kit.contact.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_base.view.widget.SignKeyWordTextView;

/**
 * One user row of a contact list: portrait, name, and the index letter when the row starts its
 * letter's section.
 */
public class UserViewHolder extends RecyclerView.ViewHolder {
    protected Fragment fragment;
    protected UserListAdapter adapter;
    public ImageView portraitImageView;
    public SignKeyWordTextView nameTextView;
    public TextView categoryTextView;
    public Button btnAddFriend;
    public TextView tvCategoryLabel;
    public View dividerLine;
    protected UIUserInfo userInfo;

    public UserViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void onBind(UIUserInfo userInfo) {
        this.userInfo = userInfo;
        if (categoryTextView != null) {
            categoryTextView.setVisibility(userInfo.isShowCategory() ? View.VISIBLE : View.GONE);
            categoryTextView.setText(userInfo.getCategory());
        }
        nameTextView.setText(ChatManager.Instance().getUserDisplayName(userInfo.getUserInfo()));
        ChatGlideUtil.viewLoadUrl(itemView.getContext(), userInfo.getUserInfo().portrait, portraitImageView);
    }

    public UIUserInfo getBindContact() {
        return userInfo;
    }
}
