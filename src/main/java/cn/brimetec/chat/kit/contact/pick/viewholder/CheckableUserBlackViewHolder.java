/*
 * A pick-list user row that keeps the parent's checkbox and user binding but always hides the
 * category label after binding, so these rows show no category heading.
 */
package cn.brimetec.chat.kit.contact.pick.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.CheckableUserListAdapter;

import com.lqr.emoji.R;

public class CheckableUserBlackViewHolder extends CheckableUserViewHolder {
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    public CheckableUserBlackViewHolder(Fragment fragment, CheckableUserListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UIUserInfo uiUserInfo) {
        super.onBind(uiUserInfo);
        // Runs after super.onBind so it overrides whatever visibility the parent left on the
        // label.
        categoryTextView.setVisibility(View.GONE);
    }
}
