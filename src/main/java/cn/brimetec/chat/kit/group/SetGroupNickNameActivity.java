/*
 * Lets the current user change their own alias inside one group, which is passed in as the
 * "groupInfo" extra. afterViews loads the user's current alias into the edit box. afterMenus wires
 * the confirm item's custom action view, and every text change enables that item only while the
 * trimmed text is non-empty. Confirming shows a blocking progress dialog and asks GroupViewModel
 * to change the alias; on success the new alias goes back to the caller and the screen closes.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnTextChanged;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.common.OperateResult;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.Collections;

public class SetGroupNickNameActivity extends WfcBaseActivity {
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    /**
     * Stays null until afterMenus runs, which is why onTextChanged checks it before use.
     */
    private MenuItem confirmMenuItem;
    private GroupInfo groupInfo;
    private GroupViewModel groupViewModel;

    @Override
    protected int contentLayout() {
        return R.layout.group_set_name_activity;
    }

    @Override
    protected int menu() {
        return R.menu.group_set_group_name;
    }
    @Override
    protected void afterMenus(Menu menu) {
        confirmMenuItem = menu.findItem(R.id.confirm);
        // Because the confirm item uses a custom action view, taps are routed by hand through
        // onConfirmClick.
        View confirmView = confirmMenuItem.getActionView();
        View confirmTextView = confirmView.findViewById(R.id.confirm_tv);
        confirmTextView.setOnClickListener(v -> onConfirmClick(v));

        // Sets the first enabled state from the text already in the box, because text changes made
        // while confirmMenuItem was null were skipped; for example, "  " trims to "" and leaves
        // confirm disabled.
        String s  =  nameEditText.getText().toString().trim();
        if (s.length()  >  0){
            confirmMenuItem.setEnabled(true);
        }else {
            confirmMenuItem.setEnabled(false);
        }
    }
    private void onConfirmClick(View v) {
        // A disabled item's action view can still be tapped, so this check is what blocks saving
        // an empty alias.
        if (confirmMenuItem.isEnabled()) {
            onOptionsItemSelected(confirmMenuItem);
        }
    }

    @Override
    protected void afterViews() {
        setContentTitle( "修改我在群中名片");
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        // Without a group there is nothing to edit, so the screen closes at once.
        if (groupInfo == null) {
            finish();
            return;
        }

        groupViewModel = ViewModelProviders.of(this).get(GroupViewModel.class);

        GroupMember groupMember = ChatManager.Instance().getGroupMember(groupInfo.target ,ChatManager.Instance().getUserId());
        nameEditText.setText(groupMember.alias);
        nameEditText.setSelection(groupMember.alias.length());
        nameEditText.setHint("输入群名片");
        KeyboardUtils.showSoftInput(nameEditText);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.confirm) {
            setGroupName();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void showRenameResult(MaterialDialog dialog,String alias, OperateResult result) {
        dialog.dismiss();
        // The dialog is dismissed on both outcomes; on failure the screen stays open with the text
        // kept, so the user can retry.
        if (result.isSuccess()) {
            Toast.makeText(this, "修改群名片成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("member" ,alias);
            // Returns the trimmed alias under the key "member" with result code 101.
            setResult(101 ,intent);
            finish();
        } else {
            int errorCode = result.getErrorCode() ;
            Toast.makeText(this, "修改群名片失败" + ": " + errorCode, Toast.LENGTH_SHORT).show();
        }
    }



    private void setGroupName() {
        String alias = nameEditText.getText().toString().trim();

        // The non-cancelable progress dialog blocks further edits and repeat confirms while the
        // request runs.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
            .content("请稍后...")
            .progress(true, 100)
            .cancelable(false)
            .build();
        dialog.show();
        // Each confirm starts a new observation tied to this activity's lifecycle, capturing the
        // dialog and the exact alias that was sent.
        groupViewModel.modifyMyGroupAlias(groupInfo.target ,  alias ,null ,Collections.singletonList(0))
            .observe(this, result -> showRenameResult(dialog,alias, result));

    }

    @OnTextChanged(R.id.nameEditText)
    void onTextChanged() {
        //群名片为空时，确认按钮不可用
        if (confirmMenuItem != null) {

            if (nameEditText.getText() .toString().trim().length()  >  0){
                confirmMenuItem.setEnabled(true);;
            }else {
                confirmMenuItem.setEnabled(false);;
            }

        }
    }
}
