/*
 * Lets the user pick contacts or groups as share targets and returns the choice to the calling
 * activity as a result Intent. Picked contacts are shown in a confirmation dialog as a grid of
 * avatars, and the result is set only when the user confirms. Picked groups skip the dialog and
 * return at once. The inner dialog holds the list and a confirm callback, and both must be set
 * before show, because onCreate reads the list to fill the grid.
 */
package cn.brimetec.chat.kit.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.PickConversationTargetActivity;
import cn.brimetec.chat.kit.user.adapter.DialogHeadAdapter;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareToPickerActivity extends PickConversationTargetActivity {


    @Override
    protected void afterViews() {
        super.afterViews();
        setContentTitle("选择");
    }

    @Override
    protected void onContactPicked(List<UIUserInfo> checkedContacts) {

        // Unwraps the UI models into plain UserInfo objects for both the dialog grid and the JSON
        // extra.
        List<UserInfo> userInfoList = new ArrayList<>();
        for (UIUserInfo uiUserInfo : checkedContacts) {
            userInfoList.add(uiUserInfo.getUserInfo());
        }


        // Cancelling the dialog leaves the activity open with no result, so the user can change
        // the selection.
        ConfirPickDialog dialog = new ConfirPickDialog(this);
        dialog.setData(userInfoList);
        dialog.setOnSureClickListener(v -> {
            returnPickedResult(userInfoList,checkedContacts,v);
        });
        dialog.show();
    }

    private void returnPickedResult(List<UserInfo> userInfoList , List<UIUserInfo> checkedContacts, View v) {
        Intent intent = new Intent();
        // The full list travels as one JSON string under "userInfoList", while "userInfo" carries
        // only the first picked user as a separate object.
        intent.putExtra("userInfoList", GsonUtils.toJson(userInfoList));
        // This relies on at least one contact being checked, because get(0) on an empty list would
        // throw.
        intent.putExtra("userInfo", checkedContacts.get(0).getUserInfo());
        setResult(RESULT_OK, intent);
        finish();
    }

    protected void showPickerDialog() {
    }

    @Override
    public void onGroupPicked(List<GroupInfo> checkedGroups) {
        Intent intent = new Intent();
        // Only the first picked group is returned, even if several were checked.
        intent.putExtra("groupInfo", checkedGroups.get(0));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Confirmation dialog that shows the picked users and reports a confirm click through a
     * callback, while a cancel click just dismisses it.
     */
    class ConfirPickDialog extends Dialog {

        private List<UserInfo> userInfos;
        private View.OnClickListener onSureClickListener;

        public ConfirPickDialog(@NonNull Context context) {
            super(context);
        }

        public void setData(List<UserInfo> userInfos) {
            // Must be called before show, because onCreate hands this list to the adapter and the
            // list is not read again.
            this.userInfos = userInfos;
        }


        public void setOnSureClickListener(View.OnClickListener onSureClickListener) {
                this.onSureClickListener = onSureClickListener;
         }

        @Override
        public void show() {
            super.show();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.layout_dialog_picker);
            RecyclerView recycle_head = findViewById(R.id.recycle_personhead);
            // A grid of four avatars per row, so eight picked users fill two rows.
            recycle_head.setLayoutManager(new GridLayoutManager(getContext(),4));
            XRecyclerAdapter<UserInfo,RecyclerViewHolder> recyclerAdapter = new DialogHeadAdapter();
            recyclerAdapter.refresh(userInfos);
            recycle_head.setAdapter(recyclerAdapter);
             ( findViewById(com.garrario.module_me.R.id.tv_cancel)).setOnClickListener(v -> onCancelClick(v));
            (findViewById(R.id.tv_sure)).setOnClickListener(v -> onSureClick(v));
        }

        private void onCancelClick(View v) {
            dismiss();
        }

        private void onSureClick(View v) {
            // The dialog is dismissed before the callback runs, so it is already closed when the
            // callback finishes the activity.
            dismiss();
            if (onSureClickListener != null) {
                onSureClickListener.onClick(v);
            }
         }
    }
}
