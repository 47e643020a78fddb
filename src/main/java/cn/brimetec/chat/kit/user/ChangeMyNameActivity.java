package cn.brimetec.chat.kit.user;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.ModifyMyInfoType;
import cn.wildfirechat.model.UserInfo;

import java.util.Collections;

/**
 * Changes the current user's display name in the IM profile. An empty name is not saved.
 */
public class ChangeMyNameActivity extends WfcBaseActivity {

    private EditText nameEditText;
    private UserViewModel userViewModel;

    @Override
    protected int contentLayout() {
        return R.layout.user_change_my_name_activity;
    }

    @Override
    protected void afterViews() {
        setContentTitle("修改昵称");
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        nameEditText = findViewById(R.id.nameEditText);
        UserInfo me = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        if (me != null && !TextUtils.isEmpty(me.displayName)) {
            nameEditText.setText(me.displayName);
            nameEditText.setSelection(me.displayName.length());
        }
        Button saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(v -> save());
    }

    private void save() {
        String name = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        userViewModel.modifyMyInfo(Collections.singletonList(new ModifyMyInfoEntry(ModifyMyInfoType.Modify_DisplayName, name)))
                .observe(this, result -> {
                    if (result.isSuccess()) {
                        Toast.makeText(this, "修改昵称成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, "修改昵称失败: " + result.getErrorCode(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
