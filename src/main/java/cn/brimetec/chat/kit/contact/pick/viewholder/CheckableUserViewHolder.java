/*
 * A user row with a checkbox for contact-picking lists. onBind first fills the parent's user
 * fields. It then shows or hides the checkbox by the hosting activity, and sets the checkbox's
 * checked and enabled state from the UIUserInfo.
 */
package cn.brimetec.chat.kit.contact.pick.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.CheckableUserListAdapter;
import cn.brimetec.chat.kit.contact.viewholder.UserViewHolder;
import cn.brimetec.chat.kit.conversation.mention.MentionGroupMemberActivity;
import cn.brimetec.chat.kit.group.GroupMemberListActivity;
import cn.brimetec.chat.kit.search.SearchByUserActivity;

import com.lqr.emoji.R;

public class CheckableUserViewHolder extends UserViewHolder {
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    public CheckableUserViewHolder(Fragment fragment, CheckableUserListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    /**
     * True when the view's context is a GroupMemberListActivity, SearchByUserActivity or
     * MentionGroupMemberActivity; any other host shows the checkbox.
     */
    private boolean isHideCheck() {
        return (checkBox.getContext() instanceof GroupMemberListActivity
                || checkBox.getContext() instanceof SearchByUserActivity
                || checkBox.getContext() instanceof MentionGroupMemberActivity);
    }

    @Override
    public void onBind(UIUserInfo uiUserInfo) {
        super.onBind(uiUserInfo);
        if (isHideCheck()) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // A non-checkable user always shows ticked and disabled. A checkable one mirrors
        // isChecked. Both states are set on every bind because a recycled row still carries the
        // previous user's checkbox state.
        if (!uiUserInfo.isCheckable()) {
            checkBox.setEnabled(false);
            checkBox.setChecked(true);
        } else {
            checkBox.setEnabled(true);
            checkBox.setChecked(uiUserInfo.isChecked());
        }
        checkBox.setEnabled(uiUserInfo.isCheckable());
    }

}
