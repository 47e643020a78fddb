package cn.brimetec.chat.kit.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.ContactViewModel;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.remote.ChatManager;

/**
 * Sets the alias (remark name) of a friend, the "userId" extra. Saving an empty alias removes it.
 */
public class SetAliasActivity extends WfcBaseActivity {

    EditText aliasEditText;
    View clearBtn;
    Button btnSave;

    private String userId;

    @Override
    protected int contentLayout() {
        return R.layout.contact_set_alias_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("设置备注");
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        String alias = ChatManager.Instance().getFriendAlias(userId);
        if (!TextUtils.isEmpty(alias)) {
            aliasEditText.setText(alias);
            aliasEditText.setSelection(alias.length());
        }
        onAliasEditTextChange();
    }

    void onAliasEditTextChange() {
        clearBtn.setVisibility(TextUtils.isEmpty(aliasEditText.getText()) ? View.GONE : View.VISIBLE);
    }

    void onClear() {
        aliasEditText.setText("");
    }

    void changeAlias() {
        String alias = aliasEditText.getText().toString().trim();
        btnSave.setEnabled(false);
        ContactViewModel contactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        contactViewModel.setFriendAlias(userId, alias).observe(this, result -> {
            btnSave.setEnabled(true);
            if (result.isSuccess()) {
                Toast.makeText(this, "修改备注成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "修改备注失败: " + result.getErrorCode(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
