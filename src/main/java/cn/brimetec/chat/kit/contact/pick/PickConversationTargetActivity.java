package cn.brimetec.chat.kit.contact.pick;

import android.widget.Button;

import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.GroupInfo;

import java.util.List;

/**
 * Picks where something goes: the user checks friends in the list (PickContactFragment) and
 * confirms with the toolbar button; the subclass gets the checked friends (or, from a group
 * picker, the groups).
 */
public abstract class PickConversationTargetActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, new PickContactFragment())
                .commit();
        Button confirm = findViewById(R.id.right_button);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            List<UIUserInfo> checked = ViewModelProviders.of(this).get(PickUserViewModel.class).getCheckedUsers();
            if (!checked.isEmpty()) {
                onContactPicked(checked);
            }
        });
    }

    protected abstract void onContactPicked(List<UIUserInfo> checkedContacts);

    public abstract void onGroupPicked(List<GroupInfo> checkedGroups);
}
