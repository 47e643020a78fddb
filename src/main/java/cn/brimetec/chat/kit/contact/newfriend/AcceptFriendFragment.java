/*
 * Collects what the user chooses when accepting a friend request: an alias typed into a text field
 * and three switches. Tapping the pass area hands both to the hosting FriendVerifyActivity.
 * onCreateView binds the views and sets the starting switch states, and getPermissionParam turns
 * each switch into a "1" or "0" flag alongside the current user's id.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.moment.param.PermissionParam;
import cn.wildfirechat.chat.R;

import com.kyleduo.switchbutton.SwitchButton;
import com.garrario.module_base.hep.UserNManager;

public class AcceptFriendFragment extends Fragment {
    @BindView(R.id.aliaTextView)
    EditText editText;
    @BindView(R.id.blackSwitchButton)
    SwitchButton switchButton;
    @BindView(R.id.MomentSwitchButton)
    SwitchButton momentSwitchBtn;
    @BindView(R.id.comunity_switch_btn)
    SwitchButton communitySwitchBtn;

    /**
     * Casts the host activity, so this fragment only works when attached to a
     * FriendVerifyActivity; an empty alias is passed on unchanged and skipped there.
     */
    @OnClick(R.id.fl_pass)
    public void onPassClick() {
        String alia = editText.getText().toString();
        ((FriendVerifyActivity) getActivity()).accept(alia,getPermissionParam());
    }

    /**
     * With the defaults from init this gives phone "0", moment "1" and community "1".
     */
    private PermissionParam getPermissionParam() {
        PermissionParam permissionParam = new PermissionParam();
        permissionParam.setMid(UserNManager.getUserNManager().getUserId());
        permissionParam.setCommunityBlock(communitySwitchBtn.isChecked() ? "1" : "0");
        permissionParam.setMomentBlock(momentSwitchBtn.isChecked() ? "1" : "0");
        permissionParam.setPhoneBlock(switchButton.isChecked() ? "1" : "0");
        return permissionParam;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.accept_friend_fragment, container, false);
        // Binding must come before init, which reads the bound switch fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        switchButton.setChecked(false);
        momentSwitchBtn.setChecked(true);
        communitySwitchBtn.setChecked(true);
    }
}
